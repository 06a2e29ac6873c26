/*
 * Decides whether user text contains a banned word, an email-like string or a phone-like number.
 * containsNgWord first normalizes the text: it removes spaces, turns full-width letters into
 * uppercase ASCII, replaces the vu character with VA, merges voicing marks and turns katakana into
 * hiragana. The banned list is read once from an XML resource into a static array that every call
 * shares, then matched as plain substrings of the normalized text.
 */
package app.rail;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.resource.XmlIds;

/**
 * NGワードチェッカー
 * 
 */
public class NgWordChecker {

    static private String[] ngWords;

    static public boolean containsNgWord(Context context, String source) {
        if (source == null || "".equals(source)) {
            return false;
        }

        // スペース(半角・全角)を除去
        String targetText = removeSpaces(source);

        // 全角英字を半角へ。小文字は大文字へ。
        targetText = normalizeAlphanumeric(targetText);

        // ヴを"VA"へ置き換え
        targetText = replaceVuSound(targetText);

        // カタカナ→ひらがなへ
        targetText = toHiragana(targetText);

        // NGワードの読み込み
        if (ngWords == null || ngWords.length == 0) {
            // loadNgWords returns at once when the array is already set, so an empty array left by
            // a failed parse stays in place.
            loadNgWords(context);
        }

        // NGワードを含む場合
        for (String ngword : ngWords) {
            // Entries are compared as stored, without the normalization applied to the input, so
            // only words written in the normalized form can match.
            if (targetText.indexOf(ngword) != -1) {
                return true;
            }
        }

        // メールアドレスの場合
        if (isEmailAddress(targetText)) {
            return true;
        }

        // 電話番号の場合(十桁か、ハイフンなどで区切られた数字)
        if (isPhoneNumber(targetText)) {
            return true;
        }
        return false;
    }

