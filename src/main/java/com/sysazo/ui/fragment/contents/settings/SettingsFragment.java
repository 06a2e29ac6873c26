/*
 * Settings page with three check box rows backed by preferences. Each box is loaded from its
 * preference, and every state change is written straight back through applySettingValue, keyed by
 * the box's view id. Tapping a row toggles its box, except the Twitter row: its box is enabled
 * only when logged in, and otherwise the row opens a dialog instead. The Twitter row is bound
 * again on every resume, so a login made elsewhere shows up.
 */
package com.sysazo.ui.fragment.contents.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.pref.PrefConfigHelper;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import com.sysazo.twitter.TwitterUtils;
import com.sysazo.ui.base.page.BasePageFragment;

public class SettingsFragment extends BasePageFragment {

    /**
     * Maps a check box id to its stored preference; any other id reads as false.
     */
    private boolean isSettingChecked(int resId) {
        boolean result = false;
        if (resId == ViewIds.settings_post_confirm_cb) {
            result = PrefConfigHelper.isPostConfirm(getBaseActivity());
        } else if (resId == ViewIds.settings_post_twitter_confirm_cb) {
            result = PrefConfigHelper.isTwPost(getBaseActivity());
        } else if (resId == ViewIds.settings_is_default_report_post_type_my_rail_cb) {
            result = PrefConfigHelper.isDefaultReportPostTypeMyRail(getBaseActivity());
        }
        return result;
    }

    /**
     * 設定画面バインダー
     * @param rootView rootView
     */
    private void bindSettingViews(View rootView) {
        bindCheckBox(rootView, ViewIds.settings_post_confirm, ViewIds.settings_post_confirm_cb);
        bindTwitterCheckBox(rootView, ViewIds.settings_post_twitter, ViewIds.settings_post_twitter_confirm_cb);
        bindCheckBox(rootView, ViewIds.settings_is_default_report_post_type_my_rail, ViewIds.settings_is_default_report_post_type_my_rail_cb);
    }

    /**
     * チェックボックスバインダー
     * @param rootView rootView
     * @param itemId アイテムID
     * @param checkboxId チェックボックスID
     */
    private void bindCheckBox(View rootView, int itemId, int checkboxId) {
        // The change listener is attached before the initial setChecked. If the loaded value
        // differs from the layout's default, the listener fires once and writes the same value
        // back.
        final CheckBox checkBox = (CheckBox) rootView.findViewById(checkboxId);
        checkBox.setOnCheckedChangeListener(new SettingsCheckChangeListener(this));
        View itemView = rootView.findViewById(itemId);
        itemView.setOnClickListener(new CheckBoxToggleListener(this, checkBox));
        checkBox.setChecked(isSettingChecked(checkboxId));
    }

    /**
     * Twitterチェックボックスバインダー
     * @param rootView rootView
     * @param itemId アイテムID
     * @param checkboxId チェックボックスID
     */
    private void bindTwitterCheckBox(View rootView, int itemId, int checkboxId) {
        // The click listener keeps this login state; onResume binds the row again to read it anew.
        final boolean twitterRegistered = TwitterUtils.isLoggedIn(getBaseActivity());
        final CheckBox checkBox = (CheckBox) rootView.findViewById(checkboxId);
        checkBox.setOnCheckedChangeListener(new TwitterCheckChangeListener(this));
        View itemView = rootView.findViewById(itemId);
        itemView.setOnClickListener(new TwitterConfirmClickListener(this, twitterRegistered, checkBox));
        checkBox.setChecked(isSettingChecked(checkboxId));
        // A disabled box ignores direct taps, but the row's listener still runs, and that listener
        // is where the unregistered dialog is shown.
        checkBox.setEnabled(twitterRegistered);
    }

    /**
     * [非APIDoc]
     * <p>
     * 設定情報を保存します。
     *
     * @param resId 保存項目id
     * @param isChecked 設定情報 (ON/OFF)
     */
    final void applySettingValue(int resId, boolean isChecked) {
        if (resId == ViewIds.settings_post_confirm_cb) {
            PrefConfigHelper.setPostConfirm(getBaseActivity(), isChecked);
        } else if (resId == ViewIds.settings_post_twitter_confirm_cb) {
            PrefConfigHelper.setTwPost(getBaseActivity(), isChecked);
        } else if (resId == ViewIds.settings_is_default_report_post_type_my_rail_cb) {
            PrefConfigHelper.setDefaultReportPostTypeMyRail(getBaseActivity(), isChecked);
        }
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected String getPageName() {
        return SettingsFragment.class.getName();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        setActionBarTitle(getString(StringIds.drawer_item_settings));
        View rootView = inflater.inflate(LayoutIds.fragment_settings, container, false);
        // 設定項目バインダ生成
        bindSettingViews(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Twitter連携から戻ったときの状態を反映
        bindTwitterCheckBox(getView(), ViewIds.settings_post_twitter, ViewIds.settings_post_twitter_confirm_cb);
    }
}
