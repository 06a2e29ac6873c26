/*
 * Runs a two-stage sign-up form. confirm validates the mail address, login id and password locally
 * and sends them to the UserConfirm endpoint. On success, onConfirmResult copies them into
 * read-only text views and switches to the confirmation layout. register then calls UserRegist,
 * and on success onRegisterResult saves a profile built from those text views through
 * saveLoginProfile. Both requests go through one lazily created ServiceAuthRequest whose listener
 * is replaced for each call and carries the view id passed in.
 */
package com.sysazo.ui.fragment.contents.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.api.UrlBuilder;
import app.api.UrlBuilder.ApiEndpoint;
import app.rail.DebugLog;
import app.rail.InputValidator;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.util.StringUtils;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.value.ProfileValue;
import com.sysazo.value.SuccessValue;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

public class UserCreateFragment extends BaseAccountFragment {

    private EditText mailEdit;
    private EditText mLoginId;
    private EditText mPassword;
    private View inputLayout;

    private TextView mailConfirmText;
    private TextView loginIdConfirmText;
    private TextView passwordConfirmText;
    private View confirmLayout;

    /**
     * Vertical scroll offset captured in onPause.
     */
    int scrollY = 0;

    /**
     * Created lazily by confirm or register with createTask(true) and reused, with its listener
     * replaced before each request; onStop hands it to removeTask.
     */
    private ServiceAuthRequest requester;

    /**
     * Not assigned in this class; both failure branches dismiss it before showing the error
     * dialog.
     */
    ProgressDialogFragment progressDialog;

    /**
     * Each InputValidator call appends the messages for one field to the list, and joinErrors
     * merges them into one string; confirm treats an empty result as valid input.
     */
    private String collectInputErrors() {
        final ArrayList<String> errorList = app.common.collect.CollectionUtil.newArrayList();
        String mail = mailEdit.getText().toString();
        InputValidator.addMailAddressError(getBaseActivity(), errorList, mail);
        String loginId = mLoginId.getText().toString();
        InputValidator.addLoginIdError(getBaseActivity(), errorList, loginId);
        String passwd = mPassword.getText().toString();
        InputValidator.addPasswordError(getBaseActivity(), errorList, passwd);
        return InputValidator.joinErrors(errorList);
    }

    private View.OnClickListener newClickListener() {
        return new UserCreateClickListener(this);
    }

    /**
     * Each request gets a new listener bound to this fragment and the given resId.
     */
    private AuthListener newRegisterListener(final int resId) {
        return new UserCreateSearchListener(this, resId);
    }

