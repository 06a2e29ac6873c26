/*
 * GET variant of HttpRequest: its only step is setting the request method before doLoad reads the
 * response.
 */
package net.jalvovia;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * HTTPのGETリクエスト実装.
 * @param <T> レスポンスデータタイプ
 */
public class HttpGetRequest<T> extends HttpRequest<T> {

    /**
     * コンストラクタ.
     * @param url 接続先URL
     * @param requestConfig リクエストの設定項目
     */
    public HttpGetRequest(URL url, RequestConfig requestConfig) {
        super(url, requestConfig);
    }

    /**
     *{@inheritDoc}
     */
    @Override
    protected void configure(HttpURLConnection connection) {
        // A ProtocolException is ignored, leaving the connection's existing method in place.
        try {
            connection.setRequestMethod("GET");
        }
        catch (ProtocolException ignore) {
        }
    }
}
