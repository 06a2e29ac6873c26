/*
 * Maps each drawer entry to its view ID, icon, label text and, where one exists, the Activity
 * class it opens. Callers look up an entry and read getActivityClass to build an Intent. Three
 * entries carry no class, so getActivityClass returns null for them. passThroughIntent returns its
 * Intent argument unchanged.
 */
package app.rail;

import android.content.Context;
import android.content.Intent;

import com.sysazo.ui.activity.AccountFunctionActivity;
import com.sysazo.ui.activity.HelpFunctionActivity;
import com.sysazo.ui.activity.NewsFunctionActivity;
import com.sysazo.ui.activity.ReportListFunctionActivity;
import com.sysazo.ui.activity.SettingsFunctionActivity;

import app.resource.DrawableIds;
import app.resource.StringIds;
import app.resource.ViewIds;

/**
 * ドロワージャーメニュー付きのActivityで利用されるIntentと、ドロワージャー項目とのマッピング情報。
 */
public class DrawerMenu {

    /**
     * ドロワージャーから選択する要素のIDとIntentの型のペアを表す。
     */
    public enum DrawerMenuItem {
        HOME(ViewIds.button_home,
                DrawableIds.ic_menu_home,
                StringIds.drawer_item_home,
                ReportListFunctionActivity.class),
        /**
         * ACCOUNT passes 0 as its icon resource, unlike the other entries.
         */
        ACCOUNT(ViewIds.drawer_layout_account,
                0,
                StringIds.drawer_item_account,
                AccountFunctionActivity.class),
        NEWS(ViewIds.button_info,
                DrawableIds.ic_menu_info,
                StringIds.drawer_item_info,
                NewsFunctionActivity.class),
        SETTINGS(ViewIds.button_settings,
                DrawableIds.ic_menu_settings,
                StringIds.drawer_item_settings,
                SettingsFunctionActivity.class),
        HELP(ViewIds.button_help,
                DrawableIds.ic_menu_help,
                StringIds.drawer_item_help,
                HelpFunctionActivity.class),
        /**
         * SMARTPASS, TRANSFER and TRANSFER_SMARTPASS have a null activityClass, so code that
         * builds an Intent from getActivityClass must check for null first.
         */
        SMARTPASS(ViewIds.button_smartpass,
                DrawableIds.icon_smartpass,
                StringIds.drawer_item_smartpass_link_main_text,
                null),
        TRANSFER(ViewIds.button_transfer,
                DrawableIds.icon_transfer,
                StringIds.drawer_item_transfer_link_main_text,
                null),
        TRANSFER_SMARTPASS(ViewIds.button_transfer_smartpass,
                DrawableIds.icon_transfer_smartpass,
                StringIds.drawer_item_transfer_smartpass_link_main_text,
                null),
        ;

        /**
         * These fields are assigned only in the constructor, so each constant's values stay fixed.
         */
        private int viewId;
        private int iconResId;
        private int textResId;
        private Class<?> activityClass;

        DrawerMenuItem(int viewId, int iconResId, int textResId, Class<?> activityClass) {
            this.viewId = viewId;
            this.iconResId = iconResId;
            this.textResId = textResId;
            this.activityClass = activityClass;
        }

        public int getTextResId() {
            return textResId;
        }

        public Class<?> getActivityClass() {
            return activityClass;
        }

        /**
         * Returns the view ID given to the constructor, not the ordinal.
         */
        public int getId() {
            return viewId;
        }
    }

    /**
     * 渡されたIntentをそのまま返す。
     *
     * @param context      コンテキスト
     * @param beforeIntent 元のIntent
     * @return 元のIntent
     */
    public static Intent passThroughIntent(Context context, Intent beforeIntent) {
        // The context is never read, and the same Intent object comes back, so any change to the
        // result also changes the argument.
        return beforeIntent;
    }
}
