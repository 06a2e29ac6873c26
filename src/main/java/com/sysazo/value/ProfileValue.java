/*
 * Serializable Jackson bean for a user profile. It holds login details, nickname, area,
 * generation, sex and a message, linked Twitter and Facebook ids with their privacy settings,
 * image type, report and ranking counts, a favourite count and a Twitter posting flag. All values
 * except the flag are Strings. Each String starts as empty text, and generation and sex start as
 * "0", so a new or partly read profile has no nulls unless a setter stores one. For the same
 * reason, NON_NULL omits a field from written JSON only after it has been set to null.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProfileValue implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * Leaves every field at its declared default; Jackson uses this no-argument constructor when
     * reading JSON.
     */
    public ProfileValue() {}

    /**
     * Sets only mail, login id and password; all other fields keep their defaults, for example "0"
     * for generation and sex.
     */
    public ProfileValue(String mail, String loginId, String password) {
        mMail = mail;
        mLoginId = loginId;
        mPassword = password;

    }

    public String getArea() {
        return mArea;
    }

    /**
     * Counts and ranks are kept as text, so callers must parse them, and the empty default is not
     * a number.
     */
    public String getFavCount() {
        return mFavCount;
    }

    public String getFbPrivate() {
        return mFbPrivate;
    }

    public String getFbUserId() {
        return mFbUserId;
    }

    public String getGeneration() {
        return mGeneration;
    }

    public String getImageType() {
        return mImageType;
    }

    public String getLoginId() {
        return mLoginId;
    }

    public String getMail() {
        return mMail;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getMineCount() {
        return mMineCount;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getRank() {
        return mRank;
    }

    public String getSex() {
        return mSex;
    }

    public String getTwPrivate() {
        return mTwPrivate;
    }

    public String getTwUserId() {
        return mTwUserId;
    }

    public String getWeeklyMineCount() {
        return mWeeklyMineCount;
    }

    public String getWeeklyRank() {
        return mWeeklyRank;
    }

    /**
     * The only boolean property; Jackson derives its name from the is prefix, and it defaults to
     * false.
     */
    public boolean isTwPost() {
        return mTwPost;
    }

    public void setArea(String area) {
        mArea = area;
    }

    public void setFavCount(String favCount) {
        mFavCount = favCount;
    }

    public void setFbPrivate(String fbPrivate) {
        mFbPrivate = fbPrivate;
    }

    public void setFbUserId(String fbUserId) {
        mFbUserId = fbUserId;
    }

    public void setGeneration(String generation) {
        mGeneration = generation;
    }

    public void setImageType(String imageType) {
        mImageType = imageType;
    }

    public void setLoginId(String loginId) {
        mLoginId = loginId;
    }

    public void setMail(String mail) {
        mMail = mail;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Stores the text as given, with no numeric check, like the other count and rank setters.
     */
    public void setMineCount(String mineCount) {
        mMineCount = mineCount;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setRank(String rank) {
        mRank = rank;
    }

    public void setSex(String sex) {
        mSex = sex;
    }

    public void setTwPost(boolean post) {
        mTwPost = post;
    }

    public void setTwPrivate(String twPrivate) {
        mTwPrivate = twPrivate;
    }

    public void setTwUserId(String twUserId) {
        mTwUserId = twUserId;
    }

    public void setWeeklyMineCount(String weeklyMineCount) {
        mWeeklyMineCount = weeklyMineCount;
    }

    public void setWeeklyRank(String weeklyRank) {
        mWeeklyRank = weeklyRank;
    }

    /** メールアドレス */
    private String mMail = "";
    /** ユーザーID */
    private String mLoginId = "";
    /** パスワード */
    private String mPassword = "";
    /** ニックネーム */
    private String mNickname = "";
    /** 居住地域 */
    private String mArea = "";
    /** 世代 */
    private String mGeneration = "0";
    /** 性別 */
    private String mSex = "0";
    /** ひと言 */
    private String mMessage = "";
    /** ツイッターユーザーID */
    private String mTwUserId = "";
    /** ツイッター公開設定 */
    private String mTwPrivate = "";
    /** フェイスブックユーザーID */
    private String mFbUserId = "";
    /** フェイスブック公開設定 */
    private String mFbPrivate = "";
    /** 画像形式 */
    private String mImageType = "";
    /** マイ報告数 */
    private String mMineCount = "";
    /** ランキング順位 */
    private String mRank = "";
    /** 週間マイ報告数 */
    private String mWeeklyMineCount = "";
    /** 週間ランキング順位 */
    private String mWeeklyRank = "";
    /** お気に入り設定数 */
    private String mFavCount = "";

    /** ツイッター連携状態 */
    private boolean mTwPost = false;
}
