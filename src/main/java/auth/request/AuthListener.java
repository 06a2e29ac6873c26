/*
 * Lifecycle callbacks for a service auth request, fired from ServiceAuthRequest.prepare and
 * AuthResponseCallback.
 */
package auth.request;

import app.api.ApiError;
import app.api.ApiResponse;
import net.jalvovia.HttpError;

public interface AuthListener {
	void onRequestStarted();
	void onAuthSuccess(ApiError error);
	void onRequestError(HttpError error);
	void onResponse(ApiResponse response);
	void onErrorResponse(ApiResponse response);
	void onCancelled();
}
