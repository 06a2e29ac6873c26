/*
 * Base for the drawer-driven screens. onCreate sets the layout, requests a location when
 * permission is already held, and may show the introduction or pass-app induction dialog.
 * onPostCreate then builds the drawer, attaching a click listener to each visible menu view and
 * filling the profile header. Menu choices go through navigateWith, which either launches a
 * SmartPass or transfer target or starts the item's activity and records it as the last menu
 * position. Title changes re-run updateDrawerLock, so the drawer opens only on the root page.
 */
package com.sysazo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.location.LocationFinder;
import app.pref.PrefConfigHelper;
import app.resource.ColorResources;
import app.resource.Dimens;
import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.rail.CarrierUtils;
import app.rail.DrawerMenu;
import app.rail.DrawerMenu.DrawerMenuItem;
import app.rail.PrefsUtil;
import app.rail.ProfileText;
import app.rail.SmartPassLauncher;

import lib.permission.PermissionChecker;

import com.sysazo.property.SmartPassChecker;
import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.base.page.BasePageListActivity;
import com.sysazo.ui.base.page.PageFragmentHelper;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.IntroductionDialogFragment;
import com.sysazo.ui.dialog.PassAppliInductionDialogFragment;
import com.sysazo.ui.fragment.contents.releasenote.ReleaseNoteDataModel;
import com.sysazo.ui.widget.roundimage.RoundedImageView;
import com.sysazo.ui.widget.smartimage.SmartImageView;
import com.sysazo.ui.widget.smartimage.type.TwitterProfileImage;
import com.sysazo.value.ProfileValue;

public class BaseCrowdReportActivity extends BasePageListActivity implements LocationFinder.ResultCallback  {

    /**
     * Set in setupDrawer; it stays null when the layout has no drawer, and then drawerToggle is
     * null too.
     */
    protected DrawerLayout drawerLayout;
    protected View leftDrawer;
    /**
     * Null until setupDrawer finds a drawer layout; updateDrawerLock returns early while it is
     * null.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Latest location result from LocationFinder; both fields stay -1 until a GPS or network
     * result arrives.
     */
    private int lastIndex = -1;
    private int lastOffset = -1;

    /**
     * 現在のページがルートページ(トップ画面)か
     *
     * @return ルートだった場合true, それ以外はfalse
     */
    private boolean isRootPage() {
        BasePageFragment fragment = PageFragmentHelper.getCurrentFragment(this);
        // Back stack id 0 marks the first page pushed; a current fragment must exist when this is
        // called.
        return fragment.getBackStackId() == 0;
    }

    /**
     * パスアプリインダクションを表示すべきか判断.
     * @return 表示したければtrue
     */
    private boolean shouldShowPassAppliInduction() {
        // スマートパスの場合は、表示しない
        if (SmartPassChecker.isSmartPass(this)) {
            return false;
        }
        // SmartPass builds and carriers other than the three KDDI values never see the dialog. For
        // the KDDI carriers the stored flag decides, and it defaults to true until
        // showPassAppliInduction writes false.
        final CarrierUtils.Carrier carrier = CarrierUtils.getCarrier(this);
        if (CarrierUtils.Carrier.KDDI == carrier
                || CarrierUtils.Carrier.KDDI_LTE == carrier
                || CarrierUtils.Carrier.KDDI_OTHER == carrier) {
            return PrefsUtil.getBooleanPref(this,
                    PrefConfigHelper.PrefFile.PASS_APPLI_INDUCTION.toString(),
                    PrefConfigHelper.AppConfigKey.PASS_APPLI_INDUCTION.toString(),
                    true);
        }
        return false;
    }

