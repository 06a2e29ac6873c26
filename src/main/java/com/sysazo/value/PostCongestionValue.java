/*
 * Holds what a user enters when reporting congestion, on top of fields inherited from ReportValue,
 * and adds an operation status and a station code. The constructor runs init, which gives every
 * string a non-null default, so equals can call equals on each compared field without null checks.
 * equals and hashCode use the same seven fields.
 */
package com.sysazo.value;

import java.util.Arrays;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.sysazo.ui.fragment.contents.PostCongestionFragment;

/**
 * 混雑報告時のユーザのset値
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PostCongestionValue extends ReportValue {

    private static final long serialVersionUID = 1L;

    public PostCongestionValue() {
        init();
    }

    /**
     * 混雑報告比較メソッド.
     *
     * @param o
     * @return
     */
    @Override
    public boolean equals(Object o) {

        boolean ret = false;

        if (o instanceof PostCongestionValue == false) {
            return ret;
        }

        //比較したい要素をセレクト
        PostCongestionValue postValue = PostCongestionValue.class.cast(o);
        // Only these seven fields count, so two reports that differ only in station or rail code,
        // Twitter fields or accuracy mode are equal. Each compared field of the argument must be
        // non-null here.
        ret = (postValue.mCongestionStatus.equals(mCongestionStatus)
                && postValue.mOperationStatus.equals(mOperationStatus)
                && postValue.mRailname.equals(mRailname)
                && postValue.mStationname.equals(mStationname)
                && postValue.mDirection.equals(mDirection)
                && postValue.mRidingPosition.equals(mRidingPosition)
                && postValue.mMemo.equals(mMemo));

        return ret;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal reports share a hash;
        // Arrays.hashCode also accepts null entries.
        return Arrays.hashCode(new Object[] {
                mCongestionStatus, mOperationStatus, mRailname, mStationname,
                mDirection, mRidingPosition, mMemo });
    }

    public String getOperationStatus() {
        return mOperationStatus;
    }

    public String getStationcode() {
        return mStationcode;
    }

    /**
     * 値を初期化
     */
    public void init() {
        // Congestion starts as the string "2" and operation status as "0". Every other text field
        // starts empty, and accuracy mode takes PostCongestionFragment.Mode.Area's value.
        mCongestionStatus = "2";
        mOperationStatus = "0";
        mRailcode = "";
        mRailname = "";
        mStationcode = "";
        mStationname = "";
        mDirection = "";
        mRidingPosition = "";
        mMemo = "";
        mTwUserId = "";
        mTwStatus = "";
        mAccuracyMode = PostCongestionFragment.Mode.Area.value();
    }

    public void setOperationStatus(String operationStatus) {
        mOperationStatus = operationStatus;
    }

    public void setStationcode(String stationcode) {
        mStationcode = stationcode;
    }

    /** 路線の運行状態 */
    private String mOperationStatus;
    /** 駅コード */
    private String mStationcode;

}
