/*
 * Wraps a list of stations for Jackson binding and Java serialization.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StationListValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Station> mValueList;

	public List<Station> getValueList() {
		return mValueList;
	}

	public void setValueList(final List<Station> valueList) {
		mValueList = valueList;
	}

	/**
	 * Treats a missing list as empty: it returns 0 while mValueList is null, for example before
	 * setValueList runs or when the input has no value list.
	 */
	public int size() {
		return (mValueList == null) ? 0 : mValueList.size();
	}

}