    /**
     * Validation runs before any request. If there are errors, an input-check alert lists them and
     * nothing is sent.
     */
    final void confirm(final int resId) {
        // 入力チェック
        String error = collectInputErrors();
        if (! StringUtils.isEmpty(error)) {
            showAlertDialog(getString(StringIds.error_input_title), error, DialogType.INPUT_CHECK);
            return;
        }

        if (requester == null) {
            requester = createTask(true);
        }
        requester.setAuthListener(newRegisterListener(resId));

        try {
            URL url = UrlBuilder.getApiUrl(ApiEndpoint.UserConfirm);
            String mailAddress = mailEdit.getText().toString();
            String loginId = mLoginId.getText().toString();
            String password = mPassword.getText().toString();
            // The three raw field values go to loginParams unchanged, and the same text is later
            // copied into the confirmation views.
            Map<String, String> params = UrlBuilder.loginParams(mailAddress, loginId, password);
            // A null URL sends nothing and leaves the form in input mode.
            if (url != null) {
                requester.startRequest(getBaseActivity(), url, params);
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * On success the entered values are copied into the confirmation text views, and
     * updateViewVisibility(resId) switches to confirm mode only when resId is the confirm button's
     * id. On failure the progress dialog is dismissed and an update error dialog is shown.
     */
    void onConfirmResult(final int resId, SuccessValue successValue) {
        DebugLog.debug(getBaseActivity(), getPageName(), "execConfirmResult");
        if (successValue.isSuccess()) {
            mailConfirmText.setText(mailEdit.getText());
            loginIdConfirmText.setText(mLoginId.getText());
            passwordConfirmText.setText(mPassword.getText());
            updateViewVisibility(resId);
        } else {
            progressDialog.dismiss();
            showResultDialog(ErrorDialogContent.UPDATE, DialogType.ERROR);
        }
    }

    /**
     * Sends a UserRegist request with no parameters and does no validation of its own; the values
     * saved afterwards come from the confirmation views.
     */
    final void register(final int resId) {
        if (requester == null) {
            requester = createTask(true);
        }
        requester.setAuthListener(newRegisterListener(resId));

        try {
            URL url = UrlBuilder.getApiUrl(ApiEndpoint.UserRegist);
            if (url != null) {
                requester.startSimpleRequest(getBaseActivity(), url);
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * On success the saved profile is built from the confirmation text views, not the edit fields,
     * so it holds what the last successful confirm copied there. On failure the progress dialog is
     * dismissed and the update error dialog is shown.
     */
    void onRegisterResult(final int resId, SuccessValue successValue) {
        DebugLog.debug(getBaseActivity(), getPageName(), "execConfirmResult");
        if (successValue.isSuccess()) {
            ProfileValue profile = new ProfileValue();
            profile.setMail(mailConfirmText.getText().toString());
            profile.setLoginId(loginIdConfirmText.getText().toString());
            profile.setPassword(passwordConfirmText.getText().toString());
            super.saveLoginProfile(profile);
        } else {
            progressDialog.dismiss();
            showResultDialog(ErrorDialogContent.UPDATE, DialogType.ERROR);
        }
    }

    /**
     * Lets other classes switch modes by passing a view id.
     */
    final void refreshView(final int resId) {
        updateViewVisibility(resId);
    }

    /**
     * Toggles the whole form between two modes. For example, resId equal to ViewIds.confirm_btn
     * hides the input layout and the three edit fields and shows the confirmation layout with its
     * three text views; any other value, such as ViewIds.modify_btn, does the reverse.
     */
    private void updateViewVisibility(final int resId) {
        if (resId == ViewIds.confirm_btn) {
            inputLayout.setVisibility(View.GONE);
            mailEdit.setVisibility(View.GONE);
            mLoginId.setVisibility(View.GONE);
            mPassword.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.VISIBLE);
            mailConfirmText.setVisibility(View.VISIBLE);
            loginIdConfirmText.setVisibility(View.VISIBLE);
            passwordConfirmText.setVisibility(View.VISIBLE);
        } else {
            inputLayout.setVisibility(View.VISIBLE);
            mailEdit.setVisibility(View.VISIBLE);
            mLoginId.setVisibility(View.VISIBLE);
            mPassword.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.GONE);
            mailConfirmText.setVisibility(View.GONE);
            loginIdConfirmText.setVisibility(View.GONE);
            passwordConfirmText.setVisibility(View.GONE);
        }
    }

    private void initViews(View rootView) {
        inputLayout = rootView.findViewById(ViewIds.input_layout);
        mailEdit = (EditText)rootView.findViewById(ViewIds.mailaddress);
        mLoginId = (EditText)rootView.findViewById(ViewIds.login_id);
        mPassword = (EditText)rootView.findViewById(ViewIds.password);
        confirmLayout = rootView.findViewById(ViewIds.confirm_layout);
        mailConfirmText = (TextView)rootView.findViewById(ViewIds.mailaddress_confirm);
        loginIdConfirmText = (TextView)rootView.findViewById(ViewIds.login_id_confirm);
        passwordConfirmText = (TextView)rootView.findViewById(ViewIds.password_confirm);

        // One listener instance is attached to all five clickable views.
        final View.OnClickListener listener = newClickListener();
        TextView terms = (TextView)rootView.findViewById(ViewIds.terms_link);
        terms.setOnClickListener(listener);

        TextView personalInfo = (TextView)rootView.findViewById(ViewIds.about_personal_info_link);
        personalInfo.setOnClickListener(listener);

        Button confirm = (Button)rootView.findViewById(ViewIds.confirm_btn);
        confirm.setOnClickListener(listener);

        Button modify = (Button)rootView.findViewById(ViewIds.modify_btn);
        modify.setOnClickListener(listener);

        Button register = (Button)rootView.findViewById(ViewIds.register_btn);
        register.setOnClickListener(listener);

        // Starts in input mode, since 0 takes the branch that shows the edit fields.
        updateViewVisibility(0);
    }

    /**
     * インスタンス生成
     */
    public static UserCreateFragment newInstance() {
        UserCreateFragment fragment = new UserCreateFragment();
        return fragment;
    }

    @Override
    protected String getPageName() {
        return UserCreateFragment.class.getName();
    }

    /**
     * Nothing is fetched when this page loads.
     */
    @Override
    protected void startLoading() {
    }

    @Override
    protected void onPushMessage(ServiceAuthRequest request) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(getString(StringIds.actionbar_button_user_create));
        View rootView = inflater.inflate(LayoutIds.fragment_user_create, container, false);
        initViews(rootView);
        this.rootView = rootView;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    View rootView;

    @Override
    public void onPause() {
        super.onPause();
        // Records the current vertical offset in scrollY.
        scrollY = rootView.getScrollY();
    }

    @Override
    public void onResume() {
        DebugLog.debug(getBaseActivity(), getPageName(), "onResume");
        super.onResume();
        if (rootView != null) {
            // The scroll task is deferred with post, so it runs from the UI thread's message queue
            // after onResume returns.
            rootView.post(new UserCreateScrollTask(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared requester through removeTask; it may still be null if no request was
        // sent.
        removeTask(requester);
    }
}
