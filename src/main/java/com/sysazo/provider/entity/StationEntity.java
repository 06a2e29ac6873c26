/*
 * ORMLite mapping for the "station" table: an integer key, a station code declared non-null, a
 * name and its index, longitude and latitude kept as strings, and a prefecture code, each with a
 * getter and setter. toString delegates to an overridable toStringHelper that subclasses extend
 * after calling super.
 */
package com.sysazo.provider.entity;

import app.common.base.ToStrings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 駅データを管理するテーブル.
 */
@DatabaseTable(tableName = "station")
public class StationEntity implements IEntity {
    /** 駅ID. */
    @DatabaseField(columnName = "station_id", id = true)
    private int mStationId;

    /** 駅コード. */
    @DatabaseField(columnName = "station_code", canBeNull = false)
    private String mStationCode;

    /** 駅名. */
    @DatabaseField(columnName = "station_name")
    private String mStationName;

    /** 駅名インデックス. */
    @DatabaseField(columnName = "station_name_index")
    private String mStationNameIndex;

    /** 駅経度. */
    @DatabaseField(columnName = "station_lon")
    private String mStationLon;

    /** 駅緯度. */
    @DatabaseField(columnName = "station_lat")
    private String mStationLat;

    /** 都道府県コード. */
    @DatabaseField(columnName = "pref_code")
    private String mPrefCode;

    public String getPrefCode() {
        return mPrefCode;
    }

    public String getStationCode() {
        return mStationCode;
    }

    /**
     * The key uses id = true rather than generatedId, so ORMLite takes the row identifier from
     * this field: a new row gets whatever id was set, or 0 if none was.
     */
    public int getStationId() {
        return mStationId;
    }

    /**
     * Latitude and longitude come back as the stored strings; no numeric parsing or range check
     * happens here.
     */
    public String getStationLat() {
        return mStationLat;
    }

    public String getStationLon() {
        return mStationLon;
    }

    public String getStationName() {
        return mStationName;
    }

    public String getStationNameIndex() {
        return mStationNameIndex;
    }

    public void setPrefCode(String prefCode) {
        mPrefCode = prefCode;
    }

    public void setStationCode(String stationCode) {
        mStationCode = stationCode;
    }

    public void setStationId(int stationId) {
        mStationId = stationId;
    }

    public void setStationLat(String stationLat) {
        mStationLat = stationLat;
    }

    public void setStationLon(String stationLon) {
        mStationLon = stationLon;
    }

    public void setStationName(String stationName) {
        mStationName = stationName;
    }

    public void setStationNameIndex(String stationNameIndex) {
        mStationNameIndex = stationNameIndex;
    }

    @Override
    public String toString() {
        // getClass() labels the text with the runtime class, so a subclass that does not override
        // toString still shows its own name.
        return toStringHelper(
                ToStrings.helperFor(getClass()))
                .toString();
    }

    /**
     * Adds the six string fields in declaration order, longitude before latitude, and returns the
     * helper for chaining; mStationId is not added.
     */
    protected ToStrings.Helper toStringHelper(
            ToStrings.Helper helper) {
        helper.add("mStationCode", mStationCode);
        helper.add("mStationName", mStationName);
        helper.add("mStationNameIndex", mStationNameIndex);
        helper.add("mStationLon", mStationLon);
        helper.add("mStationLat", mStationLat);
        helper.add("mPrefCode", mPrefCode);
        return helper;
    }
}
