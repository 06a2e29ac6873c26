/*
 * Shows the opinion form: a message field, a send button and a support button that opens the FAQ
 * page. OpinionSendClickListener reads messageEditText and calls sendOpinion, which posts the text
 * through a ServiceAuthRequest. Its OpinionSendCallback shows and dismisses progressDialog, then
 * calls onSendSucceeded or onSendFailed. The listeners and the callback share messageEditText and
 * progressDialog through package access. The dialog callbacks are empty, so the failure dialog
 * only informs the user.
 */
package com.sysazo.ui.fragment.contents.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.api.UrlBuilder;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentCallback;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.dialog.AlertDialogFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.ui.fragment.contents.webview.WebViewFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * 意見/要望.
 */
public class OpinionFragment extends BasePageFragment implements DialogFragmentCallback {
    private Button sendButton;
    /**
     * Package-private so the click listener and the text watcher in this package can read it.
     */
    EditText messageEditText;
    /**
     * OpinionSendCallback sets this when the request starts and dismisses it in its later
     * callbacks; it is null before the first send.
     */
    ProgressDialogFragment progressDialog;

    public static BasePageFragment newInstance() {
        return new OpinionFragment();
    }

    /**
     * Builds the Opinion API URL and a parameter map from the message, then starts the request
     * against the host activity.
     */
    final void sendOpinion(String message) {
        ServiceAuthRequest authRequest = new ServiceAuthRequest();
        authRequest.setAuthListener(createSendCallback());
        try {
            URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.Opinion);
            Map<String, String> params = UrlBuilder.stationValueParams(message);
            authRequest.startRequest(getActivity(), url, params);
        } catch (MalformedURLException e) {
            // A malformed endpoint URL only prints the stack trace, and no request is started.
            e.printStackTrace();
        }
    }

    private void bindMessageText(View rootView) {
        messageEditText = (EditText) rootView.findViewById(ViewIds.opinion_message_text);
        messageEditText.addTextChangedListener(new MessageTextWatcher(this));
    }

    private void bindSendButton(View rootView) {
        sendButton = (Button) rootView.findViewById(ViewIds.opinion_send_button);
        sendButton.setOnClickListener(new OpinionSendClickListener(this));
    }

    private AuthListener createSendCallback() {
        return new OpinionSendCallback(this);
    }

    final void onSendFailed() {
        super.hideKeyboard();
        showSendFailureDialog();
    }

    final void onSendSucceeded() {
        Toast.makeText(getActivity(), StringIds.opinion_sending_success, Toast.LENGTH_SHORT).show();
        // The field is cleared only on success, so a message that failed to send stays in place
        // for a retry.
        messageEditText.setText("");
        super.hideKeyboard();
    }

    private void showSendFailureDialog() {
        // A two-button alert with no title, the failure text and OK, tagged with the
        // OPINION_FAILURE index.
        showDialogFragment(AlertDialogFragment.newTwoButtonDialog(null, getString(StringIds.opinion_sending_fail), StringIds.common_ok, -1),
                DialogType.OPINION_FAILURE.getIndex());
    }

    @Override
    protected String getPageName() {
        return OpinionFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(getString(StringIds.opinion_title));
        View rootView = inflater.inflate(LayoutIds.fragment_opinion, null);
        bindMessageText(rootView);
        bindSendButton(rootView);
        // The support button opens the FAQ through OpinionSupportClickListener and openFaqPage.
        Button faqButton = (Button) rootView.findViewById(ViewIds.opinion_support_send_button);
        faqButton.setOnClickListener(new OpinionSupportClickListener(this));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the page pauses, so it does not stay up over the next
        // screen.
        hideKeyboard();
    }

    public void openFaqPage() {
        startPage(WebViewFragment.newInstance(UrlBuilder.getPageUrl(UrlBuilder.WebPage.FAQ), null), false);
    }

    @Override
    public void onShowDialogFragment(BaseDialogFragment dialogFragment, int resId) {
        // DO NOTHING
    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment dialogFragment, int resId, int which) {
        // DO NOTHING
    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment dialogFragment, int resId) {
        // DO NOTHING
    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment dialogFragment, int resId) {
        // DO NOTHING
    }
}
