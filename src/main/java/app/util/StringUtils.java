/*
 * Null-tolerant string helpers. The helpers after isEmpty treat null and "" alike, returning false
 * or "" for them.
 */
package app.util;

public class StringUtils {

    /** 文字列が 空または null の場合に true を返します。 */
    public static boolean isEmpty(String s) {
        return s == null || "".equals(s);
    }

    /** 文字列が alphanumericに一致するか判定します。空の場合は マッチ（true）にしません。 */
    public static boolean isAlphanumeric(String s) {
        if (isEmpty(s)) {
            return false;
        }
        return s.matches("\\A\\p{Alnum}+\\z");
    }

    public static String nullToEmpty(String s) {
        if (isEmpty(s)) {
            return "";
        }
        return s;
    }

    /** 文字列から空白文字を削除して返します。 */
    public static String removeWhitespace(String t) {
        if (isEmpty(t)) {
            return "";
        }
        return t.replaceAll("(\\s|　)+", "");
    }

    /** 文字列から 括弧で囲まれた要素を削除して返します。 */
    public static String removeParenthesized(String t) {
        if (isEmpty(t)) {
            return "";
        }
        // Only full-width parentheses match, and the first closing one ends a match. For example,
        // "東京（駅）前" becomes "東京前".
        return t.replaceAll("（[^）]*）", "");
    }

}
