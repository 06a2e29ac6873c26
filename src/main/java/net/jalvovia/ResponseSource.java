/*
 * The body stream and headers a callback parses.
 */
package net.jalvovia;

import java.io.InputStream;

public interface ResponseSource {

	InputStream getStream();
	
	ResponseHeaders getHeaders();
}
