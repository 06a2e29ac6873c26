package app.rail;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import app.util.StringUtils;

/**
 * Jsonを取り扱うユーティリティ。
 */
public final class JsonUtil {

    // 共通で使い回す ObjectMapper
    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * Jsonノードに対して指定したキーで文字列を取得する。
     *
     * @param node Jsonノード
     * @param key  キー
     * @param defaultStr 指定したキーに対する値が存在しない場合のデフォルト文字列
     * @return 文字列
     */
    public static String findText(JsonNode node, String key, String defaultStr) {
        // findValue searches this node and all its descendants and returns the first match, so a
        // key at any depth counts.
        JsonNode jnode = node.findValue(key);
        if (jnode == null) {
            return defaultStr;
        }
        // asText(defaultStr) also returns defaultStr for a JSON null value.
        return jnode.asText(defaultStr);
    }

    /**
     * Jsonデータをモデルクラスにパースします。
     *
     * @param json Json
     * @param valueType パース先のクラス
     * @return パース後データ
     */
    public static <T> T fromJson(final String json, final Class<T> valueType) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }

        try {
            // Returns null for empty input or any read failure. The caller must cast the result to
            // valueType.
            return mapper.readValue(json, valueType);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
        return null;
    }

    /**
     * モデルクラスを元にJsonデータを生成します。
     *
     * @param data データ
     * @return 生成Json
     */
    public static String toJson(final Object data) {
        try {
            return mapper.writeValueAsString(data);
        } catch (JsonProcessingException e) {
            // Serialization failures return "" instead of throwing.
            return "";
        }
    }

}
