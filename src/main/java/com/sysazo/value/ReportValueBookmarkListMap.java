/*
 * Holds two maps from string keys to report lists, one for rails and one for stations, both null
 * until set. The getters return the stored maps themselves, so changing them changes this object's
 * state.
 */
package com.sysazo.value;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ReportValueBookmarkListMap implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Map<String, List<ReportValue>> railListMap;
	private Map<String, List<ReportValue>> stationListMap;

	public Map<String, List<ReportValue>> getRailListMap() {
		return railListMap;
	}

	public Map<String, List<ReportValue>> getStationListMap() {
		return stationListMap;
	}
	
	public void setRailListMap(Map<String, List<ReportValue>> railListMap) {
		this.railListMap = railListMap;
	}

	public void setStationListMap(
			Map<String, List<ReportValue>> stationListMap) {
		this.stationListMap = stationListMap;
	}

}
