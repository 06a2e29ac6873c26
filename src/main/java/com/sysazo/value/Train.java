/*
 * Describes a rail line by code and name, with either one direction plus a direction code or
 * separate up and down direction names, along with a list of official operation infos. Equality
 * and hashing use only the rail name and the single direction, and treat null and empty directions
 * alike.
 */
package com.sysazo.value;

import app.common.collect.CollectionUtil;
import app.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class Train implements Serializable {

	/**
	 * Direction codes; DIR_CODE_NONE stays in place whenever a constructor does not set one,
	 * including the up/down constructor.
	 */
	public static final int DIR_CODE_NONE = 0;

	public static final int DIR_CODE_UP = 1;

	public static final int DIR_CODE_DOWN = 2;

	public String railCode;
	public String railName;
	public String direction;
	public String upDirection;
	public String downDirection;
	public int dircode = DIR_CODE_NONE;
	/**
	 * Starts as an empty list, so the getter returns a non-null list until the setter stores
	 * something else.
	 */
	private List<OfficialOperationInfoValue> mRailOperationList = CollectionUtil.newArrayList();

	public Train(final String code, final String railName, final String direction) {

		this(code, railName, direction, DIR_CODE_NONE);
	}

	public Train(final String code, final String railName, final String direction, final int dircode) {

		railCode = code;
		this.railName = railName;
		this.direction = direction;
		this.dircode = dircode;
	}

	public Train(final String code, final String railName, final String direction, final String direction2) {

		railCode = code;
		this.railName = railName;
		upDirection = direction;
		downDirection = direction2;
	}

	@Override
	public boolean equals(final Object o) {

		if (!(o instanceof Train)) return false;

		final Train t = Train.class.cast(o);

		// Rail code, dircode and the up and down directions are ignored, so two trains that differ
		// only in those fields are equal.
		return railName.equals(t.railName) &&
				((StringUtils.isEmpty(direction) && StringUtils.isEmpty(t.direction))
						|| (direction != null && direction.equals(t.direction)));
	}

	@Override
	public int hashCode() {

		final int nameHash = railName == null ? 0 : railName.hashCode();
		// Matches equals: null and empty directions both contribute 0, so trains that equals
		// treats alike hash alike.
		return 31 * nameHash + (StringUtils.isEmpty(direction) ? 0 : direction.hashCode());
	}

	public List<OfficialOperationInfoValue> getRailOperationList() {
		return mRailOperationList;
	}

	public void setRailOperationList(List<OfficialOperationInfoValue> railOperationList) {
		mRailOperationList = railOperationList;
	}
}
