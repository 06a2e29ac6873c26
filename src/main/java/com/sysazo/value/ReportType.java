/*
 * Enumerates the four report categories, national, rail, station and my report, each holding a
 * string resource id for its display name and a JSON key, both fixed at construction and read
 * through getters.
 */
package com.sysazo.value;

import app.resource.StringIds;

public enum ReportType {
    NATIONAL(StringIds.report_type_national, ""),
    RAIL(StringIds.report_type_rail, ""),
    STATION(StringIds.report_type_station, ""),
    MY_REPORT(StringIds.report_type_my_report, "");

    final int mNameResId;
    final String mJsonKey;

    ReportType(final int nameResId, final String jsonKey) {
        mNameResId = nameResId;
        mJsonKey = jsonKey;
    }

    public String getJsonKey() {
        return mJsonKey;
    }

    public int getNameResId() {
        return mNameResId;
    }
}
