/*
 * Runs one HTTP request through an Android loader and hands the outcome to a RequestCallback.
 * execute keeps the callback and starts a ResultLoader, whose background load calls onStart and
 * then doLoad: open the connection, add session headers, let the subclass configure it, and read
 * the status. A 200 or 206 reply is parsed by callback.parseResponse; any other status or any
 * exception is stored in lastError and yields null. The loader reads lastError to choose onSuccess
 * or onError, and cancel stops the loader and disconnects the shared connection field from a
 * worker task.
 */
package net.jalvovia;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;

import com.sysazo.property.SessionHeaders;

import net.jalvovia.HttpError.ErrorType;

/**
 * リクエスト処理を実装するクラス.
 * @param <T> 返却するデータ型
 */
public abstract class HttpRequest<T> {

    /** 成功とみなすステータスコード */
    private static final int[] SUCCESS_CODES = {HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_PARTIAL};

    static {
        // binarySearch in isSuccessCode needs a sorted array; 200 and 206 are already in order,
        // but sorting keeps lookups correct if codes are added out of order.
        Arrays.sort(SUCCESS_CODES);
    }

    /*==========================================================================*
     * フィールド
     *==========================================================================*/
    /** 接続設定 */
    protected final RequestConfig config;
    /** 内部コネクション */
    protected HttpURLConnection connection;
    /** リクエストコールバック */
    protected RequestCallback<T> callback;

    /** 接続先URL */
    protected URL mUrl;
    /** 最後に発生したエラー、AsyncTaskLoader は、例外が発生した場合、結果を返せないので、結果を返せない場合は、ここにエラーを設定する. */
	protected HttpError lastError = null;

	/** ローダー */ // 非同期処理の為、ここが終了しても処理終わらない
	private AsyncTaskLoader<T> loader = null;

    /*==========================================================================*
     * コンストラクタ
     *==========================================================================*/
    /**
     * コンストラクタ.
     * @param url URL
     * @param config リクエストの設定項目
     */
    public HttpRequest(URL url, RequestConfig config) {
        this.mUrl = url;
        this.config = config;
        this.connection = null;
        this.callback = null;
    }

	/**
	 * 例外からエラーを構築する.
	 * @param exception エラー例外
	 * @return エラーを構築して返す.
	 */
	private HttpError buildError(Exception exception) {
		// Timeout is tested first because SocketTimeoutException is an IOException;
		// ProtocolException and SocketException also extend IOException, so they must precede the
		// IO branch. Anything else, such as the RuntimeException wrapped around an IOException by
		// openResponseStream or a POST body write, becomes UNKNOWN.
		ErrorType errorType = null;
		if (isTimeout(exception)) {
			errorType = ErrorType.TIMEOUT;
		}
		else if (exception instanceof ProtocolException) {
			errorType = ErrorType.PROTOCOL;
		}
		else if (exception instanceof SocketException) {
			errorType = ErrorType.SOCKET;
		}
		else if (exception instanceof IOException) {
			errorType = ErrorType.IO;
		}
		else {
			errorType = ErrorType.UNKNOWN;
		}
		// No response code is set on this path, so it stays 0.
		HttpError error = new HttpError(errorType);
		error.setCause(exception);
		return error;
	}

