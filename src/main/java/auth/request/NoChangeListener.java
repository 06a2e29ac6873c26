/*
 * Notified when the response headers mark a forced update, so no body is parsed.
 */
package auth.request;

public interface NoChangeListener {
	void onNoChange();
}
