/*
 * Holds one report record as a flat bean of many text fields, two integer coordinates and a
 * boolean dummy flag. Every getter returns its field and every setter stores its argument as is,
 * with no validation or conversion. Values that look numeric, such as scores or times, therefore
 * stay strings, and absent ones stay null. The class is Serializable and annotated for Jackson
 * binding.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Unknown JSON properties are skipped when reading, and null fields are left out when writing.
 * With default Jackson naming, property names come from the getter and setter names, such as
 * accuracyMode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ReportValue implements Serializable {

	/**
	 * A fixed serialVersionUID keeps Java-serialized instances readable after compatible changes
	 * to the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Protected fields can also be written directly by subclasses and by other classes in this
	 * package, bypassing the setters.
	 */
	protected String mAccuracyMode;

	/**
	 * Private fields such as this one change only through their setters, barring reflection.
	 */
	private String mAdminJisCode;

	private String mBeforeTimeString;

	private String mClnt;

	protected String mCongestionStatus;

	protected String mDirection;

    /**
     * Primitive, so unlike the String fields it is never null and NON_NULL still writes it; it
     * defaults to false.
     */
    private boolean mIsDummy = false;

	private String mFav;

	private String mFbStatus;

	private String mFbUserId;

	private String mImageFb;

	private String mImageTw;

	private String mImageType;

	private String mInitScore;

	private String mMine;

	private String mNickname;

	private String mNodeAreaName;

	protected String mRailcode;

	private String mRegistertime;

	private String mReportId;

	private String mScored;

	private String mSid;

	/**
	 * Like mAccuracyMode, this field and the protected fields below are open to direct writes from
	 * subclasses and the package.
	 */
	protected String mTwStatus;

	protected String mTwUserId;

	protected String mMemo;

	protected String mNodeid;

	protected String mOperatingStatus;

	protected String mRailname;

	protected String mRidingPosition;

	protected String mStationname;

	/**
	 * Ints default to 0, so a report without coordinates reads as 0 and is still written as 0,
	 * since NON_NULL only drops nulls.
	 */
	private int mLon = 0;
	private int mLat = 0;

	public String getAccuracyMode() {
		return mAccuracyMode;
	}

	public String getAdminJisCode() {
		return mAdminJisCode;
	}

	public String getBeforeTimeString() {
		return mBeforeTimeString;
	}

	public String getClnt() {
		return mClnt;
	}

	public String getCongestionStatus() {
		return mCongestionStatus;
	}

	public String getDirection() {
		return mDirection;
	}

	public String getFav() {
		return mFav;
	}

	public String getFbStatus() {
		return mFbStatus;
	}

	public String getFbUserId() {
		return mFbUserId;
	}

	public String getImageFb() {
		return mImageFb;
	}

	public String getImageTw() {
		return mImageTw;
	}

	public String getImageType() {
		return mImageType;
	}

	public String getInitScore() {
		return mInitScore;
	}

	public int getLat() {
		return mLat;
	}

	public int getLon() {
		return mLon;
	}

	public String getMemo() {
		return mMemo;
	}

	public String getMine() {
		return mMine;
	}

	public String getNickname() {
		return mNickname;
	}

	public String getNodeAreaName() {
		return mNodeAreaName;
	}

	public String getNodeid() {
		return mNodeid;
	}

	public String getOperatingStatus() {
		return mOperatingStatus;
	}

	public String getRailcode() {
		return mRailcode;
	}

	public String getRailname() {
		return mRailname;
	}

	public String getRegistertime() {
		return mRegistertime;
	}

	public String getReportId() {
		return mReportId;
	}

	public String getRidingPosition() {
		return mRidingPosition;
	}

	public String getScored() {
		return mScored;
	}

	public String getSid() {
		return mSid;
	}

	public String getStationname() {
		return mStationname;
	}

	public String getTwStatus() {
		return mTwStatus;
	}

	public String getTwUserId() {
		return mTwUserId;
	}

	/**
	 * Bean naming turns isDummy and setDummy into a property named dummy.
	 */
	public boolean isDummy() {
		return mIsDummy;
	}

	/**
	 * Setters accept null, and NON_NULL then leaves that field out of the output.
	 */
	public void setAccuracyMode(final String accuracyMode) {
		mAccuracyMode = accuracyMode;
	}

	public void setAdminJisCode(final String adminJisCode) {
		mAdminJisCode = adminJisCode;
	}

	public void setBeforeTimeString(final String beforeTimeString) {
		mBeforeTimeString = beforeTimeString;
	}

	public void setClnt(final String clnt) {
		mClnt = clnt;
	}

	public void setCongestionStatus(final String congestionStatus) {
		mCongestionStatus = congestionStatus;
	}

	public void setDirection(final String direction) {
		mDirection = direction;
	}

	public void setDummy(boolean isDummy) {
		mIsDummy = isDummy;
	}

	public void setFav(final String fav) {
		mFav = fav;
	}

	public void setFbStatus(final String fbStatus) {
		mFbStatus = fbStatus;
	}

	public void setFbUserId(final String fbUserId) {
		mFbUserId = fbUserId;
	}

	public void setImageFb(final String imageFb) {
		mImageFb = imageFb;
	}

	public void setImageTw(final String imageTw) {
		mImageTw = imageTw;
	}

	public void setImageType(final String imageType) {
		mImageType = imageType;
	}

	public void setInitScore(final String initScore) {
		mInitScore = initScore;
	}

	/**
	 * Stores the int as given; no range check or scaling happens here.
	 */
	public void setLat(final int lat) {
		mLat = lat;
	}

	public void setLon(final int lon) {
		mLon = lon;
	}

	public void setMemo(final String memo) {
		mMemo = memo;
	}

	public void setMine(final String mine) {
		mMine = mine;
	}

	public void setNickname(final String nickname) {
		mNickname = nickname;
	}

	public void setNodeAreaName(final String nodeAreaName) {
		mNodeAreaName = nodeAreaName;
	}

	public void setNodeid(final String nodeid) {
		mNodeid = nodeid;
	}

	public void setOperatingStatus(final String operatingStatus) {
		mOperatingStatus = operatingStatus;
	}

	public void setRailcode(final String railcode) {
		mRailcode = railcode;
	}

	public void setRailname(final String railname) {
		mRailname = railname;
	}

	public void setRegistertime(final String registertime) {
		mRegistertime = registertime;
	}

	public void setReportId(final String reportId) {
		mReportId = reportId;
	}

	public void setRidingPosition(final String ridingPosition) {
		mRidingPosition = ridingPosition;
	}

	public void setScored(final String scored) {
		mScored = scored;
	}

	public void setSid(final String sid) {
		mSid = sid;
	}

	public void setStationname(final String stationname) {
		mStationname = stationname;
	}

	public void setTwStatus(final String twStatus) {
		mTwStatus = twStatus;
	}

	public void setTwUserId(final String twUserId) {
		mTwUserId = twUserId;
	}

}
