/*
 * Shows a user profile, either the signed-in user's own or that of a report's author. The mode
 * comes from a ProfileArguments object that the two factory methods store in the fragment
 * arguments. startLoading sends one request to the Profile or ProfileReporter endpoint through a
 * shared ServiceAuthRequest and then turns auto-loading off, and bindProfile fills the views from
 * the cached profileValue. The options menu exists only for the own profile, and its logout entry
 * starts a chain: a bookmark post with cleared notification flags, then onNotifyOffResult, which
 * calls the Logout endpoint on success, and finally logout(). Every page opened for a result uses
 * request code 4, and a return with result code 0 turns auto-loading back on.
 */
package com.sysazo.ui.fragment.contents.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.UrlBuilder;
import app.api.UrlBuilder.ApiEndpoint;
import app.pref.PrefConfigHelper;
import app.rail.BookmarkFactory;
import app.rail.DebugLog;
import app.rail.ProfileText;
import app.resource.Dimens;
import app.resource.LayoutIds;
import app.resource.MenuIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import com.sysazo.property.SmartPassChecker;
import com.sysazo.twitter.TwitterUtils;
import com.sysazo.ui.activity.BaseCrowdReportActivity;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.ui.widget.roundimage.RoundedImageView;
import com.sysazo.ui.widget.smartimage.type.TwitterProfileImage;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.ProfileValue;
import com.sysazo.value.ReportValue;
import com.sysazo.value.SuccessValue;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * プロフィール画面です。
 */
public class ProfileFragment extends BaseAccountFragment {

    private ImageView premiumImage;
    private RoundedImageView accountImage;
    private TextView nameText;
    private TextView infoText;
    private TextView introText;
    private TextView postCountText;
    private TextView rankingText;
    /**
     * Page state kept as one Serializable in the arguments Bundle. getProfileArguments caches it, so
     * scrollY and profileValue are written to that cached object.
     */
    static final class ProfileArguments implements Serializable {
        /**
         * This flag chooses the endpoint in startLoading and decides whether the menu, the
         * post-count click and the premium icon appear. It also decides whether bindProfile
         * updates the activity header, and newReporterInstance always sets it to false.
         */
        boolean isOwnProfile = false;
        /**
         * Holds the report whose author is shown; it is null for instances from newInstance and is
         * passed to reportParams when a reporter profile is requested.
         */
        ReportValue reporterValue;
        ProfileValue profileValue;
        int scrollY = 0;

        /**
         * The constructor is private, so instances come only from createArguments.
         */
        private ProfileArguments() {}
    }
    /**
     * Filled lazily by getProfileArguments and null until the first access.
     */
    private ProfileArguments arguments;

