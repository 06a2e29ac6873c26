/*
 * ORMLite entity that adds up-direction and down-direction line names to the rail columns it
 * inherits from RailEntity. Its annotation gives no tableName, so ORMLite derives the table name
 * from this class and does not reuse "rail".
 */
package com.sysazo.provider.entity;

import app.common.base.ToStrings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 路線情報を管理するテーブル（拡張版）<br/>
 */
@DatabaseTable
public class ExtendRailEntity extends RailEntity {
    /** 上り方向の路線郡の路線名. */
    @DatabaseField(columnName = "direction_up")
    private String mDirectionUp;

    /** 下り方向の路線郡の路線名. */
    @DatabaseField(columnName = "direction_down")
    private String mDirectionDown;

    public String getDirectionDown() {
        return mDirectionDown;
    }

    public String getDirectionUp() {
        return mDirectionUp;
    }

    public void setDirectionDown(String directionDown) {
        mDirectionDown = directionDown;
    }

    public void setDirectionUp(String directionUp) {
        mDirectionUp = directionUp;
    }

    @Override
    public String toString() {
        return toStringHelper(
                ToStrings.helperFor(ExtendRailEntity.class))
                .toString();
    }

    @Override
    protected ToStrings.Helper toStringHelper(
            ToStrings.Helper helper) {
        // The parent adds its fields first, so the text lists the six rail fields and then
        // mDirectionUp and mDirectionDown.
        super.toStringHelper(helper);
        helper.add("mDirectionUp", mDirectionUp);
        helper.add("mDirectionDown", mDirectionDown);
        return helper;
    }
}