    private void updateDrawerLock() {
        if (drawerToggle == null) {
            return;
        }
        // Syncs the indicator with the drawer's current open state before the lock is decided.
        drawerToggle.syncState();

        boolean isRootPage = isRootPage();
        drawerToggle.setDrawerIndicatorEnabled(isRootPage);
        // Off the root page the indicator is hidden and the drawer is locked closed, so it cannot
        // be swiped open.
        drawerLayout.setDrawerLockMode(isRootPage ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * 導入ダイアログ表示.
     */
    private void showIntroduction() {
        showDialogFragment(IntroductionDialogFragment.newReleaseNoteInstance(new ReleaseNoteDataModel(this)),
                DialogType.INTRODUCTION.getIndex());
        // The flag is cleared as soon as the dialog is shown, so a later onCreate skips the
        // introduction.
        PrefConfigHelper.setShowIntroductionDialog(this, false);
    }

    /**
     * パスアプリインダクションダイアログ表示.
     */
    private void showPassAppliInduction() {
        // Writing false right after showing makes this a one-time dialog for as long as that
        // preference stays false.
        if (shouldShowPassAppliInduction()) {
            // パスアプリインダクション
            showDialogFragment(
                    PassAppliInductionDialogFragment.newInstanceForCarrier(CarrierUtils.getCarrier(this)),
                    DialogType.PASS_APPLI_INDUCTION.getIndex());
            // パスアプリインダクションを表示しないようにする
            PrefsUtil.putBooleanPref(this,
                    PrefConfigHelper.PrefFile.PASS_APPLI_INDUCTION.toString(),
                    PrefConfigHelper.AppConfigKey.PASS_APPLI_INDUCTION.toString(), false);
        }
    }

    final void onDrawerReady() {

    }


    void onDrawerSlide(float slideOffset) {

    }

    /**
     * ドロワーの開閉時に、ヘッダーのプロフィールを保存済みの内容で更新する.
     */
    void updateDrawer() {
        // Re-reads the profile from preferences, so the header picks up edits saved elsewhere
        // since the last update.
        updateProfileHeader(PrefConfigHelper.getProfile(this));
    }

    private void openMenuById(final int id) {
        // Linear search by view id; an id that matches no menu item does nothing.
        for (final DrawerMenuItem item : DrawerMenuItem.values()) {
            if (id == item.getId()) {
                navigateTo(item);
                break;
            }
        }
    }

    private void requestLocationPermission() {
        LocationFinder locationFinder = new LocationFinder(getApplicationContext());
        // The location is only requested when fine-location permission is already granted; this
        // never asks the user. Without it, onFailure runs, which does nothing here.
        if (PermissionChecker.hasPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION})) {
            locationFinder.requestLocation(this);
        } else {
            onFailure();
        }
    }

    public void navigateTo(final DrawerMenuItem item) {
        navigateTo(item, false);
    }

    public void navigateTo(final DrawerMenuItem item, boolean backHome) {
        navigateWith(item, null, backHome);
    }

