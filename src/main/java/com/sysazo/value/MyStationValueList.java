/*
 * Serializable Jackson wrapper around a list of saved stations, with a size that treats a missing
 * list as empty. Unknown JSON properties are skipped on read, and a null list is left out on
 * write.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * マイ駅一覧情報
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MyStationValueList implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 駅情報 */
    private List<MyStationValue> mStation;

    /**
     * コンストラクタ
     */
    public MyStationValueList() {

    }

    /**
     * コンストラクタ
     *
     * @param list マイ駅リスト
     */
    public MyStationValueList(List<MyStationValue> list) {
        // Keeps the caller's list itself, not a copy.
        mStation = list;
    }

    /**
     * マイ駅情報リスト取得
     *
     * @return
     */
    public List<MyStationValue> getStation() {
        return mStation;
    }

    /**
     * マイ駅情報を設定
     *
     * @param station
     */
    public void setStation(List<MyStationValue> station) {
        mStation = station;
    }

    /**
     * リストサイズ取得
     *
     * @return サイズ
     */
    public int size() {
        // A null list counts as size 0, so callers need no null check before size.
        return mStation == null ? 0 : mStation.size();
    }

}
