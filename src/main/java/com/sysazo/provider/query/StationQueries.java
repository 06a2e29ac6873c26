/*
 * Static helpers that search stations by name, by rail name or near a point. Each creates a new
 * StationDataSource for the call and returns an empty list in place of null.
 */
package com.sysazo.provider.query;

import android.content.Context;

import app.common.collect.CollectionUtil;

import com.sysazo.provider.entity.ExtendStationEntity;
import com.sysazo.provider.entity.StationEntity;

import java.util.List;

/**
 * 駅検索ユーティリティ.
 */
public class StationQueries {

    /**
     * 駅検索.
     */
    public static List<StationEntity>  findStationsBySearch(Context context, String query) {
        List<StationEntity> stationNameResultObjects = new StationDataSource(context).searchStationsByName(query);
        return stationNameResultObjects != null ? stationNameResultObjects :CollectionUtil.newArrayList();
    }

    /**
     * 指定座標の付近の駅を検索する.
     *
     * @param x X座標
     * @param y Y座標
     * @return 付近の駅一覧
     */
    public static List<ExtendStationEntity> findNearbyStations(Context context, int x, int y) {
        // The integer coordinates become strings because every argument is bound as a String; the
        // nearby query matches x against station latitude and y against longitude.
        List<ExtendStationEntity> nearbyStationResultObjects = new StationDataSource(context).findNearbyStationEntities(String.valueOf(x), String.valueOf(y));
        return nearbyStationResultObjects != null ? nearbyStationResultObjects :CollectionUtil.newArrayList();
    }

    /**
     * 路線名から駅一覧を抽出する.
     *
     * @return 駅一覧
     */
    public static List<StationEntity> findStationsByRailName(Context context, String railName) {
        List<StationEntity> railStationResultObjects = new StationDataSource(context).findStationsOnRail(railName);
        return railStationResultObjects != null ? railStationResultObjects :CollectionUtil.newArrayList();
    }

}
