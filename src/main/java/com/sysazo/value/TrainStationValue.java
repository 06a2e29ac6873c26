/*
 * Binds one entry with a code, a name, a direction and a boolean flag that is read by isTrain and
 * written by setTrain.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TrainStationValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mCode;

	private String mDirection;

	private String mName;

	/**
	 * Primitive, so it defaults to false when absent from the input, and NON_NULL never omits it
	 * on output. With default Jackson naming, isTrain and setTrain map it to a property named
	 * train.
	 */
	private boolean mIsTrain;

	public String getCode() {
		return mCode;
	}

	public String getDirection() {
		return mDirection;
	}

	public String getName() {
		return mName;
	}

	public boolean isTrain() {
		return mIsTrain;
	}

	public void setCode(final String code) {
		mCode = code;
	}

	public void setDirection(final String direction) {
		mDirection = direction;
	}

	public void setName(final String name) {
		mName = name;
	}

	public void setTrain(final boolean isTrain) {
		mIsTrain = isTrain;
	}

}