    /**
     * コネクションからレスポンスストリームを取得.
     * @param connection コネクション
     * @return レスポンスストリーム
     */
    static InputStream openResponseStream(HttpURLConnection connection) {
        try {
            String encoding = connection.getContentEncoding();
            InputStream inputStream = connection.getInputStream();
            // Content-Encoding is compared ignoring case, so "GZIP" is also unzipped; any other or
            // missing encoding returns the raw stream.
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                return new GZIPInputStream(inputStream);
            }
            return inputStream;
        }
        catch (IllegalStateException e) {
            // Both failures are rethrown unchecked; doLoad catches them and records an UNKNOWN
            // error.
            throw new RuntimeException(e);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

	/**
	 * 例外の原因がタイムアウトかを判別する.
	 * @param e 判別したい例外
	 * @return true：タイムアウトだった false：その他
	 */
	private boolean isTimeout(Exception e) {
		if (e instanceof TimeoutException) {
			return true;
		}
		else if (e instanceof SocketTimeoutException) {
			return true;
		}
		return false;
	}

    /**
     * HttpResponseからResponseSourceオブジェクトを作成する.
     * @param connection コネクション
     * @return レスポンス情報
     */
    private ResponseSource createResponse(HttpURLConnection connection) {
        InputStream in = openResponseStream(connection);
        return new HttpResponseImpl(this, connection, in);
    }

    /**
     * 通信の初期化.
     * @throws IOException IO系例外
     */
    private void openConnection() throws IOException {
        // Replaces the connection field on each load, so cancel and CancelTask act on the most
        // recently opened connection.
        connection = (HttpURLConnection) mUrl.openConnection();
        // Both timeouts come from RequestConfig and are given to HttpURLConnection in
        // milliseconds.
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.setReadTimeout(config.getSoTimeout());
        connection.setUseCaches(false);
        connection.setDoInput(true);
    }

    /**
     * 成功とみなすステータスコードかを判定する.
     */
    private static boolean isSuccessCode(int responseCode) {
        // binarySearch returns a non-negative index only on a match, so 200 and 206 pass while,
        // for example, 204 or 304 fail.
        return Arrays.binarySearch(SUCCESS_CODES, responseCode) >= 0;
    }

    /**
     * @param context 通信をするコンテキスト
     */
    private void addHeaders(Context context) {
        // addRequestProperty adds each value without replacing an existing one under the same key.
        Map<String, String> headers = SessionHeaders.getInstance().buildHeaders(context);
        for (String key : headers.keySet()) {
        	if (connection != null) {
        		connection.addRequestProperty(key, headers.get(key));
        	}
        }
    }

    /**
     * リクエストを同期的で送信する.
     * @param context 通信をするアプリコンテキスト
     * @param callback リクエスト結果を処理するコールバック
     * @return 取得したデータをパースしたObject
     */
    T loadWithCallback(Context context, RequestCallback<T> callback) {
        // Runs on the loader's background thread, so onStart is called there too, before any
        // network work.
        callback.onStart();
        return doLoad(context, callback);
    }
    
    /**
     * 同期的にコネクションを接続し、リクエストデータを取得する.
     * @param context 通信をするアプリコンテキスト
     * @param callback リクエスト結果を処理するコールバック
     * @return 取得したデータをパースしたObject
     */
    T doLoad(Context context, RequestCallback<T> callback) {
        try {
            // Order matters: headers need the opened connection, and a POST configure connects by
            // writing its body, after which no more headers can be added.
            openConnection();
            addHeaders(context);
            configure(connection);
            // getResponseCode sends the request if it is not yet sent and blocks until the status
            // line arrives or a timeout fires.
            int _responseCode = connection.getResponseCode();
            if (isSuccessCode(_responseCode)) {
                // On success the connection is not disconnected here, so parseResponse can read
                // the body stream; its result, even null, is returned with lastError left null.
                return callback.parseResponse(createResponse(connection));
            } else {
				// A non-success status such as 404 is stored with type NONE and its code, and null
				// is returned; the loader then reports onError.
				HttpError error = new HttpError(ErrorType.NONE);
				error.setResponseCode(_responseCode);
				lastError = error;
				connection.disconnect();
                return null;
            }
		}
		catch (Exception e) {
			// Any exception, checked or not, from opening through parsing becomes lastError; an
			// opened connection is closed and null is returned.
			lastError = buildError(e);
			if (connection != null) {
				connection.disconnect();
			}
		}
		return null;
    }

    /*==========================================================================*
     * 抽象メソッド
     *==========================================================================*/
    /**
     * POST or GETの設定を切り替える.
     * @param connection コネクション
     */
    protected abstract void configure(HttpURLConnection connection);

    /**
     * 通信開始用メソッド.
     * @param context 通信をするコンテキスト
     * @param callback リクエスト結果を処理するコールバック
     */
    protected void startLoad(Context context, RequestCallback<T> callback) {
    	// The callback is kept so cancel can call onCancel; the same context serves as both loader
    	// context and request context.
    	this.callback = callback;
    	loader = new ResultLoader<T>(this, context, context, callback);
    	// forceLoad starts loadInBackground on a worker thread and returns at once.
    	loader.forceLoad();
    }
    
    /**
     * Returns false before execute has been called. When cancelLoad succeeds, the connection is
     * disconnected on a worker thread and onCancel runs on the caller's thread; when it fails,
     * nothing else happens.
     */
    public boolean cancel() {
    	if (loader != null) {
    		boolean cancelled = loader.cancelLoad();
    		if (cancelled) {
    			new CancelTask(this).execute();
    			if (callback != null) {
    				callback.onCancel();
    			}
    		}
    		return cancelled;
    	}
    	return false;
    }

    /**
     * Returns immediately; the outcome arrives later through the callback.
     */
    public void execute(Context context, RequestCallback<T> callback) {
        startLoad(context, callback);
    }

    /*==========================================================================*
     * 内部インナークラス
     *==========================================================================*/
    /**
     * リクエストのコールバック.
     * @param <T> jsonをパースするオブジェクト
     */
    public interface RequestCallback<T> {

		/**
		 * Called on the background thread at the start of each load.
		 */
		void onStart();
        /**
         * リクエスト解析のエラー.
         * @param errorType エラー
         */
        void onError(HttpError errorType);

        /**
         * リクエストの解析結果.
         * @param result 解析結果
         */
        void onSuccess(T result);

		/**
		 * Called from cancel only when the loader accepted the cancellation.
		 */
		void onCancel();

        /**
         * パース処理その1
         * @param responseSource レスポンスストリーム
         * @return パースしたObject
         */
        T parseResponse(ResponseSource responseSource);
    }

    /**
     * リクエストの初期化情報.
     */
    public interface RequestConfig {

        /**
         * @return アップロード or ダウンロードのソケットタイムアウト
         */
        int getSoTimeout();

        /**
         * @return 接続に掛かるタイムアウト
         */
        int getConnectTimeout();
    }

}
