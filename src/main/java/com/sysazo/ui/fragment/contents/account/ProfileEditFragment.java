/*
 * Edits the stored profile: nickname, area, generation, sex and a self-introduction. initViews
 * fills the fields from the profile in PrefConfigHelper. The submit menu item runs submitProfile,
 * which validates the input, builds a new ProfileValue from the fields and posts it to the profile
 * endpoint. handleUpdateResult writes that edited profile to preferences only on success, so the
 * saved profile changes only once the update succeeds. Spinner positions connect the views and the
 * data: area is stored as the list text, while generation and sex are stored as position numbers.
 */
package com.sysazo.ui.fragment.contents.account;

import app.resource.Integers;
import app.resource.LayoutIds;
import app.resource.MenuIds;
import app.resource.StringIds;
import app.resource.TextResources;
import app.resource.ViewIds;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.api.UrlBuilder;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.util.StringUtils;
import app.pref.PrefConfigHelper;
import app.rail.DebugLog;
import app.common.collect.CollectionUtil;
import com.sysazo.twitter.TwitterUtils;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.ui.widget.DialogSpinner;
import com.sysazo.value.ProfileValue;
import com.sysazo.value.SimpleTextValueList;
import com.sysazo.value.SuccessValue;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * プロフィール編集画面です。
 *
 */
public class ProfileEditFragment extends BaseAccountFragment {

    ProgressDialogFragment progressDialog;
    private DialogSpinner areaSpinner;
    private DialogSpinner generationSpinner;
    private DialogSpinner sexSpinner;
    private EditText selfIntroductionField;
    private EditText mNickname;
    private ServiceAuthRequest request;
    View rootView;
    int scrollY = 0;
    /**
     * Option lists behind the spinners; their order has to match the positions stored in the
     * profile.
     */
    private SimpleTextValueList areaList;
    private SimpleTextValueList generationList;
    private SimpleTextValueList sexList;
    /**
     * Profile read from preferences when the views are built, and used only to prefill them.
     */
    private ProfileValue savedProfile = null;
    /**
     * Built by collectProfile on each submit and written to preferences by handleUpdateResult when
     * the update succeeds.
     */
    private ProfileValue editedProfile = null;

