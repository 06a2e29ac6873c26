/*
 * Logs a member in and then synchronises account data in a fixed chain of three server calls:
 * login, bookmark upload and profile fetch. Each call goes through the shared request field, and
 * its listener is built with the LoginStep that the result belongs to. The handle methods receive
 * each result and start the next call. A failure at the login or bookmark step ends the chain with
 * a sync error dialog. A Twitter login also starts on resume when the Twitter server sync flag is
 * still unset.
 */
package com.sysazo.ui.fragment.contents.account;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.twitter.TwitterUtils;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.ProfileValue;
import com.sysazo.value.SuccessValue;

import app.common.collect.CollectionUtil;
import app.api.UrlBuilder;
import app.api.UrlBuilder.ApiEndpoint;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.util.StringUtils;
import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.rail.BookmarkFactory;
import app.rail.DebugLog;
import app.rail.InputValidator;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

public class LoginFragment extends BaseAccountFragment {

    /**
     * Steps of the login chain in the order they run. Each outgoing request gets a listener built
     * with the step its answer belongs to.
     */
    enum LoginStep {
        LOGIN,
        BOOKMARK,
        PROFILE,
    }

    /** 編集フィールド:ログインID */
    private EditText mLoginId;
    /** 編集フィールド:パスワード */
    private EditText mPassword;

    /**
     * Reused by doLogin and loginByTwitter when non-null, which creates it with createTask(true).
     * The result handlers replace it with createTask(false) tasks, and onStop hands whatever it
     * currently holds to removeTask.
     */
    private ServiceAuthRequest request;

    View rootView;

    /**
     * Scroll offset of the root view, captured in onPause; onResume posts a ScrollRestoreTask
     * built with this fragment.
     */
    int scrollY = 0;

    /** プログレスダイアログ. */
    ProgressDialogFragment progressDialog;

    /**
     * Collects the login ID and password errors into one list, so both fields are reported in a
     * single dialog. doLogin goes on only when the joined text is empty.
     */
    private String validateInput() {
        ArrayList<String> allErrors = CollectionUtil.newArrayList();

        String loginId = mLoginId.getText().toString();
        InputValidator.addLoginIdError(getBaseActivity(),allErrors,  loginId);

        String password = mPassword.getText().toString();
        InputValidator.addPasswordError(getBaseActivity(), allErrors, password);

        return InputValidator.joinErrors(allErrors);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The request may still be null here if no login was started.
        removeTask(request);
    }

    private View.OnClickListener createClickListener() {
        return new LoginClickHandler(this);
    }

