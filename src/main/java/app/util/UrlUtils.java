package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtils {

    private static String stripQuery(String url) {
        if (url != null) {
            int n = url.indexOf("?");
            // Only text after a "?" at index 1 or later is kept, e.g. "a?x=1&y=2" gives "x=1&y=2".
            // Without such a "?" the whole string is treated as the query.
            if (n > 0) {
                url = url.substring(n + 1, url.length());
            }
        }
        return url;
    }

    public static String decodeUrl(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getParam(String url, String key) {
        String[] params = stripQuery(url).split("&");
        for (String s : params) {
            String[] keyValue = s.split("=");
            String k = keyValue[0];
            // A key with no "=" counts as present with value "".
            String v = keyValue.length > 1 ? keyValue[1] : "";
            if (k.equals(key)) {
                return v;
            }
        }
        return null;
    }

    public static String removeParam(String url, String key) {
        String[] params = stripQuery(url).split("&");
        String targetParamKey = null;
        int len = params.length;
        for (int i = 0; i < len; i++) {
            String[] keyValue = params[i].split("=");
            String k = keyValue[0];
            if (k.equals(key)) {
                // A sole parameter is removed alone, the last parameter with its leading "&", any
                // other with its trailing "&". For example, removing y from "a?x=1&y=2" gives
                // "a?x=1". If the key appears more than once, the last match wins. If the key is
                // absent, null is returned.
                if (len == 1) {
                    targetParamKey =params[i];
                } else if (i == len - 1) {
                    targetParamKey ="&" + params[i];
                } else {
                    targetParamKey =params[i] + "&";
                }
            }
        }
        // パラメータは正規表現ではなく文字列としてそのまま削除します。
        return targetParamKey != null ?  url.replace(targetParamKey, "") : null;
    }

}
