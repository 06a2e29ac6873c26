/*
 * Serializable Jackson wrapper around a list of saved trains, with a size that treats a missing
 * list as empty. Unknown JSON properties are skipped on read, and a null list is omitted on write.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * マイ路線一覧情報.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MyTrainValueList implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 路線情報 */
    private List<MyTrainValue> mTrain;

    /**
     * コンストラクタ.
     */
    public MyTrainValueList() {

    }

    /**
     * コンストラクタ.
     * @param train マイ路線リスト
     */
    public MyTrainValueList(List<MyTrainValue> train) {
        // Keeps the given list itself, not a copy.
        this.mTrain = train;
    }

    /**
     * マイ路線リスト取得.
     * @return マイ路線リスト
     */
    public List<MyTrainValue> getTrain() {
        return this.mTrain;
    }

    /**
     * マイ路線を設定.
     * @param train マイ路線リスト
     */
    public void setTrain(List<MyTrainValue> train) {
        this.mTrain = train;
    }

    /**
     * リストサイズ取得。
     * @return サイズ
     */
    public int size() {
        // A null list gives 0, so an unset list and an empty one look the same here.
        return mTrain == null ? 0 : mTrain.size();
    }

}
