package com.sysazo.value;

import java.io.Serializable;
import java.util.Objects;

/**
 * Public mutable fields. The no-arg constructor leaves both of them null.
 */
public class Station implements Serializable {

	public String stationCode;

	public String stationName;

	public Station() {
		super();
	}

	public Station(final String code, final String name) {
		this();
		stationCode = code;
		stationName = name;
	}

	/**
	 * Stations with the same code and name are equal, so a station rebuilt from the last post or
	 * the intent matches its entry in a station list.
	 */
	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof Station)) return false;
		final Station s = (Station) o;
		return Objects.equals(stationCode, s.stationCode) && Objects.equals(stationName, s.stationName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(stationCode, stationName);
	}
}
