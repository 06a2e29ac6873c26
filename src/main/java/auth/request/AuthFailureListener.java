/*
 * Callback for a parsed error response whose code is "999".
 */
package auth.request;

import app.api.ApiError;

public interface AuthFailureListener {
	void onAuthFailure(ApiError error);
}
