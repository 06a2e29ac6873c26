/*
 * Wraps a list of train or station entries for Jackson binding and Java serialization.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TrainStationValueList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<TrainStationValue> mValueList;

	public List<TrainStationValue> getValueList() {
		return mValueList;
	}

	public void setValueList(final List<TrainStationValue> valueList) {
		mValueList = valueList;
	}

	/**
	 * Returns 0 instead of failing when no list has been set or bound, so callers can test size
	 * before calling getValueList.
	 */
	public int size() {
		return (mValueList == null) ? 0 : mValueList.size();
	}

}
