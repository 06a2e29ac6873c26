/*
 * Wraps PrefsUtil with typed getters and setters for the app's saved settings, profile, lists and
 * flags. The nested enums supply both the preference store names (PrefFile) and the key names, and
 * every call passes a constant's toString(), so the constant names themselves are the stored
 * identifiers. Object values such as the profile, the rail and station lists and the last post are
 * turned into JSON with JsonUtil on write and parsed back on read. Each getter supplies its own
 * default for a missing key. Some reads change stored data: getProfile rewrites the profile into
 * one JSON entry, and the take methods reset a list position to 0.
 */
package app.pref;

import android.content.Context;

import app.rail.DateUtil;
import app.rail.DebugLog;
import app.rail.DrawerMenu.DrawerMenuItem;
import app.rail.JsonUtil;
import app.rail.PrefsUtil;
import app.util.StringUtils;
import app.resource.StringIds;

import com.sysazo.property.SmartPassChecker;
import com.sysazo.value.MyStationValueList;
import com.sysazo.value.MyTrainValueList;
import com.sysazo.value.PostCongestionValue;
import com.sysazo.value.ProfileValue;
import com.sysazo.value.ReportType;
import com.sysazo.value.TrainStationValueList;

import java.util.Date;

/**
 * All members are static and hold no fields; the Context given to each call is only passed on to
 * PrefsUtil and the other helpers, so the stored preferences are the only shared state.
 */
public class PrefConfigHelper {
    /**
     * Each constant name becomes a preference store name through toString(), so renaming one
     * points every accessor at a new, empty store and leaves the old data unread. A key is only
     * found again when it is read from the same PrefFile it was written to.
     */
    public enum PrefFile {
        CONFIG_APP,
        CONFIG_SETTINGS,
        PERSONAL,
        DATA,
        LOCATION,
        SHORT_URL,
        STATUS_PARAM,
        NOTIFICATION,
        WIDGET,
        START_UP_COUNT,
        COPIED_DATABASE_VERSION,
        AUTH_SUCCESS_DATE,
        MY_SETTING_HINT,
        MY_SETTING_TUTORIAL,
        MY_RAIL_REGISTER_DIALOG,
        REMIND_NOTIFICATION,
        PASS_APPLI_INDUCTION,
    }

    /**
     * Key names used in the CONFIG_APP store, except AUTH_SUCCESS_DATE, which the accessors read
     * and write in the separate AUTH_SUCCESS_DATE store. As with PrefFile, the constant name is
     * the stored key, so a rename loses existing values.
     */
    public enum AppConfigKey {
        // UUID
        UNIQUE_ID,
        // 暗号化UUID
        ENCRYPT_UNIQUE_ID,
        // 暗号化ナビタイムID
        ENCRYPT_SYSAZO_ID,
        // 暗号化有効日時
        ENCRYPT_EXPIRE,
        // 前回ログイン状態
        LAST_MEMBER_FLAG,
        // 最後に表示したタイムラインタブ
        LAST_TIMELINE_TAB,
        // ドロワートップ画面で、前回選択していたメニュー項目
        LAST_MENU_POSITION,
        // バージョン情報
        VERSION_CODE,
        // 路線情報タブに路線コードを表示するか
        SHOW_RAIL_CODE,
        // 路線情報タブに事業者名を表示するか
        SHOW_RAIL_NAME,
        // 路線情報タブに路線方向を表示するか
        SHOW_DIRECTION,
        // リファラー
        REFERRER,
        // お知らせバージョン
        NEWS_VERSION,
        // お知らせ更新有無
        NEWS_UPDATE,
        // お知らせダイアログファイル名
        NEWS_DIALOG_FILE,
        // お知らせダイアログ更新有無
        NEWS_DIALOG_FILE_UPDATE,
        // タイムラインの再読み込みフラグ
        REFRESH_TIMELINE,
        // 認証成功日時
        AUTH_SUCCESS_DATE,
        // 紹介ダイアログを表示するかどうかのフラグ
        SHOW_INTRODUCTION_DIALOG,
        // マイ路線登録のダイアログを表示するかどうかのフラグ
        SHOW_MY_RAIL_REGISTER_DIALOG,
        // パスアプリ新規登録文言を表示するかのフラグ
        PASS_APPLI_INDUCTION,
        // リマインド通知をするかどうかのフラグ
        REMIND_NOTIFICATION_ENABLE,
        // 通知をおこなう曜日
        REMIND_NOTIFICATION_SETTING_DAY,
        // 通知をおこなう時間
        REMIND_NOTIFICATION_SETTING_HOUR,
        // 通知をおこなう分
        REMIND_NOTIFICATION_SETTING_MINUTE,
    }

