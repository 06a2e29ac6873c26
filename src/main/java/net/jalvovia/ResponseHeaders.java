/*
 * Looks up response headers by key, returning the first value or a default when the key is absent.
 */
package net.jalvovia;

import java.util.List;
import java.util.Map;

public class ResponseHeaders {

	private final Map<String, List<String>> headers;

	ResponseHeaders(Map<String, List<String>> headers) {
		this.headers = headers;
	}
	
	public String getHeader(String key, String defaultValue) {
		return headers.get(key) != null ? headers.get(key).get(0) : defaultValue;
	}
}
