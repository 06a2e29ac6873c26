/*
 * Waits until the stored member state shows a premium user and then leaves the page. A user who is
 * already premium when the view is created is done at once. Otherwise onStateChecked, called with
 * the answer to the profile request from startStateCheck, decides. Pressing back before the check
 * is done shows a cancel dialog, whose negative button finishes the whole activity. Once
 * checkFinished is true, finishIfReady removes that dialog, shows an update toast and pops the
 * page.
 */
package com.sysazo.ui.fragment.contents.account;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentCallback;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.base.page.BasePageSearchFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.fragment.contents.account.dialog.AccountCheckCancelDialogFragment;
import com.sysazo.ui.widget.LoadingLayoutSwitcher;
import com.sysazo.ui.widget.ViewLoadingStateSwitcher;

import app.api.UrlBuilder;
import auth.request.ServiceAuthRequest;
import app.pref.PrefConfigHelper;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

public class MemberStateCheckFragment extends BasePageSearchFragment implements DialogFragmentCallback {

    private static final String TAG_DIALOG = "AccountCheckCancelDialogFragment";
    /**
     * Bundle key under which newInstance stores the CheckArguments.
     */
    private static final String BUNDLE_KEY_VALUE = "AccountCheckFragment.BUNDLE_KEY_VALUE";

    private LoadingLayoutSwitcher loadingSwitcher;
    // 状態チェックが完了したか
    private boolean checkFinished = false;
    private boolean pendingResult = false;
    // 完了時に状態更新のトーストを表示するか
    private boolean showUpdateToast = false;
    // 状態チェックの通信
    private ServiceAuthRequest stateCheckTask;

    /**
     * Serializable holder, so the logged-in flag can travel in the arguments Bundle through
     * putSerializable.
     */
    private static final class CheckArguments implements Serializable {
        private boolean loggedIn = false;
    }

    @Deprecated
    public MemberStateCheckFragment() { }

    /**
     * Does nothing until the check has finished. After that it closes the cancel dialog if one is
     * showing, optionally shows a toast, and pops this page.
     */
    final void finishIfReady() {
        if (!checkFinished) {
            return;
        }
        removeCancelDialog();

        if (showUpdateToast) {
            Toast.makeText(getActivity(), StringIds.contents_account_status_update, Toast.LENGTH_LONG).show();
        }

        super.popPage();
    }

    /**
     * Starts the state check. Every response of the backend carries the member state, which is
     * stored on receipt (SessionHeaders), so one request for the own profile refreshes it. Once the
     * check has finished, this leaves the page instead.
     */
    final void startStateCheck() {
        if (checkFinished) {
            finishIfReady();
            return;
        }
        // The task is created once and reused; its listener is set again on every start.
        if (stateCheckTask == null) {
            stateCheckTask = createTask(false);
        }
        stateCheckTask.setAuthListener(new MemberStateCheckListener(this));
        try {
            URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.Profile);
            // A null URL sends nothing, which leaves the page in its loading state.
            if (url != null) {
                stateCheckTask.startSimpleRequest(getBaseActivity(), url);
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Called when the state check has an answer. The check counts as done only for a premium
     * user, as in onCreateView; otherwise the page keeps waiting.
     */
    final void onStateChecked() {
        // A non-premium answer leaves checkFinished false and the loading view as it is. A later
        // startStateCheck then sends another profile request.
        if (PrefConfigHelper.isPremiumUser(getBaseActivity())) {
            checkFinished = true;
            showUpdateToast = true;
            loadingSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.NORMAL);
        }
    }

    private void removeCancelDialog() {
        BaseDialogFragment.removeDialogFragment(getFragmentManager(), TAG_DIALOG);
    }

    private void showCancelDialog() {
        BaseDialogFragment dialogFragment = AccountCheckCancelDialogFragment.newInstance();
        DialogType dialogType = DialogType.ACCOUNT_CHECK_CANCEL;
        showDialogFragment(dialogFragment, dialogType.getIndex());

    }

    public static MemberStateCheckFragment newInstance(boolean isLoggedIn) {
        CheckArguments args = new CheckArguments();
        args.loggedIn = isLoggedIn;
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_VALUE, args);

        MemberStateCheckFragment fragment = new MemberStateCheckFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onShowDialogFragment(BaseDialogFragment baseDialogFragment, int i) {

    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment baseDialogFragment, int i) {

    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment baseDialogFragment, int i) {

    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment fragment, int dialogType, int i1) {
        // Clicks that arrive after the fragment is no longer valid are ignored.
        if (isInvalidityFragment()) {
            return;
        }

        DialogType dialogIndex = DialogType.fromIndex(dialogType);
        switch (dialogIndex) {
            case ACCOUNT_CHECK_CANCEL:
                if (!(fragment instanceof AccountCheckCancelDialogFragment)) {
                    return;
                }
                // Only the negative button acts, and it closes the whole activity. Any other
                // button does nothing here.
                switch (i1) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        getActivity().finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void startLoading() { }

    @Override
    protected void onPushMessage(ServiceAuthRequest authRequest) { }

    @Override
    protected String getPageName() {
        return MemberStateCheckFragment.class.getName();
    }

    /**
     * The page is neither saved nor retained, so leaving it discards its state.
     */
    @Override
    public boolean isPageSaved() {
        return false;
    }

    @Override
    public boolean isPageRetained() {
        return false;
    }

    /**
     * Back press has side effects. Before the check finishes it opens the cancel dialog; after it,
     * finishIfReady pops the page. In both cases STACK_SAVE is returned.
     */
    @Override
    public BasePageFragment.BackStackPolicy getBackStackPolicy() {
        if (!checkFinished) {
            showCancelDialog();
        }
        finishIfReady();
        return BasePageFragment.BackStackPolicy.STACK_SAVE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(LayoutIds.fragment_account_check_layout, container, false);
        // An already-premium user skips the wait: the flags are set before the loading view is
        // built, so it switches straight to NORMAL below.
        if (PrefConfigHelper.isPremiumUser(getBaseActivity())) {
            checkFinished = true;
            showUpdateToast = true;
        }

        setActionBarTitle(getString(StringIds.actionbar_button_account_check));
        final View contentsLayout = layout.findViewById(ViewIds.contents_account_check_finish);
        View footerButton = layout.findViewById(ViewIds.contents_account_check_finish_btn);
        MemberStateCheckClickListener listener = new MemberStateCheckClickListener(this);
        footerButton.setOnClickListener(listener);

        // The switcher shows the progress message over contentsLayout until changeState(NORMAL) is
        // called, either here or from onStateChecked.
        loadingSwitcher = new LoadingLayoutSwitcher(layout, contentsLayout);
        loadingSwitcher.setBackgroundColorAllLayout(Color.WHITE);
        loadingSwitcher.setProgressMessage(StringIds.contents_account_check_progress);
        if (checkFinished) {
            loadingSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.NORMAL);
        }

        return layout;
    }
}