    /**
     * Keys in the PERSONAL store. PROFILE holds the whole profile as JSON, and within this class
     * the other keys are only read by getProfile as a fallback when PROFILE is empty.
     */
    public enum PersonalKey {
        // プロフィール情報
        PROFILE,
        // メールアドレス
        MAIL,
        // ログインID
        LOGIN_ID,
        // パスワード
        PASSWORD,
        // ニックネーム
        NICK_NAME,
        // 居住地域
        AREA,
        // 年齢
        AGE,
        // 性別
        SEX,
        // つぶやき
        COMMENT,
        // 画像種類
        IMAGE_TYPE,
        // Twitterユーザ名
        TW_USER_ID,
    }

    /**
     * Keys in the CONFIG_SETTINGS store; MY_RAIL and MY_STATION hold JSON lists, and the other
     * keys with accessors here hold booleans.
     */
    public enum SettingsKey {
        // 投稿確認ダイアログ表示設定
        POST_CONFIRM,
        // マイ路線設定
        MY_RAIL,
        // マイ駅設定
        MY_STATION,
        // ログイン状態
        IS_LOGIN,
        // Twitterログイン状態
        IS_TWITTER_LOGIN,
        // Twitter投稿設定
        TW_POST,
        // マイ路線からの投稿を既定値にするかどうか
        IS_DEFAULT_REPORT_POST_TYPE_MY_RAIL,
        // 既定の投稿情報（駅・路線）確認ダイアログの表示設定
        NEED_CONFIRM_DEFAULT_REPORT_POST_TYPE,
        // スマートパスユーザ（プレミアムユーザ）
        PREMIUM_USER,
        /**
         * Has the same name as NotificationKey.IS_NEED_OFFICIAL_TRAIN_INFO, so both give the same
         * key string and only stay apart when they are stored in different PrefFile stores.
         */
        IS_NEED_OFFICIAL_TRAIN_INFO,
    }

    /**
     * Keys in the DATA store: a report list string, JSON for the station input history and the
     * last post, and integer list positions.
     */
    public enum DataKey {
        // レポートリスト
        REPORT_LIST,
        // 駅名の入力履歴
        INPUT_HISTORY_RAIL_STATION,
        // 前回混雑度報告データ
        LAST_POST_DATA,
        // マイ路線/マイ駅/全国タブのリストポジションを保存する（1度だけ読み出せる形にしている）
        LIST_POSITION_NATIONAL,
        /**
         * Like LIST_POSITION_NATIONAL, read through a take method that resets the value to 0 after
         * reading it.
         */
        LIST_POSITION_RAIL,
        LIST_POSITION_STATION,
    }

    /**
     * Keys in the NOTIFICATION store; within this class only SHOW_NUM and SHOW_NUM_OFFICIAL have
     * accessors, and both are written as ints.
     */
    public enum NotificationKey{
        SHOW_NUM,
        SHOW_NUM_OFFICIAL,
        PAYLOAD_ID,
        TOKEN,
        TOKEN_TYPE,

        IS_NEED_OFFICIAL_TRAIN_INFO,
    }

    public enum WidgetKey {
        /** ウイジット更新中 */
        IS_RUNNING,
        /** アプリがウイジット利用を許可しているか */
        IS_AUTHORIZED,
    }

