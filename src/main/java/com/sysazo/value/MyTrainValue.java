package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * マイ路線情報
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MyTrainValue extends MyValue {

    /**
     * コンストラクタ
     */
    public MyTrainValue() {
        // Inherits the MyValue defaults: notification "false", congestion "3", operating "1".
        super();

    }

    /**
     * 行き先駅名取得
     *
     * @return 行き先駅名
     */
    public String getDestStationName() {
        // destStationName/direction, railCode/code and railName/name each share one field, so
        // setting either name changes both getters.
        return getDirection();
    }

    /**
     * 路線コード取得
     *
     * @return 鉄道コード
     */
    public String getRailCode() {
        return getCode();
    }

    /**
     * 路線名取得
     *
     * @return 鉄道名
     */
    public String getRailName() {
        return super.getName();
    }

    /**
     * 行き先駅名設定
     *
     * @param destStationName 行き先駅名
     */
    public void setDestStationName(String destStationName) {
        super.setDirection(destStationName);
    }

    /**
     * 鉄道コード設定
     *
     * @param railCode 鉄道コード
     */
    public void setRailCode(String railCode) {
        super.setCode(railCode);
    }

    /**
     * 路線名設定
     *
     * @param railName 鉄道名
     */
    public void setRailName(String railName) {
        super.setName(railName);
    }

}
