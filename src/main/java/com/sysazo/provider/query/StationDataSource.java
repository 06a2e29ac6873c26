/*
 * Looks up stations in the master database with raw SQL: by a substring of their name index, by
 * the rail name they lie on, or by nearness to a point. Each public method builds its query, binds
 * string arguments and runs it through the base class with a DAO for the matching entity. It
 * returns null when the query fails.
 */
package com.sysazo.provider.query;

import android.content.Context;

import com.sysazo.provider.entity.ExtendStationEntity;
import com.sysazo.provider.entity.IEntity;
import com.sysazo.provider.entity.StationEntity;

import java.util.List;

public class StationDataSource extends BaseDataAccess {

    /** 周辺検索の範囲 */
    private final String  searchRadius = "50000";

    /** 周辺検索の最大件数 */
    private final String nearbyLimit = "10";

    /** 駅名検索で取得する件数 */
    private final String nameSearchLimit = "20";

    public StationDataSource(Context context) {
        super(context);
    }


    /**
     * 路線の駅一覧を取得するクエリを返す.
     * @param useRailCode trueなら路線コード,falseなら名称で取得
     */
    private String buildStationsOnRailQuery(boolean useRailCode) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append(" s.station_code AS station_code ");
        builder.append(",s.station_name AS station_name ");
        builder.append(",s.station_name_index AS station_name_index ");
        builder.append(",s.station_lon AS station_lon ");
        builder.append(",s.station_lat AS station_lat ");
        builder.append(",s.pref_code AS pref_code ");
        builder.append("FROM ( ");
        // Takes one argument, compared with rail_code when the flag is true and with rail_name
        // otherwise; stations come back in rail_station_id order.
        builder.append(useRailCode ? " SELECT *  FROM rail WHERE rail_code = ? ) r" : " SELECT *  FROM rail WHERE rail_name = ? ) r");
        builder.append(" INNER JOIN rail_station rs USING ( rail_id ) ");
        builder.append(" INNER JOIN station s       USING ( station_id ) ");
        builder.append("ORDER BY rs.rail_station_id;");

        return builder.toString();
    }

    /**
     * 座標から周辺駅を算出する.
     */
    private String buildNearbyStationQuery() {

        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");

        builder.append(" s.station_code AS station_code ");
        builder.append(",s.station_name AS station_name ");
        builder.append(",s.station_name_index AS station_name_index ");
        builder.append(",s.station_lon AS station_lon ");
        builder.append(",s.station_lat AS station_lat ");
        builder.append(",s.pref_code AS pref_code ");
        builder.append(",t.distance AS distance ");
        builder.append("FROM ");
        builder.append(" ( SELECT ");
        builder.append("\tstation_code ");
        // Distance is the squared Euclidean distance, with no square root; the minimum per
        // station_code picks the nearest of the rows sharing a code.
        builder.append("  , min(( station_lat - ?)*( station_lat - ?)" +
                " + (station_lon - ?)*(station_lon - ?)) AS distance ");
        builder.append(" FROM station ");
        builder.append(" GROUP BY station_code ");
        // Compares against the radius squared and excludes the boundary: with radius 50000,
        // offsets of 30000 and 40000 give 900000000 + 1600000000 = 2500000000, which is not below
        // 2500000000.
        builder.append(" HAVING min(( station_lat - ?)*( station_lat - ?)" +
                " + (station_lon - ?)*(station_lon - ?)) < ?*? ");
        builder.append(" ORDER BY distance ASC ");
        // The limit counts station codes, nearest first.
        builder.append(" LIMIT ? ");
        builder.append(" ) t ");
        builder.append("  INNER JOIN station s USING ( station_code ) ");
        // Joining back by code and keeping rows whose own distance equals the group minimum
        // returns each code's nearest row; ties give several rows.
        builder.append("WHERE (( station_lat - ?)*( station_lat - ?)" +
                " + (station_lon - ?)*(station_lon - ?)) = t.distance ");
        builder.append("ORDER BY distance ASC;");

        return builder.toString();
    }

    /**
     * 駅名検索.
     */
    private String buildStationNameSearchQuery() {

        StringBuilder builder = new StringBuilder();

        builder.append("SELECT ");

        builder.append(" s.station_code AS station_code ");
        builder.append(",s.station_name AS station_name ");
        builder.append(",s.station_name_index AS station_name_index ");
        builder.append(",s.station_lon AS station_lon ");
        builder.append(",s.station_lat AS station_lat ");
        builder.append(",s.pref_code AS pref_code ");
        builder.append("FROM ( ");
        // Takes a LIKE pattern and a limit. The subquery keeps the lowest station_id per matching
        // code, ordered by name, so the limit counts codes and the join returns one row per code.
        // The outer query has no ORDER BY of its own.
        builder.append("    SELECT min(station_id) AS station_id ");
        builder.append("    FROM station ");
        builder.append("    WHERE station_name_index like ? ");
        builder.append("    GROUP BY station_code ");
        builder.append("    ORDER BY station_name ");
        builder.append("    LIMIT ? ");
        builder.append("  ) t ");
        builder.append("  INNER JOIN station s USING ( station_id ); ");

        return builder.toString();
    }

    /**
     * 駅名で駅リストを検索する.
     *
     * @param stationName the station name
     * @return the stations by name
     */
    public List<StationEntity> searchStationsByName(String stationName) {

        String query = buildStationNameSearchQuery();

        // "abc" becomes "%abc%", matching anywhere in the name index.
        String nameQuery = "%" + stationName +"%";
        String limit = nameSearchLimit;

        List<? extends IEntity> result = queryList(getDao(StationEntity.class), query, nameQuery,limit);

        @SuppressWarnings("unchecked")
        List<StationEntity> resultObjects = (List<StationEntity>) result;

        return resultObjects;
    }


    /**
     * 路線駅取得.
     */
    public List<StationEntity> findStationsOnRail(String stationName) {

        // false selects the rail_name filter, so the argument is compared with rail names.
        String query = buildStationsOnRailQuery(false);

        List<? extends IEntity> result = queryList(getDao(StationEntity.class), query, stationName);

        @SuppressWarnings("unchecked")
        List<StationEntity> resultObjects = (List<StationEntity>) result;

        return resultObjects;
    }


    /**
     * 周辺検索.
     */
    public List<ExtendStationEntity> findNearbyStationEntities(String x, String y) {

        String query = buildNearbyStationQuery();

        // The fifteen arguments follow the placeholders in order: x, x, y, y for the minimum,
        // again for HAVING, then the radius twice, the limit, and x, x, y, y for the outer WHERE.
        // Each x is set against station_lat and each y against station_lon.
        List<? extends IEntity> result = queryList(getDao(ExtendStationEntity.class), query, x, x, y, y, x, x, y, y, searchRadius, searchRadius, nearbyLimit, x, x, y, y);

        @SuppressWarnings("unchecked")
        List<ExtendStationEntity> resultObjects = (List<ExtendStationEntity>) result;

        return resultObjects;
    }
}
