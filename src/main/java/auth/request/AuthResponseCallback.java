/*
 * Turns the HTTP result of a ServiceAuthRequest into listener calls. parseResponse returns the
 * shared NO_CHANGE_MARKER when a forced-update header is seen; otherwise it reads and parses the
 * body into an ApiResponse. onSuccess then routes by that value to the no-change, auth or failure
 * listener. Every terminal callback clears the request's task.
 */
package auth.request;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiResponse;
import app.api.ResponseParser;
import com.sysazo.property.SessionHeaders;
import io.streams.StreamUtils;
import net.jalvovia.HttpError;
import net.jalvovia.HttpRequest;
import net.jalvovia.ResponseSource;

import java.io.IOException;
import java.io.InputStream;

class AuthResponseCallback implements HttpRequest.RequestCallback<Object> {
	final ServiceAuthRequest serviceRequest;
	final Context context;

	AuthResponseCallback(ServiceAuthRequest request, Context context) {
		this.serviceRequest = request;
		this.context = context;
	}

	@Override
	public void onStart() {
	}

	@Override
	public Object parseResponse(ResponseSource source) {
		// The forced-update header is checked only when retry is enabled, and only after the
		// source has been reported.
		if (serviceRequest.isRetryEnabled()) {
			serviceRequest.reportError(context, source);

			if (SessionHeaders.getInstance().isForcedUpdate(source.getHeaders())) {
				return ServiceAuthRequest.NO_CHANGE_MARKER;
			}
		}

		// The whole body is read into memory. The stream is closed even when reading fails, and an
		// IOException is rethrown unchecked.
		byte[] bytes = null;
		InputStream inputStream = null;
		try {
			try {
				inputStream = source.getStream();

				bytes = StreamUtils.readBytes(inputStream);
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		ApiResponse response = ResponseParser.parseResponse(bytes);

		if (response.isError()) {
			return response;
		}

		if (serviceRequest.authListener != null) {
			serviceRequest.authListener.onErrorResponse(response);
		}

		return response;
	}

	@Override
	public void onSuccess(Object result) {

		// Identity comparison: only the shared marker object matches.
		if (result == ServiceAuthRequest.NO_CHANGE_MARKER) {
			if (serviceRequest.noChangeListener != null) {
				serviceRequest.noChangeListener.onNoChange();
			}
			serviceRequest.task = null;
			return;
		}

		ApiResponse response = (result instanceof ApiResponse ? (ApiResponse) result : null);

		// Non-ApiResponse results reach onAuthSuccess with a null error. The task is cleared
		// before the failure listener runs.
		if ((response == null) || response.isError()) {

			if (serviceRequest.authListener != null) {
				serviceRequest.authListener.onAuthSuccess(response == null ? null : response.getError());
			}
			serviceRequest.task = null;

			if (response == null) {
				return;
			}

			// Only error code "999" also notifies the failure listener.
			if (TextUtils.equals(response.getError().getCode(), "999")) {
				if (serviceRequest.failureListener != null) {
					serviceRequest.failureListener.onAuthFailure(response.getError());
				}
			}

			return;
		}

		if (serviceRequest.authListener != null) {
			serviceRequest.authListener.onResponse(response);
		}
		serviceRequest.task = null;
	}

	@Override
	public void onError(HttpError error) {
		if (serviceRequest.authListener != null) {
			serviceRequest.authListener.onRequestError(error);
		}
		serviceRequest.task = null;
	}

	@Override
	public void onCancel() {
		if (serviceRequest.authListener != null) {
			serviceRequest.authListener.onCancelled();
		}
		serviceRequest.task = null;
	}
}
