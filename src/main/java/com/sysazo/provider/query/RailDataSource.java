/*
 * Looks up rail lines in the master database with raw SQL, either by a station they pass through
 * or by a substring of their name index. Each public method builds its query text, binds string
 * arguments and runs it through the base class with a DAO for ExtendRailEntity. It returns null
 * when the query fails.
 */
package com.sysazo.provider.query;

import android.content.Context;

import com.sysazo.provider.entity.ExtendRailEntity;
import com.sysazo.provider.entity.IEntity;

import java.util.List;

public class RailDataSource extends BaseDataAccess {

    public RailDataSource(Context context) {
        super(context);
    }

    /**
     * 駅を経由する路線を検索するクエリを返す.
     */
    private String buildStationQuery(){

        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append(" r.rail_code AS rail_code ");
        builder.append(", r.rail_name AS rail_name ");
        builder.append(", r.rail_name_index AS rail_name_index ");
        builder.append(", r.url_twitter AS url_twitter ");
        builder.append(", r.url_facebook AS url_facebook ");
        builder.append(", r.company_code AS company_code ");
        builder.append(", rs.direction_up AS direction_up ");
        builder.append(", rs.direction_down AS direction_down ");
        builder.append(", rs.direction_up AS direction_up");
        builder.append(", rs.direction_down AS direction_down ");
        builder.append("FROM ");
        // Takes one argument, the station code; each rail_station row of the matching station
        // gives one row with its rail's fields and direction values, ordered by rail_id.
        builder.append("  ( SELECT * FROM station WHERE station_code = ? ) s ");
        builder.append("  INNER JOIN rail_station rs  USING ( station_id ) ");
        builder.append("  INNER JOIN rail r           USING ( rail_id ) ");
        builder.append("ORDER BY r.rail_id; ");

        return builder.toString();
    }

    /**
     * 路線名で検索するクエリを返す
     */
    private String buildNameSearchQuery(){

        StringBuilder builder = new StringBuilder();

        builder.append("SELECT DISTINCT ");

        builder.append(" r.rail_code AS rail_code ");
        builder.append(", r.rail_name AS rail_name ");
        builder.append(", r.rail_name_index AS rail_name_index ");
        builder.append(", r.url_twitter AS url_twitter ");
        builder.append(", r.url_facebook AS url_facebook ");
        builder.append(", r.company_code AS company_code ");
        builder.append(", rs.direction_up AS direction_up ");
        builder.append(", rs.direction_down AS direction_down ");
        builder.append(", rs.direction_up AS direction_up");
        builder.append(", rs.direction_down AS direction_down ");

        builder.append("FROM ( ");
        // Takes two arguments, a LIKE pattern and a limit. The subquery keeps the lowest rail_id
        // per matching rail name, so the limit counts rail names, not result rows.
        builder.append("    SELECT min(rail_id) AS rail_id ");
        builder.append("    FROM rail ");
        builder.append("    WHERE rail_name_index like ? ");
        builder.append("    GROUP BY rail_name ");
        builder.append("    ORDER BY rail_name ");
        builder.append("    LIMIT ? ");
        builder.append("  ) rt ");
        builder.append("  INNER JOIN rail r USING ( rail_id ) ");
        // Joining rail_station gives one row per station on each chosen rail. DISTINCT merges rows
        // whose selected values are all equal, so a rail still appears several times when its
        // direction values differ.
        builder.append("  INNER JOIN rail_station rs USING ( rail_id ) ");
        builder.append("  ORDER BY rs.rail_station_id; ");

        return builder.toString();
    }

    /**
     * 路線名による検索を行う.
     */
    public List<ExtendRailEntity> findRailsByNameSearch(String railName) {

        String query = buildNameSearchQuery();
        // Wrapping the name in % lets it match anywhere: "abc" becomes "%abc%".
        String nameQuery = "%" + railName+"%";

        //路線名検索は40件まで
        String dispLimit = "40";

        List<? extends IEntity> result = queryList(getDao(ExtendRailEntity.class), query, nameQuery,dispLimit);

        // The unchecked cast holds because the DAO was built for ExtendRailEntity; a null from a
        // failed query passes through unchanged.
        @SuppressWarnings("unchecked")
        List<ExtendRailEntity> railObjects = (List<ExtendRailEntity>) result;

        return railObjects;
    }

    /**
     * 駅から経由路線を検索する.
     */
    public List<ExtendRailEntity> findRailsByStation(String stationCode) {
        String query = buildStationQuery();

        List<? extends IEntity> result = queryList(getDao(ExtendRailEntity.class), query, stationCode);

        @SuppressWarnings("unchecked")
        List<ExtendRailEntity> railObjects = (List<ExtendRailEntity>) result;

        return railObjects;
    }
}