    /**
     * Wraps the flag and report in a ProfileArguments and stores it under BUNDLE_KEY_VALUE;
     * reportValue may be null in the own-profile case.
     */
    static Bundle createArguments(boolean isOwnProfile, ReportValue reportValue) {
        ProfileArguments arguments = new ProfileArguments();
        arguments.isOwnProfile = isOwnProfile;
        arguments.reporterValue = reportValue;
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_VALUE, arguments);
        return bundle;
    }

    /**
     * Reads the object from the arguments Bundle once and returns the same instance afterwards.
     * getArguments() is dereferenced without a check, so the fragment must carry arguments from
     * createArguments.
     */
    final ProfileArguments getProfileArguments() {
        if (arguments == null) {
            arguments = (ProfileArguments)getArguments().getSerializable(BUNDLE_KEY_VALUE);
        }
        return arguments;
    }

    private static final String BUNDLE_KEY_VALUE = "ProfileFragment.BUNDLE_KEY_VALUE";

    /**
     * Shared by every request on this page. It is created lazily with createTask(true) and reused,
     * with its listener swapped for each call; a createTask(false) request replaces it for logout,
     * and onStop hands it to removeTask.
     */
    private ServiceAuthRequest requester;

    /**
     * Not assigned in this class; the notify-off failure branch dismisses it before logging out.
     */
    ProgressDialogFragment progressDialog;

    private AuthListener newLogoutListener() {
        return new ProfileCallback(this);
    }

    /**
     * First step of logout: it clears notification flags through BookmarkFactory, posts the
     * resulting bookmark parameters to the Bookmark endpoint and leaves the response to the
     * listener from newBookmarkListener. When getApiUrl returns null nothing is sent, so the chain
     * stops here.
     */
    private void sendBookmark() {
        if (requester == null) {
            requester = createTask(true);
        }
        requester.setAuthListener(newBookmarkListener());

        BookmarkValue bookmarkValue = BookmarkFactory.clearNotificationFlags(getBaseActivity());
        try {
            URL url = UrlBuilder.getApiUrl(ApiEndpoint.Bookmark);
            Map<String, String> params = UrlBuilder.bookmarkParams(bookmarkValue);
            DebugLog.debug(getBaseActivity(), getPageName(), params.get("json"));
            if (url != null) {
                requester.startRequest(getBaseActivity(), url, params);
            }
        } catch (MalformedURLException e) {
            // A malformed endpoint URL is rethrown as an unchecked exception that carries only the
            // message text.
            throw new RuntimeException(e.toString());
        }
    }

    private AuthListener newBookmarkListener() {
        return new ProfileSuccessCallback(this);
    }

    /**
     * Ends the logout chain by calling the inherited logout().
     */
    final void onLogoutResult() {
        DebugLog.debug(getBaseActivity(), getPageName(), "execLogoutResult");
        logout();
    }

    /**
     * Loads the signed-in user's profile with a request that has no parameters; the response goes
     * to the listener from newProfileListener, the same one used for reporter profiles.
     */
    private void requestProfile() {
        if (requester == null) {
            requester = createTask(true);
        }
        requester.setAuthListener(newProfileListener());

        try {
            URL url = UrlBuilder.getApiUrl(ApiEndpoint.Profile);
            if (url != null) {
                requester.startSimpleRequest(getBaseActivity(), url);
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.toString());
        }
    }

    private AuthListener newProfileListener() {
        return new ProfileValueCallback(this);
    }

    /**
     * Second logout step, given the bookmark request's result. On success a fresh request from
     * createTask(false) replaces the shared requester and calls the Logout endpoint with the
     * logout listener. On failure the progress dialog is dismissed and logout() runs at once, with
     * no Logout request.
     */
    final void onNotifyOffResult(SuccessValue successValue) {
        DebugLog.debug(getBaseActivity(), getPageName(), "execNotifyOffResult");
        if (successValue.isSuccess()) {
            requester = createTask(false);
            requester.setAuthListener(newLogoutListener());

            try {
                URL url = UrlBuilder.getApiUrl(ApiEndpoint.Logout);
                if (url != null) {
                    requester.startSimpleRequest(getBaseActivity(), url);
                }
            } catch (MalformedURLException e) {
                throw new RuntimeException(e.toString());
            }
        } else {
            progressDialog.dismiss();
            logout();
        }
    }

    /**
     * Finds every view before bindProfile runs at the end, so a profile already held in the
     * arguments is drawn again as soon as the view is recreated.
     */
    private void initViews(View view) {
        accountImage = (RoundedImageView)view.findViewById(ViewIds.account_iv);
        premiumImage = (ImageView)view.findViewById(ViewIds.account_premium_iv);
        // This call comes before nameText and the other views are found; updatePremiumIcon touches
        // only premiumImage.
        updatePremiumIcon();
        nameText = (TextView)view.findViewById(ViewIds.account_name_tv);
        infoText = (TextView)view.findViewById(ViewIds.account_info_tv);
        introText = (TextView)view.findViewById(ViewIds.account_self_introduction_tv);

        LinearLayout postCountLayout = (LinearLayout)view.findViewById(ViewIds.post_cnt_layout);
        // Only the own profile's post-count row gets a click listener.
        if (getProfileArguments().isOwnProfile) {
            postCountLayout.setOnClickListener(new MyReportClickListener(this));
        }

        postCountText = (TextView)view.findViewById(ViewIds.post_cnt_tv);
        rankingText = (TextView)view.findViewById(ViewIds.ranking_tv);
        bindProfile();
    }

    /**
     * Requests the profile of the report's author, with parameters built from reporterValue;
     * nothing is sent if either the URL or the parameters come back null.
     */
    private void requestReporterProfile() {
        if (requester == null) {
            requester = createTask(true);
        }
        requester.setAuthListener(newProfileListener());

        try {
            URL url = UrlBuilder.getApiUrl(ApiEndpoint.ProfileReporter);
            Map<String, String> params = UrlBuilder.reportParams(getProfileArguments().reporterValue);
            if (url != null && params != null) {
                requester.startRequest(getBaseActivity(), url, params);
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Shows the premium badge only for the own profile and only when ProfileText.canUseService
     * allows it; it returns early while the view has not been inflated.
     */
    private void updatePremiumIcon() {
        if (premiumImage == null) {
            return;
        }
        if (getProfileArguments().isOwnProfile && ProfileText.canUseService(getBaseActivity())) {
            premiumImage.setVisibility(View.VISIBLE);
        } else {
            premiumImage.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the cached profileValue into the views and does nothing while it is null. It needs
     * the views found by initViews, and for the own profile the host activity must be a
     * BaseCrowdReportActivity because of the cast at the end.
     */
    final void bindProfile() {
        final ProfileValue profile = getProfileArguments().profileValue;
        if (profile == null) {
            return;
        }

        final String twitterUserId = profile.getTwUserId();
        // The Twitter image is loaded only for a non-empty Twitter user id, as a square whose side
        // comes from one dimension resource; otherwise the image view is left as it was.
        if (!TextUtils.isEmpty(twitterUserId)) {
            final int height = getResources().getDimensionPixelSize(Dimens.cmn_round_image_big_height);
            accountImage.setTwitterProfileImage(twitterUserId,
                                                TwitterProfileImage.ImageSize.BIGGER,
                                                height, height);
        }
        nameText.setText(profile.getNickname());
        infoText.setText(ProfileText.buildAttributeText(getBaseActivity(), profile));
        introText.setText(profile.getMessage());
        postCountText.setText(profile.getWeeklyMineCount());
        rankingText.setText(profile.getWeeklyRank());
        updatePremiumIcon();

        if (getProfileArguments().isOwnProfile) {
            ((BaseCrowdReportActivity)getBaseActivity()).updateProfileHeader(profile);
        }
    }

    /**
     * インスタンス生成
     */
    public static ProfileFragment newInstance(final boolean isOwnProfile) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = createArguments(isOwnProfile, (ReportValue)null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * インスタンス生成（レポーター用）
     */
    public static ProfileFragment newReporterInstance(final ReportValue reporter) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = createArguments(false, reporter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return ProfileFragment.class.getName();
    }

    @Override
    protected void startLoading() {
        if (getProfileArguments().isOwnProfile) {
            requestProfile();
        } else {
            requestReporterProfile();
        }
        // Auto-loading stays off after this request until onResultReceived turns it back on.
        setAutoLoadEnabled(false);
    }

    @Override
    protected void onPushMessage(ServiceAuthRequest request) {
    }

    @Override
    protected void onResultReceived(Object result, int resultCode, int requestCode) {
        DebugLog.debug(getBaseActivity(), getPageName(), "onPageResult");
        // Every startPageForResult call in this class uses request code 4. A result code of 0 from
        // such a page turns auto-loading back on, and any other code leaves it off.
        if (4 == requestCode && resultCode == 0) {
            setAutoLoadEnabled(true);
        }
        super.hideKeyboard();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        if (! getProfileArguments().isOwnProfile) {
            return;
        }
        // Picks the SmartPass variant of the menu resource when SmartPassChecker reports one;
        // other users get the standard menu.
        int menuId = SmartPassChecker.isSmartPass(getBaseActivity())
                        ? MenuIds.menu_profile_smartpass : MenuIds.menu_profile;
        inflater.inflate(menuId, menu);
        MenuItem stateItem = menu.findItem(ViewIds.menu_account_state);
        // The account-state entry stays hidden unless ProfileText reports a logged-in user.
        boolean visible = ProfileText.isUserLoggedIn(getContext());
        stateItem.setVisible(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An own profile without a saved nickname is seeded first. The nickname is the Twitter
        // screen name, or a default string when that is empty, and it is saved through
        // PrefConfigHelper. The edit page then opens for request code 4, with auto-loading off
        // until it returns.
        if (getProfileArguments().isOwnProfile) {
            if (!ProfileText.hasNickname(getBaseActivity())) {
                // プロフィール未設定なら設定画面へ
                ProfileValue profile = new ProfileValue();
                String nickname = TwitterUtils.loadScreenName(getBaseActivity());
                if (TextUtils.isEmpty(nickname)) {
                    nickname = getString(StringIds.default_member_user);
                }
                profile.setNickname(nickname);
                PrefConfigHelper.setProfile(getBaseActivity(), profile);

                ProfileEditFragment page = ProfileEditFragment.newInstance();
                startPageForResult(page, 4);
                setAutoLoadEnabled(false);
            }
        }

        setActionBarTitle(getString(StringIds.actionbar_button_profile));
        View rootView = inflater.inflate(LayoutIds.fragment_profile, container, false);
        initViews(rootView);
        // Kept for onPause and onResume, which save and restore its scroll offset.
        this.rootView = rootView;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == ViewIds.menu_account_state) {
            MemberStateViewFragment fragment = MemberStateViewFragment.newInstance();
            startPageForResult(fragment, 4);
        } else if (itemId == ViewIds.menu_profile_edit) {
            ProfileEditFragment fragment = ProfileEditFragment.newInstance();
            startPageForResult(fragment, 4);
        } else if (itemId == ViewIds.menu_logout) {
            // Logout starts with the bookmark request in sendBookmark.
            sendBookmark();
        } else if (itemId == ViewIds.menu_withdraw) {
            WithdrawFragment fragment = WithdrawFragment.newInstance();
            startPageForResult(fragment, 4);
        }
        // Every item, handled here or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    View rootView;

    @Override
    public void onPause() {
        super.onPause();
        // The offset is stored in the cached ProfileArguments instead of a field, so it stays with
        // the rest of the page state.
        getProfileArguments().scrollY = rootView.getScrollY();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null) {
            // The restore is deferred with post, so it runs from the UI thread's message queue
            // after onResume returns.
            rootView.post(new ProfileScrollRunnable(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hands the shared requester to removeTask when the page stops; it is still null if no
        // request was ever made.
        removeTask(requester);
    }
}