    /**
     * Its only key is used in the MY_SETTING_TUTORIAL store.
     */
    public enum TutorialKey{
        HAS_SHOWN,
    }
    /**
     * Parses the stored enum name with ReportType.valueOf and defaults to NATIONAL when unset. A
     * stored string that is not a current ReportType constant name makes valueOf throw
     * IllegalArgumentException, so renaming a ReportType constant breaks reading tabs saved under
     * the old name.
     */
    public static ReportType getLastTimelineTab(Context context){
        return ReportType.valueOf(PrefsUtil.getStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.LAST_TIMELINE_TAB.toString(), ReportType.NATIONAL.name()));
    }
    
    public static void setNeedConfirmDefaultReportPostType(Context context, boolean isNeedConfirm) {
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.NEED_CONFIRM_DEFAULT_REPORT_POST_TYPE.toString(), isNeedConfirm);
    }
    
    /**
     * Defaults to true, so the confirmation is requested until
     * setNeedConfirmDefaultReportPostType(false) has been stored.
     */
    public static boolean isNeedConfirmDefaultReportPostType(Context context) {
        return PrefsUtil.getBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.NEED_CONFIRM_DEFAULT_REPORT_POST_TYPE.toString(), true);
    }
    
    public static boolean isDefaultReportPostTypeMyRail(Context context) {
        return PrefsUtil.getBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.IS_DEFAULT_REPORT_POST_TYPE_MY_RAIL.toString(), false);
    }
    
    public static void setDefaultReportPostTypeMyRail(Context context, boolean isMyRail) {
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.IS_DEFAULT_REPORT_POST_TYPE_MY_RAIL.toString(), isMyRail);
    }
    
    /**
     * Stores the enum's name(), which getLastMenuPosition turns back into a constant with valueOf;
     * a null item throws NullPointerException here.
     */
    public static void setLastMenuPosition(Context context, DrawerMenuItem drawerMenuItem) {
        PrefsUtil.putStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.LAST_MENU_POSITION.toString(), drawerMenuItem.name());
    }
    
    /**
     * @return 前回表示したドロワーメニュー項目。（未設定の場合、ホームタブ）
     */
    public static DrawerMenuItem getLastMenuPosition(Context context) {
        // Same valueOf round trip as getLastTimelineTab: an unset value yields HOME, and a stored
        // name with no matching constant throws IllegalArgumentException.
        return DrawerMenuItem.valueOf(PrefsUtil.getStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.LAST_MENU_POSITION.toString(), DrawerMenuItem.HOME.name()));
    }
    
    /**
     * Returns the JSON-parsed profile when PROFILE is set; otherwise it builds one from the
     * separate per-field keys and writes it back, so later calls take the JSON path.
     */
    public static ProfileValue getProfile(Context context) {
        String pref = PrefsUtil.getStringPref(context, PrefFile.PERSONAL.toString(), PersonalKey.PROFILE.toString(), "");
        ProfileValue res;
        if (!StringUtils.isEmpty(pref)) {
            res = JsonUtil.fromJson(pref, ProfileValue.class);
        } else {
            // 旧形式の個別キーから読み込み、PROFILEとして保存し直す
            res = new ProfileValue();
            res.setMail(PrefsUtil.getStringPref(context, PrefFile.PERSONAL.toString(), PersonalKey.MAIL.toString(), ""));
            res.setLoginId(PrefsUtil.getStringPref(context, PrefFile.PERSONAL.toString(),
                    PersonalKey.LOGIN_ID.toString(), ""));
            res.setPassword(PrefsUtil.getStringPref(context, PrefFile.PERSONAL.toString(),
                    PersonalKey.PASSWORD.toString(), ""));
            res.setNickname(PrefsUtil.getStringPref(context, PrefFile.PERSONAL.toString(),
                    PersonalKey.NICK_NAME.toString(), ""));
            // Unlike the other fields, a missing area falls back to a localized resource string
            // rather than an empty string.
            res.setArea(PrefsUtil.getStringPref(context, PrefFile.PERSONAL.toString(), PersonalKey.AREA.toString(),
                    context.getResources().getString(StringIds.common_unknown_hyphen)));
            // AGE is stored as an int and turned into its decimal string, so a missing age becomes
            // "0"; SEX likewise defaults to the string "0".
            res.setGeneration(String.valueOf(PrefsUtil.getIntPref(context, PrefFile.PERSONAL.toString(),
                    PersonalKey.AGE.toString(), 0)));
            res.setSex(PrefsUtil.getStringPref(context, PrefFile.PERSONAL.toString(), PersonalKey.SEX.toString(), "0"));
            res.setMessage(PrefsUtil.getStringPref(context, PrefFile.PERSONAL.toString(),
                    PersonalKey.COMMENT.toString(), ""));
            res.setImageType(PrefsUtil.getStringPref(context, PrefFile.PERSONAL.toString(),
                    PersonalKey.IMAGE_TYPE.toString(), ""));
            res.setTwUserId(PrefsUtil.getStringPref(context, PrefFile.PERSONAL.toString(),
                    PersonalKey.TW_USER_ID.toString(), ""));

            // Runs even when none of the per-field keys exist, so the first call with no saved
            // data stores a profile made entirely of defaults, and PROFILE is non-empty from then
            // on.
            PrefConfigHelper.setProfile(context, res);
        }
        return res;
    }
    
    /**
     * Empty or missing JSON yields a new empty list without calling JsonUtil, so this branch never
     * returns null; for a non-empty value the result is whatever JsonUtil.fromJson produces.
     */
    public static MyTrainValueList getMyRail(Context context) {
        String json = PrefsUtil.getStringPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.MY_RAIL
                .toString(), "");
        if (StringUtils.isEmpty(json)) {
            return new MyTrainValueList();
        }
        return JsonUtil.fromJson(json, MyTrainValueList.class);
    }
    
    /**
     * Same empty-to-new-list fallback as getMyRail, for the station list.
     */
    public static MyStationValueList getMyStation(Context context) {
        String json = PrefsUtil.getStringPref(context, PrefFile.CONFIG_SETTINGS.toString(),
                SettingsKey.MY_STATION.toString(), "");
        if (StringUtils.isEmpty(json)) {
            return new MyStationValueList();
        }
        return JsonUtil.fromJson(json, MyStationValueList.class);
    }
    
    public static PostCongestionValue getLastPostData(Context context) {
        String json = PrefsUtil.getStringPref(context, PrefFile.DATA.toString(), DataKey.LAST_POST_DATA.toString(),
                "");
        // Passes the raw string to fromJson even when it is empty and relies on the null check
        // below, so callers get a non-null PostCongestionValue whenever fromJson returns null; a
        // registertime stamped by setLastPostData comes back with it.
        PostCongestionValue data = JsonUtil.fromJson(json, PostCongestionValue.class);
        if (data == null) {
            return new PostCongestionValue();
        }
        return data;
    }
    
    public static TrainStationValueList getInputHistoryRailStations(Context context) {
        String json = PrefsUtil.getStringPref(context, PrefFile.DATA.toString(),
                DataKey.INPUT_HISTORY_RAIL_STATION.toString(), "");
        DebugLog.debug(context, "PrefConfigHelpergetInputHistoryRailStationValues", json);
        // There is no empty-string or null fallback here: the result is exactly what
        // JsonUtil.fromJson returns for the stored string, including when nothing has been saved.
        return JsonUtil.fromJson(json, TrainStationValueList.class);
    }
    
    /**
     * Reads the saved position and at once overwrites it with 0, so each saved value is returned
     * once: after setListPositionNational(context, 15), the first call returns 15 and the next
     * returns 0. A missing key also gives 0.
     */
    public static int takeListPositionNational(Context context) {
        int position = PrefsUtil.getIntPref(context, PrefFile.DATA.toString(), DataKey.LIST_POSITION_NATIONAL.toString
                (), 0);
        PrefConfigHelper.setListPositionNational(context, 0);
        return position;
    }
    
    /**
     * One-shot read-and-reset like takeListPositionNational, for the rail list position.
     */
    public static int takeListPositionRail(Context context) {
        int position = PrefsUtil.getIntPref(context, PrefFile.DATA.toString(), DataKey.LIST_POSITION_RAIL.toString(), 0);
        PrefConfigHelper.setListPositionRail(context, 0);
        return position;
    }
    
    /**
     * One-shot read-and-reset like takeListPositionNational, for the station list position.
     */
    public static int takeListPositionStation(Context context) {
        int position = PrefsUtil
                .getIntPref(context, PrefFile.DATA.toString(), DataKey.LIST_POSITION_STATION.toString(), 0);
        PrefConfigHelper.setListPositionStation(context, 0);
        return position;
    }
    
    public static void setVersionCode(Context context, int value) {
        PrefsUtil.putIntPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.VERSION_CODE.toString(), value);
    }
    
    public static void setNewsVersion(Context context, int value) {
        PrefsUtil.putIntPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.NEWS_VERSION.toString(), value);
    }

    /**
     * A null value is ignored and leaves any earlier ID in place; getUniqueId returns "" until an
     * ID is stored.
     */
    public static void setUniqueId(Context context, String value) {
        if(value != null) {
            PrefsUtil.putStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.UNIQUE_ID.toString(), value);
        }
    }

    /**
     * Same null guard as setUniqueId, so a null value keeps the earlier encrypted ID.
     */
    public static void setEncryptUniqueId(Context context, String value) {
        if(value != null) {
            PrefsUtil.putStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.ENCRYPT_UNIQUE_ID.toString(), value);
        }
    }

    /**
     * Has no null guard, so the value goes to PrefsUtil as given.
     */
    public static void setEncryptSysazoId(Context context, String value) {
        PrefsUtil.putStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.ENCRYPT_SYSAZO_ID.toString(), value);
    }

    public static String getUniqueId(Context context) { 
        return PrefsUtil.getStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.UNIQUE_ID.toString(), "");
    }

    public static String getEncryptUniqueId(Context context) {
        return PrefsUtil.getStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.ENCRYPT_UNIQUE_ID.toString(), "");
    }

    public static String getEncryptSysazoId(Context context) {
        return PrefsUtil.getStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.ENCRYPT_SYSAZO_ID.toString(), "");
    }

    /**
     * Stored as a string exactly as given; this class neither parses nor compares it.
     */
    public static void setEncryptExpire(Context context, String value) {
        PrefsUtil.putStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.ENCRYPT_EXPIRE.toString(), value);
    }

    public static String getEncryptExpire(Context context) {
        return PrefsUtil.getStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.ENCRYPT_EXPIRE.toString(), "");
    }

    public static void setTwitterLogin(Context context, boolean value) {
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.IS_TWITTER_LOGIN.toString(),
                value);
    }

    /**
     * A null list is ignored, so the saved list is not overwritten; otherwise the whole list is
     * replaced by its JSON form, which getMyStation parses back.
     */
    public static void setMyStation(Context context, MyStationValueList listValue) {
        if (listValue == null) {
            return;
        }
        String json = JsonUtil.toJson(listValue);
        PrefsUtil.putStringPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.MY_STATION.toString(), json);
    }

    /**
     * Same null guard and whole-list JSON replacement as setMyStation, read back by getMyRail.
     */
    public static void setMyRail(Context context, MyTrainValueList listValue) {
        if (listValue == null) {
            return;
        }
        String json = JsonUtil.toJson(listValue);
        PrefsUtil.putStringPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.MY_RAIL.toString(), json);
    }

    public static void setLastMemberFlag(Context context, String value) {
        PrefsUtil.putStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.LAST_MEMBER_FLAG.toString(),
                value);
    }

    /**
     * Removes the key instead of writing a value, so getLastMemberFlag returns its "" default
     * afterwards.
     */
    public static void clearLastMemberFlag(Context context) {
        PrefsUtil.removePref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.LAST_MEMBER_FLAG.toString());
    }

    public static String getLastMemberFlag(Context context) {
        return PrefsUtil.getStringPref(context, PrefFile.CONFIG_APP.toString(),
                AppConfigKey.LAST_MEMBER_FLAG.toString(), "");
    }

    /**
     * Null removes the key rather than storing anything, so getReferrer then returns its ""
     * default.
     */
    public static void setReferrer(Context context, String value) {
        if (value != null) {
            PrefsUtil.putStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.REFERRER.toString(), value);
        } else {
            PrefsUtil.removePref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.REFERRER.toString());
        }
    }

    public static String getReferrer(Context context) {
        return PrefsUtil
                .getStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.REFERRER.toString(), "");
    }

    public static void setNotificationShowNum(Context context, int showNum) {
        PrefsUtil.putIntPref(context, PrefFile.NOTIFICATION.toString(), NotificationKey.SHOW_NUM.toString(), showNum);
    }
    
    public static void setNotificationShowNumOfficial(Context context, int showNum) {
        PrefsUtil.putIntPref(context, PrefFile.NOTIFICATION.toString(), NotificationKey.SHOW_NUM_OFFICIAL.toString(),
                showNum);
    }
    
    /**
     * Stores name() for getLastTimelineTab's valueOf; a null reportType throws
     * NullPointerException.
     */
    public static void setLastTimelineTab(Context context, ReportType reportType) {
        PrefsUtil.putStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.LAST_TIMELINE_TAB.toString(),
                reportType.name());
    }
    
    /**
     * Null is ignored; otherwise the list's JSON is logged through DebugLog and then replaces the
     * previous history as a whole.
     */
    public static void setInputHistoryRailStations(Context context, TrainStationValueList railStations) {
        if (railStations == null)
            return;
        String json = JsonUtil.toJson(railStations);
        DebugLog.debug(context, "PrefConfigHelpersetInputHistoryRailStationValues", json);
        PrefsUtil.putStringPref(context, PrefFile.DATA.toString(), DataKey.INPUT_HISTORY_RAIL_STATION.toString(),
                json);
    }
    
    public static void setPostConfirm(Context context, boolean value) {
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.POST_CONFIRM.toString(),
                value);
    }
    
    /**
     * Stamps the value with the current time through DateUtil.format before turning it into JSON,
     * so the caller's object is changed and the stored JSON carries the save time; null is
     * ignored.
     */
    public static void setLastPostData(Context context, PostCongestionValue value) {
        if (value == null)
            return;
        value.setRegistertime(DateUtil.format(new Date()));
        String json = JsonUtil.toJson(value);
        PrefsUtil.putStringPref(context, PrefFile.DATA.toString(), DataKey.LAST_POST_DATA.toString(), json);
    }
    
    /**
     * Writes the profile as a single JSON entry under PROFILE, which getProfile reads and also
     * writes through this method after rebuilding from the per-field keys; null is ignored.
     */
    public static void setProfile(Context context, ProfileValue profile) {
        if (profile == null) {
            return;
        }
        String json = JsonUtil.toJson(profile);
        PrefsUtil.putStringPref(context, PrefFile.PERSONAL.toString(), PersonalKey.PROFILE.toString(), json);
    }
    
    public static void setTwPost(Context context, boolean value) {
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.TW_POST.toString(), value);
    }

    /**
     * Writes into the AUTH_SUCCESS_DATE store, not CONFIG_APP, although the key comes from
     * AppConfigKey; null is ignored.
     */
    public static void setAuthSuccessDate(Context context, String date) {
        if (date != null) {
            PrefsUtil.putStringPref(context, PrefFile.AUTH_SUCCESS_DATE.toString(),
                    AppConfigKey.AUTH_SUCCESS_DATE.toString(), date);
        }
    }

    /**
     * Defaults to null rather than "", so a caller can tell an unset date with a null check.
     */
    public static String getAuthSuccessDate(Context context) {
        return PrefsUtil
                .getStringPref(context, PrefFile.AUTH_SUCCESS_DATE.toString(),
                        AppConfigKey.AUTH_SUCCESS_DATE.toString(), null);
    }

    public static void setRefreshTimeline(Context context, boolean value) {
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.REFRESH_TIMELINE.toString(),
                value);
    }

    public static boolean isRefreshTimeline(Context context) {
        return PrefsUtil
                .getBooleanPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.REFRESH_TIMELINE.toString(),
                        false);
    }

    public static void setNewsUpdate(Context context, boolean value) {
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.NEWS_UPDATE.toString(), value);
    }

    public static void setNewsDialogFile(Context context, String value) {
        PrefsUtil.putStringPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.NEWS_DIALOG_FILE.toString(),
                value);
    }

    public static void setNewsDialogFileUpdate(Context context, boolean value) {
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_APP.toString(),
                AppConfigKey.NEWS_DIALOG_FILE_UPDATE.toString(), value);
    }

    /**
     * Saves a position that takeListPositionNational returns once before resetting it to 0.
     */
    public static void setListPositionNational(Context context, int value) {
        PrefsUtil.putIntPref(context, PrefFile.DATA.toString(), DataKey.LIST_POSITION_NATIONAL.toString(), value);
    }

    public static void setListPositionRail(Context context, int position) {
        PrefsUtil.putIntPref(context, PrefFile.DATA.toString(), DataKey.LIST_POSITION_RAIL.toString(), position);
    }

    public static void setListPositionStation(Context context, int position) {
        PrefsUtil.putIntPref(context, PrefFile.DATA.toString(), DataKey.LIST_POSITION_STATION.toString(), position);
    }

    /**
     * Does nothing while SmartPassChecker.isSmartPass reports true; isPremiumUser ignores the
     * stored flag in that case, so the flag only takes effect otherwise.
     */
    public static void setPremiumUser(Context context, boolean value) {
        if (SmartPassChecker.isSmartPass(context)) {
            return;
        }
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.PREMIUM_USER.toString(),
                value);
    }

    public static void setShowIntroductionDialog(Context context, boolean value) {
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_APP.toString(),
                AppConfigKey.SHOW_INTRODUCTION_DIALOG.toString(), value);
    }

    /**
     * Values that StringUtils.isEmpty treats as empty are ignored, so this method cannot blank a
     * saved report list; getReportList returns "" until something is stored.
     */
    public static void setReportList(Context context, String value) {
        if (!StringUtils.isEmpty(value)) {
            PrefsUtil.putStringPref(context, PrefFile.DATA.toString(), DataKey.REPORT_LIST.toString(), value);
        }
    }

    /**
     * The isReportPost argument is stored as the IS_LOGIN flag that isLoggedIn reads.
     */
    public static void setLoggedIn(Context context, boolean isReportPost) {
        PrefsUtil.putBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.IS_LOGIN.toString(),
                isReportPost);
    }

    public static boolean isLoggedIn(Context context) {
        return PrefsUtil.getBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.IS_LOGIN.toString(),
                false);
    }

    public static String getReportList(Context context) {
        return PrefsUtil.getStringPref(context, PrefFile.DATA.toString(), DataKey.REPORT_LIST.toString(), "");
    }

    /**
     * Defaults to true, so the post confirmation applies until setPostConfirm(false) is saved.
     */
    public static boolean isPostConfirm(Context context) {
        return PrefsUtil.getBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.POST_CONFIRM
                .toString(), true);
    }

    public static boolean isTwPost(Context context) {
        return PrefsUtil.getBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.TW_POST.toString(),
                false);
    }

    /**
     * SmartPassChecker takes priority: when it reports true, the result is true without reading
     * the store; otherwise it is the stored flag, with false as the default.
     */
    public static boolean isPremiumUser(Context context) {
        if (SmartPassChecker.isSmartPass(context)) {
            return true;
        }
        return PrefsUtil.getBooleanPref(context, PrefFile.CONFIG_SETTINGS.toString(), SettingsKey.PREMIUM_USER
                .toString(), false);
    }

    public static boolean isNewsDialogFileUpdate(Context context) {
        return PrefsUtil.getBooleanPref(context, PrefFile.CONFIG_APP.toString(),
                AppConfigKey.NEWS_DIALOG_FILE_UPDATE.toString(), false);
    }

    public static boolean isShowIntroductionDialog(Context context) {
        return PrefsUtil.getBooleanPref(context, PrefFile.CONFIG_APP.toString(),
                AppConfigKey.SHOW_INTRODUCTION_DIALOG.toString(), false);
    }

    /**
     * Read from the MY_SETTING_TUTORIAL store under HAS_SHOWN; it stays false until
     * setTutorialShown(true) is stored.
     */
    public static boolean isTutorialShown(Context context) {
        return PrefsUtil.getBooleanPref(context, PrefFile.MY_SETTING_TUTORIAL.toString(), TutorialKey.HAS_SHOWN.toString(), false);
    }

    public static void setTutorialShown(Context context, boolean shown) {
        PrefsUtil.putBooleanPref(context, PrefFile.MY_SETTING_TUTORIAL.toString(), TutorialKey.HAS_SHOWN.toString(), shown);
    }

    /**
     * Defaults to true, so the widget counts as authorized until false is explicitly stored under
     * IS_AUTHORIZED.
     */
    public static boolean isWidgetAuthorized(Context context) {
        return PrefsUtil.getBooleanPref(context, PrefFile.WIDGET.toString(), WidgetKey.IS_AUTHORIZED.toString(), true);
    }

    public static void setWidgetRunning(Context context, boolean isRunning) {
        PrefsUtil.putBooleanPref(context, PrefFile.WIDGET.toString(), WidgetKey.IS_RUNNING.toString(), isRunning);
    }
    
    /**
     * Defaults to -1 rather than 0, so a missing entry can be told apart from a stored code of 0.
     */
    public static int getVersionCode(Context context) {
        return PrefsUtil.getIntPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.VERSION_CODE.toString(), -1);
    }

    /**
     * Defaults to 0 when setNewsVersion has never stored a value.
     */
    public static int getNewsVersion(Context context) {
        return PrefsUtil.getIntPref(context, PrefFile.CONFIG_APP.toString(), AppConfigKey.NEWS_VERSION.toString(), 0);
    }

    public static String getNewsDialogFile(Context context) {
        return PrefsUtil.getStringPref(context, PrefFile.CONFIG_APP.toString(),
                AppConfigKey.NEWS_DIALOG_FILE.toString(), "");
    }
}
