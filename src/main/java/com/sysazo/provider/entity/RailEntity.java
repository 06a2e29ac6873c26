/*
 * ORMLite mapping for the "rail" table: one row per line, with an integer key, a code column
 * declared non-null, short names, two link bases and a company code, read and written through
 * plain getters and setters. toString builds its text through an overridable toStringHelper, which
 * subclasses extend by calling super first and then adding their own fields.
 */
package com.sysazo.provider.entity;

import app.common.base.ToStrings;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 駅情報を管理するテーブル（路線情報版）<br/>
 */
@DatabaseTable(tableName = "rail")
public class RailEntity implements IEntity {
    /** 路線ID. */
    @DatabaseField(columnName = "rail_id", id = true)
    private int mRailId;

    /** 路線コード. */
    @DatabaseField(columnName = "rail_code", canBeNull = false)
    private String mRailCode;

    /** 路線略称. */
    @DatabaseField(columnName = "rail_name")
    private String mRailName;

    /** 路線略称（ひらがな）. */
    @DatabaseField(columnName = "rail_name_index")
    private String mRailNameIndex;

    /** twitterのbaseURL. */
    @DatabaseField(columnName = "url_twitter")
    private String mUrlTwitter;

    /** facebookのbaseURL. */
    @DatabaseField(columnName = "url_facebook")
    private String mUrlFacebook;

    /** 運行会社コード. */
    @DatabaseField(columnName = "company_code")
    private String mCompanyCode;

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public String getRailCode() {
        return mRailCode;
    }

    public String getRailName() {
        return mRailName;
    }

    public String getRailNameIndex() {
        return mRailNameIndex;
    }

    public String getUrlFacebook() {
        return mUrlFacebook;
    }

    public String getUrlTwitter() {
        return mUrlTwitter;
    }

    public void setCompanyCode(String companyCode) {
        mCompanyCode = companyCode;
    }

    public void setRailCode(String railCode) {
        mRailCode = railCode;
    }

    public void setRailName(String railName) {
        mRailName = railName;
    }

    public void setRailNameIndex(String railNameIndex) {
        mRailNameIndex = railNameIndex;
    }

    public void setUrlFacebook(String urlFacebook) {
        mUrlFacebook = urlFacebook;
    }

    public void setUrlTwitter(String urlTwitter) {
        mUrlTwitter = urlTwitter;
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
     * Adds the six mapped string fields in declaration order and returns the same helper for
     * chaining; mRailId is not added, so two rows that differ only in id print alike.
     */
    protected ToStrings.Helper toStringHelper(
            ToStrings.Helper helper) {
        helper.add("mRailCode", mRailCode);
        helper.add("mRailName", mRailName);
        helper.add("mRailNameIndex", mRailNameIndex);
        helper.add("mUrlTwitter", mUrlTwitter);
        helper.add("mUrlFacebook", mUrlFacebook);
        helper.add("mCompanyCode", mCompanyCode);
        return helper;
    }
}