    @Override
    public View onCreateView(LayoutInflater infr, ViewGroup root, final Bundle savedInstanceState) {
        super.setActionBarTitle(getString(StringIds.actionbar_button_profile_edit));
        rootView = infr.inflate(LayoutIds.fragment_profile_edit, root, false);
        initViews(rootView);
        super.hideKeyboard();
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Requires onCreateView to have set rootView first.
        scrollY = rootView.getScrollY();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null) {
            rootView.post(new ProfileEditScrollRunnable(this));
        }
    }

    @Override
    protected String getPageName() {
        return ProfileEditFragment.class.getName();
    }

    @Override
    protected void startLoading() {

    }

    @Override
    protected void onPushMessage(ServiceAuthRequest request) {

    }

    private String validateInput() {
        List<String> messageList = CollectionUtil.newArrayList();

        String nickname = mNickname.getText().toString();
        // A nickname is required, and a non-empty one over 16 characters is rejected. The limits
        // of 16 and 140 here are separate from the resource limits that initViews uses for the
        // input filters, so changing one does not change the other.
        if (StringUtils.isEmpty(nickname)) {
            String message = getString(StringIds.error_blank_input_message, getString(StringIds.nickname));
            messageList.add(message);
        } else {
            if (nickname.length() > 16) {
                String message = getString(StringIds.error_input_within_size_limit, getString(StringIds.nickname), getString(StringIds.nickname_length));
                messageList.add(message);
            }
        }

        String selfIntroduction = selfIntroductionField.getText().toString();
        // The self-introduction may be empty; only text over 140 characters is rejected.
        if (!StringUtils.isEmpty(selfIntroduction)) {
            if (selfIntroduction.length() > 140) {
                String message = getString(StringIds.error_input_within_size_limit, getString(StringIds.self_introduction), getString(StringIds.self_introduction_length));
                messageList.add(message);
            }
        }
        // Messages are joined with newlines; for example, a blank nickname plus a 150-character
        // introduction gives two lines. An empty string means the input is valid.
        if (!messageList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String message : messageList) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(message);
            }
            return sb.toString();
        }
        return "";
    }

    private AuthListener createRequestListener() {
        return new ProfileEditCallback(this);
    }

    private void collectProfile() {
        editedProfile = new ProfileValue();
        editedProfile.setNickname(mNickname.getText().toString());
        // Area is stored as the text at the selected position, while generation and sex are stored
        // as the position number itself; for example, position 2 becomes "2".
        editedProfile.setArea(areaList.getList().get(areaSpinner.getSelectedItemPosition()));
        editedProfile.setGeneration(String.valueOf(generationSpinner.getSelectedItemPosition()));
        editedProfile.setSex(String.valueOf(sexSpinner.getSelectedItemPosition()));
        String twitterScreenName = TwitterUtils.loadScreenName(getBaseActivity());
        // With a saved Twitter screen name, the profile uses that name and the image type Twitter;
        // otherwise both are set to empty strings.
        if (!TextUtils.isEmpty(twitterScreenName)) {
            editedProfile.setTwUserId(twitterScreenName);
            editedProfile.setImageType("Twitter");
        } else {
            editedProfile.setTwUserId("");
            editedProfile.setImageType("");
        }
        editedProfile.setMessage(selfIntroductionField.getText().toString());
    }

    private void submitProfile() {
        String errorMessage = validateInput();
        if (!StringUtils.isEmpty(errorMessage)) {
            showAlertDialog(getString(StringIds.error_input_title), errorMessage, DialogType.INPUT_CHECK);
            return;
        }

        // The request is created once and reused, but its listener is replaced on each submit.
        if (request == null) {
            request = createTask(true);
        }
        request.setAuthListener(createRequestListener());

        // Has to run before profileParams, which reads editedProfile.
        collectProfile();

        try {
            URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.ProfileEdit);
            Map<String, String> params = UrlBuilder.profileParams(editedProfile);
            DebugLog.debug(getBaseActivity(), getPageName(), params.get("json"));
            // A null URL sends nothing; a malformed one is rethrown as an unchecked exception.
            if (url != null) {
                request.startRequest(getBaseActivity(), url, params);
            }
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.toString());
        }
    }

    final void handleUpdateResult(SuccessValue result) {
        DebugLog.debug(getBaseActivity(), getPageName(), "execProfileEditResult");
        if (result.isSuccess()) {
            // Only a successful update replaces the saved profile. On failure the preferences keep
            // their previous values, while the fields keep the user's edits.
            PrefConfigHelper.setProfile(getBaseActivity(), editedProfile);
            // Result code 0 is returned to the target before the page is closed.
            returnResultToTarget(null, 0);
            popPage();
        } else {
            showResultDialog(ErrorDialogContent.UPDATE, DialogType.ERROR);
        }
    }

    private void initViews(View rootView) {
        // savedProfile must be non-null here, since every field below reads from it.
        savedProfile = PrefConfigHelper.getProfile(getBaseActivity());
        areaList = new SimpleTextValueList(getBaseActivity(), TextResources.prefectures);
        generationList = new SimpleTextValueList(getBaseActivity(), TextResources.generations);
        sexList = new SimpleTextValueList(getBaseActivity(), TextResources.sex);
        mNickname = (EditText) rootView.findViewById(ViewIds.nickname);
        mNickname.setText(savedProfile.getNickname());
        int maxNicknameLimit = getResources().getInteger(Integers.limit_length_nickname);
        mNickname.setHint(getString(StringIds.input_limit_length, maxNicknameLimit));
        // The typing limit comes from a resource integer, and the hint shows the same value.
        mNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNicknameLimit)});

        areaSpinner = (DialogSpinner) rootView.findViewById(ViewIds.area_spinner);
        areaSpinner.setAdapter(areaList.getAdapter());
        // Reverses collectProfile by looking up the saved area text in the list to find its
        // position.
        areaSpinner.setSelection(areaList.getList().indexOf(savedProfile.getArea()));

        generationSpinner = (DialogSpinner) rootView.findViewById(ViewIds.age_spinner);
        generationSpinner.setAdapter(generationList.getAdapter());
        // Generation and sex are parsed back from the position strings that collectProfile writes;
        // Integer.parseInt throws if the saved value is not a number.
        generationSpinner.setSelection(Integer.parseInt(savedProfile.getGeneration()));

        sexSpinner = (DialogSpinner) rootView.findViewById(ViewIds.sex_spinner);
        sexSpinner.setAdapter(sexList.getAdapter());
        sexSpinner.setSelection(Integer.parseInt(savedProfile.getSex()));

        selfIntroductionField = (EditText) rootView.findViewById(ViewIds.self_introduction);
        selfIntroductionField.setText(savedProfile.getMessage());
        int maxSelfIntroductionLength = getResources().getInteger(Integers.limit_length_self_introduction);
        selfIntroductionField.setHint(getString(StringIds.input_limit_length, maxSelfIntroductionLength));
        selfIntroductionField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSelfIntroductionLength)});
    }

    /**
     * 標準コンストラクタです。
     */
    public ProfileEditFragment() {
        super();
    }

    public static ProfileEditFragment newInstance() {
        ProfileEditFragment fragment = new ProfileEditFragment();
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.menu_profile_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the submit item triggers submission; every item, including submit, is then passed
        // to the base class and its result is returned.
        if (item.getItemId() == ViewIds.menu_submit) {
            submitProfile();
        }
        return super.onOptionsItemSelected(item);
    }
}
