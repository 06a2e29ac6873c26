/*
 * Holds the shared fields for a saved station or train: code, name, direction, a congestion code,
 * an operating-status code and a notification flag, all stored as Strings. Three fields carry
 * explicit JSON names through @JsonProperty. The constructor fills three defaults, so a value read
 * from JSON that lacks those keys still holds them. Only fields left null, such as code, name and
 * direction when unset, are dropped on write. MyTrainValue reuses code, name and direction as rail
 * code, rail name and destination station name.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * マイ駅マイ路線共通情報.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MyValue implements IMyValue, Serializable {

    /** 通知オン */
    public static final String NOTIFY_ON = "true";

    /** 通知オフ */
    public static final String NOTIFY_OFF = "false";

    private static final long serialVersionUID = 1L;

    /** コード */
    private String mCode;

    /** 名称 */
    private String mName;

    /** 混雑状態 */
    @JsonProperty("congestion_status")
    private String mCongestionStatus;

    /** 混雑情報の通知フラグ */
    @JsonProperty("notification_send_flg")
    private String mNotificationSendFlg;

    /** 路線の運行状態 */
    @JsonProperty("operating_status")
    private String mOperatingStatus;

    /** 方角 */
    private String mDirection;

    /**
     * コンストラクタ
     */
    public MyValue() {
        super();

        // NOTIFY_OFF is the text "false", so the flag is compared as a string, not as a boolean.
        mNotificationSendFlg = NOTIFY_OFF;
        // Congestion defaults to the string "3" and operating status to "1"; like every other code
        // here, they are stored as text.
        mCongestionStatus = String.valueOf(3);
        mOperatingStatus = String.valueOf(1);

    }

    /**
     * 鉄道/駅コード取得
     *
     * @return 鉄道/駅コード
     */
    public String getCode() {
        return mCode;
    }

    /**
     * 混雑状態取得
     *
     * @return 混雑状態コード
     */
    public String getCongestionStatus() {
        return mCongestionStatus;
    }

    /**
     * 方角取得
     *
     * @return 方角
     */
    public String getDirection() {
        // MyTrainValue uses this field as the destination station name through getDestStationName
        // and setDestStationName.
        return mDirection;
    }

    /**
     * 鉄道/駅名取得
     *
     * @return 鉄道/駅名
     */
    public String getName() {
        return mName;
    }

    /**
     * 混雑情報通知フラグ取得
     *
     * @return 混雑情報通知フラッグ
     */
    public String getNotificationSendFlg() {
        // Holds NOTIFY_ON or NOTIFY_OFF when set through the constants, but the setter keeps any
        // string as given.
        return mNotificationSendFlg;
    }

    /**
     * 運行状態取得
     *
     * @return 運行状態コード
     */
    public String getOperatingStatus() {
        return mOperatingStatus;
    }

    /**
     * 鉄道/駅コード設定
     *
     * @param code 鉄道/駅コード
     */
    public void setCode(String code) {
        this.mCode = code;
    }

    /**
     * 混雑状態設定
     *
     * @param congestionStatus 混雑状態コード
     */
    public void setCongestionStatus(String congestionStatus) {
        this.mCongestionStatus = congestionStatus;
    }

    /**
     * 方角設定
     *
     * @param direction 方角
     */
    public void setDirection(String direction) {
        this.mDirection = direction;
    }

    /**
     * 鉄道/駅名設定
     *
     * @param name 鉄道/駅名
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * 混雑情報通知フラグ設定
     *
     * @param notificationSendFlg 混雑情報通知フラグ
     */
    public void setNotificationSendFlg(String notificationSendFlg) {
        this.mNotificationSendFlg = notificationSendFlg;
    }

    /**
     * 運行状態設定
     *
     * @param operatingStatus 運行状態コード
     */
    public void setOperatingStatus(String operatingStatus) {
        this.mOperatingStatus = operatingStatus;
    }

}