    /**
     * Starts a login with the typed credentials. An input error shows an INPUT_CHECK dialog and
     * returns before any request is made.
     */
    final void doLogin() {
        // 入力チェック処理
        String errorMsg = validateInput();

        if (!StringUtils.isEmpty(errorMsg)) {
            showAlertDialog(getString(StringIds.error_input_title), errorMsg, DialogType.INPUT_CHECK);
            return;
        }

        // 認証リクエストの作成
        if (request == null) {
            request = createTask(true);
        }

        // The listener must be reset on every call. A request left from an earlier run may still
        // carry a BOOKMARK or PROFILE listener, which would misroute the login answer.
        request.setAuthListener(createAuthListener(LoginStep.LOGIN));

        try {

            URL loginUrl = UrlBuilder.getApiUrl(ApiEndpoint.Login);
            Map<String, String> urlParams = UrlBuilder.credentialParams(mLoginId.getText().toString(),
                    mPassword.getText().toString());
            // ログインリクエストを投げる
            if (loginUrl != null) {
                request.startRequest(getBaseActivity(), loginUrl, urlParams);
            }

        } catch (MalformedURLException e) {
            // The checked exception is rethrown unchecked, which ends the login with a crash
            // rather than a dialog.
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Same path as doLogin, but sends the Twitter user ID instead of credentials and skips input
     * validation.
     */
    private void loginByTwitter(String userId) {
        if (request == null) {
            request = createTask(true);
        }

        request.setAuthListener(createAuthListener(LoginStep.LOGIN));

        try {
            URL loginUrl = UrlBuilder.getApiUrl(ApiEndpoint.LoginByTwitter);
            Map<String, String> urlParams = UrlBuilder.twitterParams(userId);

            if (loginUrl != null) {
                request.startRequest(getBaseActivity(), loginUrl, urlParams);
            }
            // The flag is set right after the start call, even when the URL was null, so the check
            // in onResume cannot trigger this login a second time.
            TwitterUtils.setServerSyncFinished(getBaseActivity(), true);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /** 更新ステップに応じた認証リスナの作成 */
    private AuthListener createAuthListener(LoginStep step) {
        return new LoginSearchListener(this, step);
    }

    /** ログイン結果を受けてブックマークを同期する */
    void handleLoginResult(SuccessValue value) {
        // Runs when the LOGIN-step answer arrives. On success it uploads every locally stored
        // bookmark as the BOOKMARK step.
        String pageName = getPageName();
        DebugLog.debug(getBaseActivity(), pageName, "execLoginResult");
        if (value.isSuccess()) {
            // Replaces the shared request instead of reusing it, so the new task carries
            // createTask(false) and a BOOKMARK listener.
            request = createTask(false);
            request.setAuthListener(createAuthListener(LoginStep.BOOKMARK));

            BookmarkValue bookmarks = BookmarkFactory.getAllBookmarks(getBaseActivity());
            try {
                URL url = UrlBuilder.getApiUrl(ApiEndpoint.Bookmark);
                Map<String, String> urlParams = UrlBuilder.bookmarkParams(bookmarks);

                // The bookmark params carry their payload under the "json" key, which is logged
                // here for debugging.
                DebugLog.debug(getBaseActivity(), pageName, urlParams.get("json"));
                if (url != null) {
                    request.startRequest(getBaseActivity(), url, urlParams);
                }
            } catch (MalformedURLException e) {
                throw new RuntimeException(e.toString());
            }

        } else {
            // A failed login ends the chain here: no bookmark or profile request is made.
            progressDialog.dismiss();
            showResultDialog(ErrorDialogContent.MEMBER_INFO_SYNC, DialogType.ERROR);
        }
    }

    /**
     * Runs on the BOOKMARK-step answer. On success it fetches the profile with a parameterless
     * request as the PROFILE step; on failure it ends the chain with the same sync error as a
     * failed login.
     */
    void handleBookmarkResult(SuccessValue value) {
        String pageName = getPageName();
        DebugLog.debug(getBaseActivity(), pageName, "execBookmarkResult");
        if (value.isSuccess()) {
            request = createTask(false);
            request.setAuthListener(createAuthListener(LoginStep.PROFILE));

            try {
                URL url = UrlBuilder.getApiUrl(ApiEndpoint.Profile);
                if (url != null) {
                    request.startSimpleRequest(getBaseActivity(), url);
                }
            } catch (MalformedURLException e) {
                throw new RuntimeException(e.toString());
            }
        } else {
            progressDialog.dismiss();
            showResultDialog(ErrorDialogContent.MEMBER_INFO_SYNC, DialogType.ERROR);
        }
    }

    /**
     * Last step of the chain: passes the fetched profile to the base class to store. This method
     * itself closes no dialog.
     */
    final void handleProfileResult(ProfileValue value) {
        String pageName = getPageName();
        DebugLog.debug(getBaseActivity(),pageName, "execProfileResult");
        super.saveLoginProfile(value);
    }

    /**
     * One listener object is shared by the login button, the sign-up link, the forgotten-password
     * link and the Twitter button, so it has to tell them apart by the clicked view.
     */
    private void initViews(View rootView) {
        // 入力欄の取得
        mLoginId = (EditText) rootView.findViewById(ViewIds.login_id);
        mPassword = (EditText) rootView.findViewById(ViewIds.password);

        View.OnClickListener clickListener = createClickListener();

        // イメージの置き換え
        ImageView imgView = (ImageView) rootView.findViewById(ViewIds.login_introduction_image);
        imgView.setImageResource(DrawableIds.img_login_guidunce_ranking);

        // ボタンの押下リスナ登録
        Button loginButton = (Button) rootView.findViewById(ViewIds.login_btn);
        loginButton.setOnClickListener(clickListener);

        // 会員登録ボタン
        TextView makeAccountLink = (TextView) rootView.findViewById(ViewIds.make_account_link);
        makeAccountLink.setOnClickListener(clickListener);

        TextView forgetPasswordLink = (TextView) rootView.findViewById(ViewIds.about_forget_password_link);
        forgetPasswordLink.setOnClickListener(clickListener);

        Button btnTwitterLogin = (Button) rootView.findViewById(ViewIds.tw_login_btn);
        // The ImageSpan covers characters 0 to 1, so the icon replaces the first character of the
        // label. An empty label string would make setSpan throw IndexOutOfBoundsException.
        Spannable sb = new SpannableString(getResources().getText(StringIds.login_by_twitter));
        sb.setSpan(new ImageSpan(getBaseActivity(),
                        DrawableIds.selector_ic_tw_based_white, ImageSpan.ALIGN_BOTTOM),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        btnTwitterLogin.setText(sb);
        btnTwitterLogin.setOnClickListener(clickListener);
    }

    /**
     * ログイン画面を作成する。
     *
     * @return ログイン画面.
     */
    public static LoginFragment newInstance(boolean taskRoot) {
        // taskRoot is not used, and no arguments Bundle is attached.
        LoginFragment instance = new LoginFragment();
        return instance;
    }

    @Override
    protected void startLoading() { }

    @Override
    protected void onPushMessage(ServiceAuthRequest authRequest) { }

    @Override
    protected String getPageName() {
        return LoginFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(getString(StringIds.actionbar_button_login));
        // Kept in a field because onPause and onResume use it after view creation.
        rootView = inflater.inflate(LayoutIds.fragment_login, container, false);

        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onCreateView having set rootView before the first pause.
        scrollY = rootView.getScrollY();
    }

    @Override
    public void onResume() {
        DebugLog.debug(getBaseActivity(),getPageName(),"onResume");
        super.onResume();
        if (rootView != null) {
            // Posted to the view so the restore runs after the pending layout pass, not during
            // onResume.
            rootView.post(new ScrollRestoreTask(this));
        }
        // Resuming with the sync flag unset and a stored screen name starts loginByTwitter. An
        // empty name skips it and leaves the flag unset, so the check repeats on the next resume.
        if (!TwitterUtils.isServerSyncFinished(getBaseActivity())) {
            String userId = TwitterUtils.loadScreenName(getBaseActivity());
            if (!TextUtils.isEmpty(userId))
                loginByTwitter(userId);
        }
    }
}
