/*
 * Reads the bundled asset releasenote.json as text and parses it with Gson into a temporary object
 * of this same class. It then copies that object's five fields onto the instance being built, so
 * callers only need to construct the model with a context. The top-level flags and the title
 * describe the dialog. Each nested entry carries one version's date, text lines and display flags,
 * which the list adapter reads row by row.
 */
package com.sysazo.ui.fragment.contents.releasenote;

import android.content.Context;

import io.streams.StreamUtils;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * リリースノートデータ保持クラス
 */
public class ReleaseNoteDataModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 最新だけ表示するか */
    public boolean showsLatestReleaseNote = false;

    /** バージョンアップ毎の特別画像を表示するか */
    public boolean showsPromotionImage = false;

    /** リリースノートの上部にバージョンの文字を表示するか */
    public boolean showsLatestVersion = false;

    /** 各バージョンのリリースノート情報 */
    public List<ReleaseNoteData> releasenotes = null;

    /** ダイアログ上部のタイトルテキスト */
    public String title;

    public ReleaseNoteDataModel(Context context) {
        InputStream inputStream = StreamUtils.openAsset(context, "releasenote.json");
        String jsonString = StreamUtils.readToString(inputStream);

        // パースします。
        Gson gson = new Gson();
        // Gson builds this temporary object without running this constructor, so parsing does not
        // open the asset again. Keys missing from the JSON leave booleans false and references
        // null.
        ReleaseNoteDataModel self = gson.fromJson(jsonString, ReleaseNoteDataModel.class);
        this.showsLatestReleaseNote = self.showsLatestReleaseNote;
        this.showsPromotionImage = self.showsPromotionImage;
        this.showsLatestVersion = self.showsLatestVersion;
        this.releasenotes = self.releasenotes;
        this.title = self.title;
    }

    public class ReleaseNoteData implements Serializable {

        private static final long serialVersionUID = 1L;

        /** バージョン */
        public String version;

        /** 日付 */
        public String date;

        /** リリースノート詳細 */
        public List<String> items;

        /** プロモーション画像を表示するか */
        public boolean isShowPromotionImage = false;

        /** リリースノートの上部にバージョンの文字を表示するか */
        public boolean isShowVersion = false;

        /** プロモーション画像をクリック可能にするか */
        public boolean click = false;
    }
}
