/*
 * Binds a success flag that is kept as text.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SuccessValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mSuccess;

	/**
	 * Only the exact string "1" counts as success; null, "0", "true" or " 1" all give false.
	 */
	public boolean isSuccess() {
		return "1".equals(mSuccess);
	}

	public void setSuccess(final String success) {
		mSuccess = success;
	}

}
