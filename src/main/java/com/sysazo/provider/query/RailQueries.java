/*
 * Static helpers that return rail lists for a rail name, a station code or a list of stations.
 * Each lookup creates a new RailDataSource and turns a null result into an empty list.
 */
package com.sysazo.provider.query;

import android.content.Context;

import app.common.collect.CollectionUtil;

import com.sysazo.provider.entity.ExtendRailEntity;
import com.sysazo.provider.entity.ExtendStationEntity;

import java.util.List;

/**
 * 路線検索ユーティリティ.
 */
public class RailQueries {

    /**
     * Adds items until source reaches limit, checking after each add, so a call made when source
     * is already at or above limit still adds one item.
     */
    private static void appendUpTo(List<ExtendRailEntity> source, List<ExtendRailEntity> items, int limit) {
        for (ExtendRailEntity item : items) {
            source.add(item);

            if (source.size() >= limit) {
                break;
            }
        }
    }

    /**
     * 駅一覧から経由路線を検索する.
     * 最大 {@code limit} 件
     *
     * @param stations 駅一覧
     * @param limit 経由路線最大件数
     * @return 最大 {@code limit} 件の経由路線一覧
     */
    public static List<ExtendRailEntity> findRailsForStations(Context context, List<ExtendStationEntity> stations, int limit) {
        // Rails are appended station by station and duplicates are kept. With limit 5, a station
        // with 3 rails gives 3, then a station with 4 rails adds 2 to reach 5, and the loop stops.
        List<ExtendRailEntity> rails = CollectionUtil.newArrayList();
        for (ExtendStationEntity station : stations) {
            List<ExtendRailEntity> stationRails = findRailsByStationCode(context, station.getStationCode());

            appendUpTo(rails, stationRails, limit);

            if (rails.size() >= limit) {
                break;
            }
        }

        return rails;
    }

    /**
     * 路線名検索.
     */
    public static List<ExtendRailEntity> findRailsByName(Context context, String railName) {
        List<ExtendRailEntity> railNameResultObjects = new RailDataSource(context).findRailsByNameSearch(railName);
        return railNameResultObjects != null ? railNameResultObjects : CollectionUtil.newArrayList();
    }

    /**
     * 駅番号から経由路線検索する.
     */
    public static List<ExtendRailEntity> findRailsByStationCode(Context context, String stationCode) {
        List<ExtendRailEntity> stationResultObjects = new RailDataSource(context).findRailsByStation(stationCode);
        return stationResultObjects != null ? stationResultObjects : CollectionUtil.newArrayList();
    }

}
