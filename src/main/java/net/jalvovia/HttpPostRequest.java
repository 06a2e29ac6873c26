/*
 * POST variant of HttpRequest that turns the constructor's body into an entity and writes it to
 * the connection inside configure. A String is sent as UTF-8, a byte array as is, an InputStream
 * until its end, and a Map as form-encoded key=value pairs.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;

/**
 * HTTPのPOSTリクエスト実装.
 * @param <T> 返却オブジェクトの型
 */
public class HttpPostRequest<T> extends HttpRequest<T> {

    /** POSTボディ */
    private AbstractHttpEntity entity = null;
    /** body. */
    private Object body;
    /**
     * Passed as the InputStreamEntity length; a negative length tells that entity to write until
     * the stream ends.
     */
    private long mLength = -1;

    /**
     * コンストラクタ.
     * @param url 接続URL
     * @param config リクエストコンフィグ
     * @param contents ボディ
     */
    public HttpPostRequest(URL url, RequestConfig config, Object contents) {
        super(url, config);
        this.body = contents;
    }

    /**
     * ボディをセット.
     */
    private void buildEntity() {
        // Any other body type, including null, leaves entity null, so configure writes nothing and
        // the connection keeps its default GET method.
        try {
            if (body instanceof String) {
                try {
                    entity = new StringEntity((String) body, "UTF-8");
                }
                catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
            else if (body instanceof byte[]) {
                entity = new ByteArrayEntity((byte[]) body);
            }
            else if (body instanceof InputStream) {
                // The stream is read only when configure writes the entity.
                entity = new InputStreamEntity((InputStream) body, mLength);
            }
            else if (body instanceof Map) {
                // noinspection unchecked
                entity = new ByteArrayEntity(buildFormBytes((Map<String, String>) body));
            }
        }
        catch (ClassCastException ignore) {
            // 何もしない
        }

    }

    /**
     * 渡された値をURLエンコードして返す.
     * @param params ポストするParam
     * @return url エンコードした文字列
     */
    private byte[] buildFormBytes(Map<String, String> params) {
        // A null or empty map gives an empty array, so a POST is still sent, with a zero-length
        // body.
        if (params != null && params.size() > 0) {
            return encodeFormParams(params);
        }
        return new byte[0];
    }

    /**
     * パラメータをURLエンコードしてバイト列にする.
     * @param params postする値
     * @return url変換した値
     */
    private byte[] encodeFormParams(Map<String, String> params) {
        // Each pair is followed by "&", so {a=1, b=x y} becomes "a=1&b=x+y&", trailing separator
        // included; order follows the map's iteration.
        StringBuilder result = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // NOTE: UTF-8 を指定してるからエラー絶対起きない。。。。
                result.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(param.getValue(), "UTF-8"));
                result.append("&");
            }
            return result.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     *{@inheritDoc}
     */
    @Override
    protected void configure(HttpURLConnection connection) {
        try {
            // The method and doOutput must be set before getOutputStream, which connects; a
            // ClassCastException from a non-String map entry is caught in buildEntity, leaving
            // entity null.
            buildEntity();
            if (entity != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                entity.writeTo(out);
                // An IOException while writing is rethrown unchecked, which doLoad records as an
                // UNKNOWN error.
                out.close();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