    public void navigateWith(final DrawerMenuItem item, final Bundle intentBundle, boolean backHome) {
        // Read before navigating, because the generic branch below overwrites the last menu
        // position with the new item.
        int currentMenuId = PrefConfigHelper.getLastMenuPosition(this).getId();
        // These three items hand off through SmartPassLauncher and leave the last menu position
        // unchanged.
        if (item == DrawerMenuItem.SMARTPASS) {
            new SmartPassLauncher().launchSmartPass(this, true, true);
        } else if (item == DrawerMenuItem.TRANSFER) {
            new SmartPassLauncher().launchTransfer(this, true);
        } else if (item == DrawerMenuItem.TRANSFER_SMARTPASS) {
            new SmartPassLauncher().launchBuTransfer(this, true);
        } else {
            final Intent intent = new Intent(this, item.getActivityClass());
            // CLEAR_TOP brings an existing instance of the target to the top by clearing the
            // activities above it, instead of stacking a duplicate.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (intentBundle != null) {
                intent.putExtras(intentBundle);
            }
            DrawerMenu.passThroughIntent(this, intent);
            startActivity(intent);
            PrefConfigHelper.setLastMenuPosition(this, item);
        }
        trackEvent(StringIds.ga_category_drawer, item.getTextResId(), 0);
        // ホームから遷移した場合はドロワーを閉じるだけで、それ以外はfinishする
        if (!backHome && currentMenuId == ViewIds.button_home) {
            drawerLayout.closeDrawer(leftDrawer);
        } else {
            finish();
        }
    }

    public void updateProfileHeader(final ProfileValue value) {
        // アイコン更新
        SmartImageView imageView = (RoundedImageView)findViewById(ViewIds.drawer_account_iv);
        final String twitterId = value.getTwUserId();
        if (!TextUtils.isEmpty(twitterId)) {
            // Requests a square image, with both sides equal to the big round image height in
            // pixels.
            final int imageSize = this.getResources().getDimensionPixelSize(Dimens.cmn_round_image_big_height);
            imageView.setTwitterProfileImage(twitterId, TwitterProfileImage.ImageSize.BIGGER, imageSize, imageSize);
        }
        // ユーザー名設定
        ((TextView)findViewById(ViewIds.drawer_account_name_tv)).setText(value.getNickname());
        // その他属性設定
        ((TextView)findViewById(ViewIds.drawer_account_info_tv)).setText(ProfileText.buildAttributeText(this, value));
    }

    @Override
    public void setActionBarIconAndTitle(final int iconId, final String title) {
        super.setActionBarIconAndTitle(iconId, title);
        // Each title update re-checks the page depth, keeping the drawer lock in step with the
        // current page.
        updateDrawerLock();
    }

    @Override
    public void onGpsLocation(int index, int offset) {
        // GPS and network results overwrite the same pair, so whichever arrives last wins.
        lastIndex = index;
        lastOffset = offset;
    }

    @Override
    public void onNetworkLocation(int index, int offset) {
        lastIndex = index;
        lastOffset = offset;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onUnavailable() {
    }

    @Override
    public void onInterrupted() {
    }

    @Override
    public void setActionBarTitle(final String title) {
        super.setActionBarTitle(title);
        updateDrawerLock();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_base_crowdreport);
        // Runs on every creation, before any dialog decision.
        requestLocationPermission();
        // スマートパスの場合
        if (SmartPassChecker.isSmartPass(this)) {
            if (PrefConfigHelper.isShowIntroductionDialog(this)) {
                showIntroduction();
                return;
            } else if (shouldShowPassAppliInduction()) {
                // パスアプリインダクションを表示すべき
                showPassAppliInduction();
            }
        } else {
            // Non-SmartPass builds have no introduction here; only the induction is considered.
            if (shouldShowPassAppliInduction()) {
                // パスアプリインダクションを表示すべき
                showPassAppliInduction();
            }
        }
    }

    @Override
    public void onDismissDialogFragment(final BaseDialogFragment fragment, final int code) {
        super.onDismissDialogFragment(fragment, code);
        // The dismissal code is the DialogType index that was passed to showDialogFragment.
        final DialogType type = DialogType.fromIndex(code);
        switch (type) {
            case INTRODUCTION :
                // 導入ダイアログを閉じた場合、パスアプリダイアログを表示..すべきか判断
                if (shouldShowPassAppliInduction()) {
                    showPassAppliInduction();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The drawer is closed for any options item, before the toggle or the superclass handles
        // it.
        drawerLayout.closeDrawer(leftDrawer);
        // Home is offered to the drawer toggle first; if the toggle does not consume it, the
        // superclass handles it.
        if (item.getItemId() == android.R.id.home && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The drawer is built after onCreate has fully run, including subclass code that starts
        // the first page, so updateDrawerLock can see the current page.
        setupDrawer();
    }

    @Override
    public void onStart() {
        super.onStart();
        BasePageFragment fragment = PageFragmentHelper.getCurrentFragment(this);
        // No page may have been started yet; in that case no screen is tracked.
        if (fragment != null) {
            super.trackScreen(fragment.getPageClassName());
        }
    }

    protected void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        // Layouts without a drawer skip all drawer setup, leaving drawerToggle null.
        if (drawerLayout == null) {
            return;
        }
        leftDrawer = findViewById(ViewIds.left_drawer);

        drawerLayout.setScrimColor(getResources().getColor(ColorResources.transparent_white_ninty));
        drawerToggle = new DrawerToggleListener(this, this, drawerLayout,
                DrawableIds.ic_ab_drawer, StringIds.drawer_open, StringIds.drawer_close);
        updateDrawerLock();
        drawerLayout.setDrawerListener(drawerToggle);
        final DrawerItemClickListener onClickListener = new DrawerItemClickListener();
        // The SmartPass and two transfer entries are shown or hidden by build type and installed
        // packages. A hidden entry skips listener registration through continue, while every other
        // entry always gets the listener.
        for (final DrawerMenuItem item : DrawerMenuItem.values()) {
            View view = null;
            if (item == DrawerMenuItem.SMARTPASS) {
                view = findViewById(item.getId());
                // スマートパス版、またはKDDIのマーケット・パスアプリが未インストールの場合は表示しない
                if (SmartPassChecker.isSmartPass(this)
                        || !CarrierUtils.isPackageInstalled(this, this.getString(StringIds.intent_package_name_market_kddi))
                        || !CarrierUtils.isPackageInstalled(this, this.getString(StringIds.intent_package_name_smartpass_kddi))) {
                    view.setVisibility(View.GONE);
                    continue;
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            } else if (item == DrawerMenuItem.TRANSFER) {
                view = findViewById(item.getId());
                // スマートパス版では非表示
                if (SmartPassChecker.isSmartPass(this)) {
                    view.setVisibility(View.GONE);
                    continue;
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            } else if (item == DrawerMenuItem.TRANSFER_SMARTPASS) {
                view = findViewById(item.getId());
                // スマートパス版のみ表示
                if (!SmartPassChecker.isSmartPass(this)) {
                    view.setVisibility(View.GONE);
                    continue;
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view = findViewById(item.getId());
            }

            // 使用されるViewに対してのみリスナーを登録していく.
            view.setOnClickListener(onClickListener);
        }
        final ProfileValue profileValue = PrefConfigHelper.getProfile(this);
        // Fills the header from the stored profile once at setup; updateDrawer refreshes it later.
        updateProfileHeader(profileValue);
    }

    /**
     * Handles drawer taps by view id, which is compared with the stored last menu position's id.
     */
    class DrawerItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            final int menuId = v.getId();
            final int lastMenuId = PrefConfigHelper.getLastMenuPosition(BaseCrowdReportActivity.this).getId();
            // MenuPositionの上で、既に選択されているメニューの場合
            if (menuId == lastMenuId) {
                // 閉じるだけ閉じる
                drawerLayout.closeDrawer(leftDrawer);
                // popのみで対応
                BaseCrowdReportActivity.this.popToPreviousPage();
            } else {
                // Other entries go through navigateTo with backHome false, so the finish rule in
                // navigateWith applies.
                openMenuById(menuId);
            }
        }
    }
}
