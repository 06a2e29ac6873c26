package com.sysazo.value;

import app.common.collect.CollectionUtil;

import java.util.List;

/**
 * 公式路線情報
 */
public class OfficialTrain extends Train {
    /** 路線名のリスト */
    private List<String> mRailNameList = CollectionUtil.newArrayList();

    /**
     * コンストラクタ
     * @param code 路線コード
     * @param railname 路線名
     * @param direction 行き先
     */
    public OfficialTrain(String code, String railname, String direction) {
        // Field initializers run after super() returns, so the list exists here. The first name is
        // added unchecked because the list is still empty.
        super(code, railname, direction);
        mRailNameList.add(railname);
    }

    /**
     * コンストラクタ
     * @param code 路線コード
     * @param railname 路線名
     * @param direction 行き先
     * @param congestionStatus 混雑ステータス
     */
    public OfficialTrain(String code, String railname, String direction, int congestionStatus) {
        super(code, railname, direction, congestionStatus);
        mRailNameList.add(railname);
    }

    /**
     * コンストラクタ
     * @param code 路線コード
     * @param railname 路線名
     * @param direction 行き先
     * @param operatingStatus 運行ステータスコード
     */
    public OfficialTrain(String code, String railname, String direction, String operatingStatus) {
        super(code, railname, direction,operatingStatus);
        mRailNameList.add(railname);
    }

    /**
     * 指定した路線名リストと重複するか否か判定
     * @param railname 路線名リスト
     * @return true:同じ路線名がリストにある, false:同じ路線名がリストにない。
     */
    private boolean hasSameName(String railname) {
        for (String name : mRailNameList) {
            // Exact, case-sensitive String.equals match.
            if (name.equals(railname) == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * 路線名リストに追加
     * @param railname 路線名
     */
    public void addRailName(String railname) {
        // Keeps the names unique, in insertion order. Adding "A", "B", "A" leaves [A, B].
        if (hasSameName(railname) == true) {
            return;
        }
        mRailNameList.add(railname);
    }

    /**
     * 路線名一覧リスト取得.
     *
     * @return
     */
    public List<String> getRailNameList() {
        return mRailNameList;
    }

    /**
     * 路線名一覧リストを設定
     *
     * @param railnameList
     */
    public void setRailNameList(List<String> railnameList) {
        // The given list is stored as is, so later addRailName calls write into the caller's list.
        mRailNameList = railnameList;
    }
}
