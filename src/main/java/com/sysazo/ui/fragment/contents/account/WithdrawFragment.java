/*
 * Presents a withdrawal questionnaire and submits it. initViews inflates one checkbox for each
 * entry of the withdraw_questionnaires string array, keeps them in questionnaireBoxes in the same
 * order, and attaches one click listener to the send button and two links. submit checks the boxes
 * with InputValidator and shows any error in an alert. Otherwise it joins the checked boxes'
 * labels into a reason string and posts it to the Withdraw endpoint through a lazily created
 * request. onSendResult logs the user out.
 */
package com.sysazo.ui.fragment.contents.account;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.UrlBuilder;
import app.api.UrlBuilder.ApiEndpoint;
import app.rail.DebugLog;
import app.rail.InputValidator;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.TextResources;
import app.resource.ViewIds;
import app.util.StringUtils;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ProgressDialogFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/**
 * 退会画面です。
 */
public class WithdrawFragment extends BaseAccountFragment {

    /**
     * Index i holds the box for questionnaire string i; the array is filled in initViews and read
     * in submit.
     */
    private CheckBox[] questionnaireBoxes;
    private ServiceAuthRequest requester;

    ProgressDialogFragment progressDialog;

    int scrollY = 0;

    /**
     * InputValidator judges the checkbox array and its messages are joined into one string; an
     * empty string lets submission go ahead.
     */
    private String collectAnswers() {
        ArrayList<String> errors = app.common.collect.CollectionUtil.newArrayList();
        InputValidator.addCheckboxError(getBaseActivity(), errors, questionnaireBoxes);
        return InputValidator.joinErrors(errors);
    }

    private AuthListener newWithdrawListener() {
        return new WithdrawSearchListener(this);
    }

    private View.OnClickListener newClickListener() {
        return new WithdrawClickListener(this);
    }

    /**
     * Validation runs first. If there are errors, an input-check alert shows them and no request
     * is sent.
     */
    final void submit() {
        // 入力チェック
        String error = collectAnswers();
        if (! StringUtils.isEmpty(error)) {
            showAlertDialog(getString(StringIds.error_input_title), error, DialogType.INPUT_CHECK);
            return;
        }

        // Created once with createTask(true) and reused; the withdraw listener is set again before
        // each send.
        if (requester == null) {
            requester = createTask(true);
        }
        requester.setAuthListener(newWithdrawListener());

        try {
            URL url = UrlBuilder.getApiUrl(ApiEndpoint.Withdraw);
            StringBuilder reason = new StringBuilder();
            // Each checked label is followed by a newline. For example, with labels A, B and C and
            // only A and C checked, the reason is "A\nC\n".
            for (int i = 0; i < questionnaireBoxes.length; i++) {
                CheckBox box = questionnaireBoxes[i];
                if (box.isChecked()) {
                    reason.append(box.getText().toString());
                    reason.append("\n");
                }
            }
            Map<String, String> params = UrlBuilder.reasonParams(reason.toString());
            // A null URL sends nothing.
            if (url != null) {
                requester.startRequest(getBaseActivity(), url, params);
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.toString());
        }
    }

    private void initViews(View rootView) {
        LinearLayout questionnaireLayout = (LinearLayout)rootView.findViewById(ViewIds.withdraw_questionnaire_layout);
        Resources res = getResources();
        String[] questionnaires = res.getStringArray(TextResources.withdraw_questionnaires);
        questionnaireBoxes = new CheckBox[questionnaires.length];
        for (int i = 0 ; i < questionnaires.length ; i++) {
            String questionnaire = questionnaires[i];
            // Inflated with no parent, so addView below attaches each box with the LinearLayout's
            // default layout parameters.
            CheckBox checkBox = (CheckBox)LayoutInflater.from(getBaseActivity()).inflate(LayoutIds.widget_checkbox, null);
            checkBox.setText(questionnaire);
            questionnaireLayout.addView(checkBox);
            questionnaireBoxes[i] = checkBox;
        }

        final View.OnClickListener listener = newClickListener();
        Button sendBtn = (Button)rootView.findViewById(ViewIds.send_btn);
        sendBtn.setOnClickListener(listener);

        TextView aboutText = (TextView)rootView.findViewById(ViewIds.about_withdraw_link);
        aboutText.setOnClickListener(listener);

        TextView personalInfo = (TextView)rootView.findViewById(ViewIds.about_personal_info_link);
        personalInfo.setOnClickListener(listener);
    }

    /**
     * Logs the user out through the inherited logout(); nothing else is cleared here.
     */
    final void onSendResult() {
        DebugLog.debug(getBaseActivity(), getPageName(), "execSendResult");
        logout();
    }

    /**
     * インスタンス生成
     */
    public static WithdrawFragment newInstance() {
        WithdrawFragment fragment = new WithdrawFragment();
        return fragment;
    }

    @Override
    protected String getPageName() {
        return WithdrawFragment.class.getName();
    }

    @Override
    protected void startLoading() {
    }

    @Override
    protected void onPushMessage(ServiceAuthRequest request) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(getString(StringIds.actionbar_button_withdraw));
        View rootView = inflater.inflate(LayoutIds.fragment_withdraw, container, false);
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
        // Records the vertical offset in scrollY; rootView is set in onCreateView.
        scrollY = rootView.getScrollY();
    }

    @Override
    public void onResume() {
        DebugLog.debug(getBaseActivity(), getPageName(), "onResume");
        super.onResume();
        if (rootView != null) {
            // Deferred with post, so the scroll task runs after onResume returns.
            rootView.post(new WithdrawScrollTask(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the requester; it is still null if submit never got past validation.
        removeTask(requester);
    }
}
