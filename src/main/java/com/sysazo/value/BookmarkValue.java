/*
 * Serializable Jackson holder pairing a list of saved stations with a list of saved trains.
 * Unknown JSON properties are ignored on read, and a list left null is omitted on write.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BookmarkValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 駅情報 */
    private List<MyStationValue> mStations;

    /** 路線情報 */
    private List<MyTrainValue> mTrains;

    /**
     * コンストラクタ
     */
    public BookmarkValue() {

    }

    /**
     * マイ駅リスト取得
     *
     * @return
     */
    public List<MyStationValue> getStations() {
        // Returns the stored list itself, or null if it was never set, so changes to it change
        // this object.
        return mStations;
    }

    /**
     * マイ路線リスト取得
     *
     * @return
     */
    public List<MyTrainValue> getTrains() {
        return mTrains;
    }

    /**
     * マイ駅リスト設定
     *
     * @param stations
     */
    public void setStations(List<MyStationValue> stations) {
        mStations = stations;
    }

    /**
     * マイ路線リスト設定
     *
     * @param trains
     */
    public void setTrains(List<MyTrainValue> trains) {
        mTrains = trains;
    }

}
