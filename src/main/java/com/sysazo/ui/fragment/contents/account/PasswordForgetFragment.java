/*
 * Lets the user enter a mail address and ask for a password resend. The send button is wired to
 * PasswordForgetClickListener. requestResend validates the address and shows an input-error alert
 * when it fails; otherwise it posts the address to the resend endpoint through a lazily created
 * request. handleSendResult then either confirms with a toast, returns result 0 to the target and
 * leaves the page, or shows a send error dialog. The scroll offset is saved in onPause, and a
 * runnable built with this fragment is posted on each resume.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.api.UrlBuilder;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.util.StringUtils;
import app.rail.DebugLog;
import app.rail.InputValidator;
import app.common.collect.CollectionUtil;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.value.SuccessValue;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/**
 * パスワード再設定画面です。
 *
 */
public class PasswordForgetFragment extends BaseAccountFragment {

    ProgressDialogFragment progressDialog;
    private ServiceAuthRequest request;
    View rootView;
    /**
     * Vertical scroll offset of the root view, saved in onPause; it stays 0 until the first pause.
     */
    int scrollY = 0;
    private EditText mailaddressField;

    @Override
    public View onCreateView(LayoutInflater infr, ViewGroup root, final Bundle savedInstanceState) {
        super.setActionBarTitle(getString(StringIds.actionbar_button_forget_password));

        rootView = infr.inflate(LayoutIds.fragment_password_forget, root, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        DebugLog.debug(getBaseActivity(), getPageName(),"onResume");
        super.onResume();
        if (rootView != null) {
            // Posted so that it runs later on the UI thread, after onResume has returned; it is
            // skipped when no view exists.
            rootView.post(new PasswordForgetScrollRunnable(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Assumes onCreateView has already run, since rootView is read here without a null check.
        scrollY = rootView.getScrollY();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passes the request to removeTask on every stop, even when no send was made and the
        // request is still null.
        removeTask(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return PasswordForgetFragment.class.getName();
    }

    @Override
    protected void startLoading() {

    }

    @Override
    protected void onPushMessage(ServiceAuthRequest request) {

    }

    private String validateMailAddress() {
        ArrayList<String> messageList = CollectionUtil.newArrayList();
        String mailAddress = mailaddressField.getText().toString();
        InputValidator.addMailAddressError(getBaseActivity(), messageList, mailAddress);
        // An empty joined result means the address passed; requestResend treats any non-empty text
        // as the error message to show.
        return InputValidator.joinErrors(messageList);
    }

    private AuthListener createRequestListener() {
        return new PasswordForgetSearchListener(this);
    }

    private View.OnClickListener createSendClickListener() {
        return new PasswordForgetClickListener(this);
    }

    final void requestResend() {
        String errorMessage = validateMailAddress();
        if (!StringUtils.isEmpty(errorMessage)) {
            showAlertDialog(getString(StringIds.error_input_title),errorMessage,DialogType.INPUT_CHECK);
            return;
        }
        // The request object is reused across sends, but its listener is set again on every call.
        if (request == null) {
            request = createTask(true);
        }
        request.setAuthListener(createRequestListener());
        try {
            URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.ResendPassword);
            Map<String, String> mailAddress = UrlBuilder.mailParams(mailaddressField.getText().toString());
            // A null URL sends nothing and shows no message; a malformed one is rethrown unchecked
            // and ends the call with an exception.
            if (url != null) {
                request.startRequest(getBaseActivity(), url, mailAddress);
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.toString());
        }
    }

    final void handleSendResult(SuccessValue result) {
        DebugLog.debug(getBaseActivity(),getPageName(),"execSendResult");
        // On success the keyboard is hidden and result code 0 goes to the target before the page
        // is popped. On failure progressDialog is dismissed, so it must already be assigned by
        // then.
        if (result.isSuccess()) {
            Toast.makeText(getActivity(), getString(StringIds.common_send_complete_message),Toast.LENGTH_SHORT).show();
            hideKeyboard();
            returnResultToTarget(null,0);
            popPage();
        } else {
            progressDialog.dismiss();
            showResultDialog(ErrorDialogContent.SEND,DialogType.ERROR);
        }
    }

    private void initViews(View rootView) {
        mailaddressField = (EditText) rootView.findViewById(ViewIds.mailaddress);
        View.OnClickListener sendClickListener = createSendClickListener();
        Button sendButton = (Button) rootView.findViewById(ViewIds.send_btn);
        sendButton.setOnClickListener(sendClickListener);
    }

    /**
     * 標準コンストラクタです。
     */
    public PasswordForgetFragment() {
        super();
    }

    /**
     * Creates the fragment without any arguments.
     */
    public static PasswordForgetFragment newInstance() {
        PasswordForgetFragment fragment = new PasswordForgetFragment();
        return fragment;
    }

}
