/*
 * Serializable Jackson envelope for a list of OfficialOperationInfoValue notices. The list starts
 * null, and under NON_NULL it is left out of written JSON until it is set.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RailOperationValueList implements Serializable {
    private static final long serialVersionUID = 1L;

    public RailOperationValueList() {

    }

    public List<OfficialOperationInfoValue> getRailOperationList() {
        return mRailOperationList;
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void setRailOperationList(List<OfficialOperationInfoValue> railOperatingList) {
        mRailOperationList = railOperatingList;
    }

    /** 運行情報一覧リスト */
    private List<OfficialOperationInfoValue> mRailOperationList;
}
