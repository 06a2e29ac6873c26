/*
 * Reads categorized phrase lists from an XML resource into a static map shared by all callers.
 * getCategories parses only while the map is empty, then returns the same map object each time, so
 * a change one caller makes is seen by every later caller.
 */
package app.rail;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.common.collect.HashMapFactory;
import app.resource.XmlIds;

/**
 * 定型文をXMLファイルから読み込み、保持するクラス。
 */
public class WordCategoryLoader {

    private static Map<String, List<String>> categories = HashMapFactory.newHashMap();

    /**
     * 定型文が含まれたXMLリソースをパースする。
     * 
     * @param context コンテキスト
     */
    private static void parseCategories(Context context) {
        XmlResourceParser parser = context.getResources().getXml(XmlIds.custom_word);

        // パース
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                // The inner loop consumes events up to the matching end tag, so the outer loop
                // only sees category start tags here.
                if (name != null && "category".equals(name)) {
                    // A category without a name attribute is stored under an empty-string key.
                    String categoryName = "";
                    if (parser.getAttributeValue(null, "name") != null) {
                        categoryName = parser.getAttributeValue(null, "name");
                    }
                    ArrayList<String> words = new ArrayList<String>();
                    while (true) {
                        int eventType = parser.next();
                        if (eventType == XmlPullParser.END_TAG && "category".equals(parser.getName())) {
                            break;
                        }
                        if (eventType == XmlPullParser.START_TAG && "word".equals(parser.getName())) {
                            if (parser.next() == XmlPullParser.TEXT) {
                                words.add(parser.getText());
                            }
                        }
                    }
                    // A repeated category name replaces the earlier list.
                    categories.put(categoryName, words);
                }
            }
        } catch (XmlPullParserException e) {
            // 未処理
        } catch (IOException e) {
            // 未処理
        } finally {
            parser.close();
        }
    }

    /**
     * カテゴリーごとに分けられた定型文のマップを取得する。
     * xml定義の中のタグ"category"で指定された名前をキーにし、"word"で定義されている定型文を返す。
     * 
     * マップのサイズが0の場合、再度xmlファイルのパースを試みる。
     * 
     * @param context コンテキスト
     * @return 定型文のマップ
     */
    public static Map<String, List<String>> getCategories(Context context) {
        // Parsing repeats only while nothing has been stored. After an error partway through, the
        // categories read so far are returned and no further parse is tried.
        if (categories == null || categories.size() <= 0) {
            parseCategories(context);
        }
        return categories;
    }
}
