/*
 * Holds the report lists for one load and derives a bookmark map from the rail congestion list on
 * demand. The getter builds the map once, then adds the current congestion list to it once per
 * assignment of that list, guarded by two flags.
 */
package com.sysazo.value;

import android.content.Context;

import app.rail.BookmarkFactory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ReportValueList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ReportValue> mNationalTimeLineList;

	private List<ReportValue> mRailCongestionList;

	private List<OfficialOperationInfoValue> mRailOperationList;

	private List<ReportValue> mUserReportList;

	/**
	 * Stays null until getReportValueBookmarkListMap or resetReportValueBookmarkListMap builds it.
	 */
	private ReportValueBookmarkListMap mReportValueBookmarkListMap;
	/**
	 * Set when the map is first built and never cleared, so later getter calls reuse the same map
	 * instance.
	 */
	private boolean mIsMapInitialized = false;
	/**
	 * True once the current congestion list has been added to the map; setRailCongestionList
	 * clears it.
	 */
	private boolean mIsAddComplete = false;

	public List<ReportValue> getNationalTimeLineList() {
		return mNationalTimeLineList;
	}

	public List<ReportValue> getRailCongestionList() {
		return mRailCongestionList;
	}

	public List<OfficialOperationInfoValue> getRailOperationList() {
		return mRailOperationList;
	}

	public ReportValueBookmarkListMap getReportValueBookmarkListMap(Context context) {
		if(!mIsMapInitialized) {
			mReportValueBookmarkListMap = BookmarkFactory.buildReportBookmarkMap(context);
			mIsMapInitialized = true;
		}
		
		// A null or empty list leaves the flag false, so a later call with data still populates
		// the map. Example: a first call with a null list builds the map and adds nothing; after
		// setting a list of 3 reports, the next call adds those 3 to the same map.
		if(!mIsAddComplete &&
				mRailCongestionList!=null && mRailCongestionList.size()>0) {
			BookmarkFactory.populateReports(context, mReportValueBookmarkListMap, mRailCongestionList);
			mIsAddComplete = true;
		}
		
		return mReportValueBookmarkListMap;
	}

	public List<ReportValue> getUserReportList() {
		return mUserReportList;
	}
	
	/**
	 * Replaces the map with a freshly built one and populates it from mRailCongestionList with no
	 * null or size check, leaving both flags unchanged.
	 */
	public void resetReportValueBookmarkListMap(final Context context) {
		mReportValueBookmarkListMap = BookmarkFactory.buildReportBookmarkMap(context);
		BookmarkFactory.populateReports(context, mReportValueBookmarkListMap, mRailCongestionList);
	}

	public void setNationalTimeLineList(
			List<ReportValue> nationalTimeLineList) {
		mNationalTimeLineList = nationalTimeLineList;
	}

	public void setRailCongestionList(List<ReportValue> railCongestionList) {
		mRailCongestionList = railCongestionList;
		// Clearing the flag makes the next getter call add the new list into the existing map, not
		// a rebuilt one.
		mIsAddComplete = false;
	}

	public void setRailOperationList(
			List<OfficialOperationInfoValue> railOperationList) {
		mRailOperationList = railOperationList;
	}

	public void setUserReportList(List<ReportValue> userReportList) {
		mUserReportList = userReportList;
	}
}
