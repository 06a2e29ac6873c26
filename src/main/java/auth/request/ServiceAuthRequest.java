/*
 * Base auth request that sends either a POST with a form map or a plain GET. It hands the response
 * to AuthResponseCallback, which reads the listener fields set here. A start call made while a
 * request is running is ignored.
 */
package auth.request;

import android.content.Context;

import app.api.BaseRequest;
import com.sysazo.property.SessionHeaders;
import net.jalvovia.HttpGetRequest;
import net.jalvovia.HttpPostRequest;
import net.jalvovia.HttpRequest;

import java.net.URL;
import java.util.Map;

public class ServiceAuthRequest extends BaseRequest<Object> {

	AuthListener authListener;
	NoChangeListener noChangeListener;
	AuthFailureListener failureListener;
	/**
	 * Sentinel returned by parseResponse for forced-update responses and compared by identity in
	 * onSuccess.
	 */
	static final Object NO_CHANGE_MARKER = new Object();

	public void startRequest(Context context, URL url, Map<String, String> body) {
		if (isRunning()) {
			return;
		}

		init(context, url);

		// Both start methods use the same session timeouts; only the HTTP method and the body
		// differ.
		task = new HttpPostRequest<>(url, SessionHeaders.createTimeouts(), body);
		execute(context);
	}

	public void setAuthListener(AuthListener authListener) {
		this.authListener = authListener;
	}

	public void setNoChangeListener(NoChangeListener noChangeListener) {
		this.noChangeListener = noChangeListener;
	}

	public void setFailureListener(AuthFailureListener failureListener) {
		this.failureListener = failureListener;
	}

	public void startSimpleRequest(Context context, URL url) {
		if (isRunning()) {
			return;
		}

		init(context, url);

		task = new HttpGetRequest<>(url, SessionHeaders.createTimeouts());
		execute(context);
	}

	@Override
	protected void prepare() {
		if (authListener != null) {
			authListener.onRequestStarted();
		}
	}

	@Override
	protected HttpRequest.RequestCallback<Object> createCallback(Context context) {
		return new AuthResponseCallback(this, context);
	}
}
