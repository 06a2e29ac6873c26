package com.sysazo.value;

import java.io.Serializable;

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
}
