/*
 * Marks a saved station; it adds nothing to MyValue, whose constructor sets the default flags and
 * status codes.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * マイ駅情報
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MyStationValue extends MyValue {

    /**
     * コンストラクタ
     */
    public MyStationValue() {
        super();

    }

}
