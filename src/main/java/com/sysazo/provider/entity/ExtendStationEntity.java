/*
 * ORMLite entity that extends StationEntity with a distance column, stored in a table named from
 * this class rather than "station", and adds that distance to the toString output.
 */
package com.sysazo.provider.entity;

import app.common.base.ToStrings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 駅情報を管理するテーブル（拡張版）<br/>
 */
@DatabaseTable
public class ExtendStationEntity extends StationEntity {
    /** 距離. */
    @DatabaseField(columnName = "distance")
    private long mDistance;

    public long getDistance() {
        return mDistance;
    }

    public void setDistance(long distance) {
        mDistance = distance;
    }

    @Override
    public String toString() {
        return toStringHelper(
                ToStrings.helperFor(ExtendStationEntity.class))
                .toString();
    }

    @Override
    protected ToStrings.Helper toStringHelper(
            ToStrings.Helper helper) {
        // Parent fields are added first, so mDistance ends the list; a distance that was never set
        // shows as 0.
        super.toStringHelper(helper);
        helper.add("mDistance", mDistance);
        return helper;
    }
}