    static public boolean isEmailAddress(String source) {
        // メールアドレスらしき文字列を含むかどうかを判定する
        Pattern regex = Pattern.compile("[!#-9A-~]+[@＠][a-zA-Z0-9-_]+\\.+[a-zA-Z0-9-_]+");
        // find succeeds anywhere in the text, so a match inside longer text counts. Either an
        // ASCII or a full-width at sign is accepted.
        Matcher matcher = regex.matcher(source);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    static public boolean isPhoneNumber(String source) {
        // The first pattern matches any run of ten digits. The second matches up to three groups
        // of one to four digits joined by ASCII punctuation, so strings like 12-34-56 or 12/34
        // count.
        Pattern regex = Pattern.compile("\\d{10}");
        Pattern regex2 = Pattern.compile("\\d{1,4}[!-\\/:-@\\[-`{-~]\\d{1,4}[!-\\/:-@\\[-`{-~]?\\d{1,4}");
        Matcher matcher = regex.matcher(source);
        Matcher matcher2 = regex2.matcher(source);
        if (matcher.find() || matcher2.find()) {
            return true;
        }
        return false;
    }

    // 半角カナ・記号を対応する全角文字に変換する。対応がない文字はそのまま返す。
    static private char toFullWidthKatakana(char ch) {
        // Looks the character up in the first table and, when it is found, returns the character
        // at the same index of the second table. The two tables must keep the same length and
        // order.
        int index = "\uff71\uff72\uff73\uff74\uff75\uff67\uff68\uff69\uff6a\uff6b\uff76\uff77\uff78\uff79\uff7a\uff7b\uff7c\uff7d\uff7e\uff7f\uff80\uff81\uff82\uff6f\uff83\uff84\uff85\uff86\uff87\uff88\uff89\uff8a\uff8b\uff8c\uff8d\uff8e\uff8f\uff90\uff91\uff92\uff93\uff94\uff95\uff96\uff6c\uff6d\uff6e\uff97\uff98\uff99\uff9a\uff9b\uff9c\uff66\uff9d\uff70\uff9e\uff9f\uff64\uff61"
                .indexOf(ch);
        return index >= 0
                ? "\u30a2\u30a4\u30a6\u30a8\u30aa\u30a1\u30a3\u30a5\u30a7\u30a9\u30ab\u30ad\u30af\u30b1\u30b3\u30b5\u30b7\u30b9\u30bb\u30bd\u30bf\u30c1\u30c4\u30c3\u30c6\u30c8\u30ca\u30cb\u30cc\u30cd\u30ce\u30cf\u30d2\u30d5\u30d8\u30db\u30de\u30df\u30e0\u30e1\u30e2\u30e4\u30e6\u30e8\u30e3\u30e5\u30e7\u30e9\u30ea\u30eb\u30ec\u30ed\u30ef\u30f2\u30f3\u30fc\u309b\u309c\u3001\u3002"
                .charAt(index) : ch;
    }

    static private String normalizeAlphanumeric(String source) {
        // Only full-width letters are shifted, by a fixed offset: 0xFF42 - 0xFF41 + 0x61 = 0x62.
        // Digits and all other characters pass through unchanged.
        StringBuffer trans = new StringBuffer(source);

        for (int i = 0; i < trans.length(); i++) {
            char ch = trans.charAt(i);
            if (ch >= (char) 0xFF41 && ch <= (char) 0xFF5A) {
                // 全角小文字→半角小文字 a
                trans.setCharAt(i, (char) (ch - 0xFF41 + 0x61));
            } else if (ch >= (char) 0xFF21 && ch <= (char) 0xFF3A) {
                // 全角大文字→半角大文字 A
                trans.setCharAt(i, (char) (ch - 0xFF21 + 0x41));
            }
        }

        // 大文字小文字の区別をなくすため、最終的にはすべて大文字に統一してしまう
        return trans.toString().toUpperCase();
    }

    static private String toHiragana(String source) {
        StringBuffer hiragana = new StringBuffer();
        // Voicing marks are merged before the katakana shift, so a base kana and its mark first
        // become one voiced character.
        String combined = combineDakuten(source);

        for (int i = 0; i < combined.length(); i++) {
            char ch = combined.charAt(i);
            // Each katakana in this range moves down by 0x60 (0x30A1 - 0x3041), so 0x30A2 becomes
            // 0x3042.
            if (ch >= (char) 0x30A0 && ch <= (char) 0x30FA) {
                // カタカナ→ひらがな ア→あ
                ch -= 0x30A1 - 0x3041;
            }
            hiragana.append(ch);
        }
        return hiragana.toString();
    }

    static private String replaceVuSound(String source) {
        // Runs after uppercasing, so the inserted VA stays uppercase. It handles both the single
        // full-width character and the half-width two-character form.
        return source.replace("ヴ", "VA").replace("ｳﾞ", "VA");
    }

    static private String combineDakuten(String source) {
        StringBuffer combined = new StringBuffer();
        for (int i = 0; i < source.length(); i++) {
            char ch = toFullWidthKatakana(source.charAt(i));
            // A voiced mark after a katakana replaces that katakana with the next code point, so
            // 0x30AB becomes 0x30AC. A semi-voiced mark adds two, so 0x30CF becomes 0x30D1. A mark
            // with no katakana before it is kept as it is.
            if ((char) ch == ('゛') && combined.length() >= 1
                    && (char) combined.charAt(combined.length() - 1) >= (char) 0x30A0 && (char) combined.charAt(combined.length() - 1) <= (char) 0x30FA) {
                // 濁点が来て直前がカタカナの場合、直前の文字の次のコードの文字にする
                ch = (char) (combined.charAt(combined.length() - 1) + 1);
                combined.deleteCharAt(combined.length() - 1);
            } else if (ch == ('゜') && combined.length() >= 1
                    && (char) combined.charAt(combined.length() - 1) >= (char) 0x30A0 && (char) combined.charAt(combined.length() - 1) <= (char) 0x30FA) {
                // 半濁点が来て直前がカタカナの場合、直前の文字の2つ後のコードの文字にする
                ch = (char) (combined.charAt(combined.length() - 1) + 2);
                combined.deleteCharAt(combined.length() - 1);
            } else {
                ch = toFullWidthKatakana(source.charAt(i));
            }

            combined.append(ch);
        }

        return combined.toString();
    }

    static private String removeSpaces(String source) {
        return source.replace(" ", "").replace("　","");
    }

    public static void loadNgWords(Context context) {
        // Returns early once any array is set, so the resource is parsed at most once while the
        // class stays loaded.
        if (ngWords != null) {
            return;
        }

        XmlResourceParser parser = context.getResources().getXml(XmlIds.ng_word);

        List<String> list = new ArrayList<String>();

        try {
            while (true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }

                if (eventType == XmlPullParser.START_TAG && "word".equals(parser.getName())) {
                    // A word tag is kept only when its very next event is text, so an empty word
                    // tag adds nothing.
                    if (parser.next() == XmlPullParser.TEXT) {
                        list.add(parser.getText());
                    }
                }
            }

            ngWords = list.toArray(new String[0]);
        } catch (XmlPullParserException e) {
            // On a parse or read error, the words collected so far are dropped and an empty array
            // is stored.
            ngWords = new String[0];
        } catch (IOException e) {
            ngWords = new String[0];
        } finally {
            parser.close();
        }
    }
}
