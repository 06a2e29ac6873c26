/*
 * Gives a parser the response body stream and the headers of an open connection.
 */
package net.jalvovia;

import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * ResponseSourceを作成する実装.
 */
class HttpResponseImpl implements ResponseSource {

	private final HttpRequest<?> request;
	private final HttpURLConnection connection;
	private final InputStream stream;

	HttpResponseImpl(HttpRequest<?> request, HttpURLConnection connection, InputStream stream) {
	    this.request = request;
		this.connection = connection;
		this.stream = stream;
	}

	@Override
	public InputStream getStream() {
		return stream;
	}

    @Override
    public ResponseHeaders getHeaders() {
		// Builds a new ResponseHeaders wrapper on each call, reading the connection's header map
		// at that moment.
		return new ResponseHeaders(connection.getHeaderFields());
    }
}
