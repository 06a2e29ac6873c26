/*
 * Names every kind of dialog the app can show and maps each to an int index, its declaration
 * position, which fromIndex turns back into the constant.
 */
package com.sysazo.ui.dialog;

public enum DialogType {
    NONE,

    // 汎用系
    ERROR,
    PROGRESS,
    GPS_INVALIDITY,
    GPS_NOT_GET,
    APP_FINISH,

    // 強制アップデート
    FORCED_UPDATE,

    // GPS設定
    LOCATION_SETTING,

    // 投稿系
    CONFIRM_DELETE_REPORT,
    CONFIRM_MARK_NG_REPORT,

    // 初期確認
    IS_SHOW_CONFIRM_POST,

    // マイレール系
    RAIL_DELETE_CONFIRM,
    STATION_DELETE_CONFIRM,
    NO_MY_RAIL_REGISTRATION,

    // 投稿系
    IS_SHOW_CONFIRM_DEFAULT_POST_TYPE,

    ACCOUNT_GOOGLE_UNSUPPORTED,
    ACCOUNT_GOOGLE_PURCHASE_TERM,
    ACCOUNT_GOOGLE_PURCHASE_FAIL,         // 購入に失敗した場合
    ACCOUNT_GOOGLE_RESTORE_FAIL,        // リストアに失敗した場合
    ACCOUNT_GOOGLE_RESTORE_NO_ORDER,
    ACCOUNT_CHECK_CANCEL,              // キャンセルダイアログ
    OPINION_FAILURE,            // 意見箱送信に失敗

    INPUT_CHECK,

    BOOKMARK_REGISTRATION_LIMIT,

    INTRODUCTION,

    PASS_APPLI_INDUCTION,

    TUTORIAL_SHORTCUT,
    MY_RAIL_REGISTER;

    /**
     * The index is the ordinal, so inserting, removing or reordering constants shifts every later
     * index.
     */
    public int getIndex() {
        return ordinal();
    }

    /**
     * Linear scan over values(); fromIndex(1) gives ERROR, while a negative or too large index
     * returns NONE.
     */
    public static DialogType fromIndex(final int index) {
        for (DialogType type : DialogType.values()) {
            if (type.getIndex() == index) {
                return type;
            }
        }
        return NONE;
    }
}
