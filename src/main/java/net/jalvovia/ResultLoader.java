/*
 * Android loader that runs an HttpRequest off the main thread and passes the request's outcome to
 * its callback.
 */
package net.jalvovia;

import android.content.AsyncTaskLoader;
import android.content.Context;
import net.jalvovia.HttpRequest.RequestCallback;

/**
 * リクエストを非同期で実行するローダー呼
 * 通信処理を実行する.
 * @param <T> 取得したデータをパースして返すデータ型
 */
class ResultLoader<T> extends AsyncTaskLoader<T> {

    /** リクエスト */
    final HttpRequest<T> request;
    final Context context;
    /** コールバック */
    final RequestCallback<T> callback;

    /**
     * コンストラクタ.
     * @param request リクエスト
     * @param loaderContext ローダーを作成するコンテキスト
     * @param context リクエストを実行するコンテキスト
     * @param callback リクエストのコールバック
     */
    ResultLoader(HttpRequest<T> request, Context loaderContext, Context context, RequestCallback<T> callback) {
        super(loaderContext);
        this.request = request;
        this.context = context;
        this.callback = callback;
    }

    /**
     *{@inheritDoc}
     */
    @Override
    public void deliverResult(T data) {
        try {
            // lastError set by doLoad decides the outcome, so a null result with no error still
            // goes to onSuccess.
            if (request.lastError == null) {
                callback.onSuccess(data);
            }
            else {
                callback.onError(request.lastError);
            }
        }
        finally {
            // Clearing in finally keeps a stale error from being reported on a later load of the
            // same request, even when a callback throws.
            request.lastError = null;
        }
    }

    /**
     *{@inheritDoc}
     */
    @Override
    public T loadInBackground() {
        // Runs on a worker thread; the return value reaches deliverResult.
        return request.loadWithCallback(context, callback);
    }

}
