/*
 * Base for a typed HTTP request whose subclass creates task in prepare and supplies the result
 * callback. execute calls prepare first and then runs task with that callback, so prepare must
 * assign task or execute throws a NullPointerException. When retryEnabled is set, reportError
 * passes error responses to SessionHeaders.
 */
package app.api;

import android.content.Context;

import net.jalvovia.HttpRequest;
import net.jalvovia.ResponseSource;

import com.sysazo.property.SessionHeaders;

import java.net.URL;

public abstract class BaseRequest<T> {
    public HttpRequest<T> task = null;
    private boolean retryEnabled = true;
    private int requestCode = -1;
    private URL mUrl;
    private Context mContext;
    private String mTag = null;

    public void reportError(Context context, ResponseSource responseSource) {
        if (retryEnabled) {
            SessionHeaders.getInstance().applyResponse(context, responseSource);
        }
    }

    public void init(Context context, URL url) {
        mContext = context;
        mUrl = url;
    }

    protected abstract void prepare();

    protected abstract HttpRequest.RequestCallback<T> createCallback(Context context);

    /**
     * Gives false when no task exists yet; otherwise it gives whatever HttpRequest.cancel returns.
     */
    public boolean cancelRequest() {
        return task != null ? task.cancel() : false;
    }

    protected void execute(Context context) {
        prepare();
        task.execute(context, createCallback(context));
    }

    /**
     * Reports only whether task has been assigned, not whether the request is still in flight.
     */
    public boolean isRunning() {
        return task != null;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }
}
