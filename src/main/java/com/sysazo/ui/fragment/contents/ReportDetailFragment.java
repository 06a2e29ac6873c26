/*
 * Shows the details of one report and lets the user delete their own report or mark someone else's
 * through the MarkNgReport endpoint. The ReportValue travels in ReportDetailArgs inside the
 * fragment arguments, and getState reads it lazily. onCreateView calls bindViews, which fills
 * every view from that report and attaches ReportButtonClickListener to the profile area and the
 * buttons. Dialog answers arrive in onClickDialogFragment; on the positive button it sends the
 * matching request through a single reused ServiceAuthRequest, whose ReportSendCallback knows the
 * endpoint, and showCompleteToast picks the message for that endpoint.
 */
package com.sysazo.ui.fragment.contents;

import app.resource.ColorResources;
import app.resource.Dimens;
import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.TextResources;
import app.resource.ViewIds;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.api.UrlBuilder;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.rail.DateUtil;
import app.rail.DebugLog;
import app.rail.RailnameUtil;
import app.rail.TrainLineIcons;
import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentCallback;
import com.sysazo.ui.base.page.BasePageSearchFragment;
import com.sysazo.ui.dialog.AlertDialogFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.ui.widget.roundimage.RoundedImageView;
import com.sysazo.ui.widget.smartimage.type.TwitterProfileImage;
import com.sysazo.value.ReportValue;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * 通報詳細画面.
 */
public class ReportDetailFragment extends BasePageSearchFragment implements DialogFragmentCallback {

    /** 状態保持用Bundleキー. */
    private static final String BUNDLE_KEY_VALUE = "ReportDetailFragment.BUNDLE_KEY_VALUE";

    ProgressDialogFragment progressDialog;
    /**
     * Created on the first send and reused for later sends; each send replaces its listener.
     */
    private ServiceAuthRequest reportRequester;

    // ----- Views: Start -----------
    private RoundedImageView personImage;
    // ----- Views: End -------------

    /** 状態保持用Bundle. */
    private ReportDetailArgs state;

    /**
     * Delete builds its body with reportStationParams, while markNgReport below uses reportParams.
     */
    private void deleteReport() {
        sendReportRequest(UrlBuilder.ApiEndpoint.DeleteReport, UrlBuilder.reportStationParams(getState().reportValue));
    }

    private void markNgReport() {
        sendReportRequest(UrlBuilder.ApiEndpoint.MarkNgReport, UrlBuilder.reportParams(getState().reportValue));
    }

    /**
     * Wraps the report in new args under BUNDLE_KEY_VALUE, the key getState reads.
     */
    static Bundle createArguments(ReportValue reportValue) {
        ReportDetailArgs args = new ReportDetailArgs();
        args.reportValue = reportValue;
        Bundle bundle = new Bundle();
        bundle.putSerializable(ReportDetailFragment.BUNDLE_KEY_VALUE, args);
        return bundle;
    }

    @Override
    protected String getPageName() {
        return ReportDetailFragment.class.getName();
    }

    /**
     * サーバに通報要求を送信する.
     */
    private void sendReportRequest(UrlBuilder.ApiEndpoint endPointType, Map<String, String> bodyParams) {
        // The listener is set before the request starts so that the callback carries this call's
        // endpoint. A null URL or null params sends nothing, and so no callback fires. A
        // MalformedURLException is rethrown unchecked, keeping only its text.
        if (reportRequester == null) {
            reportRequester = createTask(true);
        }
        reportRequester.setAuthListener(createReportCallback(endPointType));

        try {
            URL apiURL = UrlBuilder.getApiUrl(endPointType);
            if (apiURL != null && bodyParams != null) {
                reportRequester.startRequest(getBaseActivity(), apiURL, bodyParams);
            }
        } catch (MalformedURLException ex) {
            throw new RuntimeException(ex.toString());
        }
    }

    /**
     * Looks up the title and message strings from the content's resource ids.
     */
    void showConfirmDialog(ErrorDialogContent dialogContents, DialogType requestCode) {
        showAlertDialog(
                getString(dialogContents.getTitleRes()),
                getString(dialogContents.getMessageRes()), requestCode);
    }

    /**
     * Shows an OK-only dialog. The DialogType index serves as both the callback request code and
     * the show id, which lets onClickDialogFragment tell the confirmations apart.
     */
    private void showAlertDialog(String title, String message, DialogType requestCode) {
        BaseDialogFragment dialog = AlertDialogFragment
                .newOkDialog(title, message, StringIds.common_ok);
        dialog.setCallbackFragment(this, requestCode.getIndex());
        showDialogFragment(dialog, requestCode.getIndex());
    }

    @Override
    protected void startLoading() {
    }

    @Override
    protected void onPushMessage(ServiceAuthRequest requester) {
    }

    /**
     * Cancelling a dialog sends nothing.
     */
    @Override
    public void onCancelDialogFragment(BaseDialogFragment fragment, int requestCode) {
    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment fragment, int requestCode, int which) {
        DebugLog.logWithClassName(getBaseActivity(), "onClickDialogFragment");
        // Only the positive button triggers a request, and dialog types other than these two are
        // ignored.
        if (DialogType.CONFIRM_MARK_NG_REPORT.getIndex() == requestCode) {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                markNgReport();
            }
        } else if (DialogType.CONFIRM_DELETE_REPORT.getIndex() == requestCode) {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                deleteReport();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the args once from the fragment arguments and caches them; it throws
     * NullPointerException if the fragment was made without arguments.
     */
    final ReportDetailArgs getState() {
        if (state == null) {
            state = (ReportDetailArgs) getArguments().
                    getSerializable(ReportDetailFragment.BUNDLE_KEY_VALUE);
        }
        return state;
    }

    private AuthListener createReportCallback(UrlBuilder.ApiEndpoint endPointType) {
        return new ReportSendCallback(this, endPointType);
    }

    /** 新規インスタンスを作成する. */
    public static ReportDetailFragment newInstance(ReportValue reportValue) {
        ReportDetailFragment fragment = new ReportDetailFragment();
        fragment.setArguments(createArguments(reportValue));
        return fragment;
    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment fragment, int requestCode) {
    }

    @Override
    public void onShowDialogFragment(BaseDialogFragment fragment, int requestCode) {
    }

    /**
     * Example: MarkNgReport shows the mark-NG completion message; any endpoint other than the two
     * named ones gets the generic send-complete message.
     */
    final void showCompleteToast(UrlBuilder.ApiEndpoint endPointType) {
        int messageId;
        switch (endPointType) {
            case DeleteReport:
                messageId = StringIds.toast_delete_report_complete_message;
                break;
            case MarkNgReport:
                messageId = StringIds.toast_mark_ng_report_complete_message;
                break;
            default:
                messageId = StringIds.common_send_complete_message;
                break;
        }
        String message = getString(messageId);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills every view from the report in state; the status, congestion and riding-position fields
     * must hold values these lookups accept.
     */
    private void bindViews(View view) {
        ReportDetailArgs state = getState();
        View.OnClickListener listener = createButtonClickListener();
        // 路線アイコン
        ImageView iconView = (ImageView) view.findViewById(ViewIds.train_icon_iv);
        iconView.setImageResource(TrainLineIcons.getLineIconRes(state.reportValue.getRailname()));
        // 都道府県名
        ((TextView) view.findViewById(ViewIds.pref_name_tv)).setText(
                getBaseActivity().getResources().getString(StringIds.common_enclose_bold_square_brackets,
                        state.reportValue.getNodeAreaName()));
        // 駅名
        ((TextView) view.findViewById(ViewIds.station_name_tv)).setText(state.reportValue.getStationname());
        // 路線名
        ((TextView) view.findViewById(ViewIds.rail_name_tv)).setText(
                RailnameUtil.getRailnameWithDirection(getBaseActivity(),
                        state.reportValue.getRailname(), state.reportValue.getDirection()));
        // 混雑アイコン
        ImageView congestionStatusView = (ImageView) view.findViewById(ViewIds.level_icon);
        // The congestion status string is parsed as an int and used as the index into the level
        // image array; a non-numeric value throws NumberFormatException. The array is recycled
        // once the drawable has been taken.
        final TypedArray levelImages = getActivity().getResources().obtainTypedArray(TextResources.level_long_images);
        Drawable congestionDrawable = levelImages.getDrawable(
                Integer.parseInt(state.reportValue.getCongestionStatus()));
        levelImages.recycle();
        congestionStatusView.setImageDrawable(congestionDrawable);

        // 運行状況アイコン
        ImageView operatingStatusView = (ImageView) view.findViewById(ViewIds.status_icon);
        // Same index lookup as above, this time for operating status in the status image array.
        final TypedArray statusImages = getActivity().getResources().obtainTypedArray(TextResources.status_images);
        Drawable statusDrawable = statusImages.getDrawable(
                Integer.parseInt(state.reportValue.getOperatingStatus()));
        statusImages.recycle();
        operatingStatusView.setImageDrawable(statusDrawable);

        // 乗っている位置
        TextView ridingPositionView = null;
        // Only the matching position view gets its "on" background; any other value leaves all
        // three unhighlighted.
        switch (RailnameUtil.RailDirection.get(state.reportValue.getRidingPosition())) {
            case FORWARD:
                ridingPositionView = (TextView) view.findViewById(ViewIds.riding_position_forward_tv);
                ridingPositionView.setBackgroundResource(DrawableIds.img_riding_position_forward_on);
                break;
            case MIDDLE:
                ridingPositionView = (TextView) view.findViewById(ViewIds.riding_position_middle_tv);
                ridingPositionView.setBackgroundResource(DrawableIds.img_riding_position_middle_on);
                break;
            case BACKWARD:
                ridingPositionView = (TextView) view.findViewById(ViewIds.riding_position_backward_tv);
                ridingPositionView.setBackgroundResource(DrawableIds.img_riding_position_backward_on);
                break;
        }

        // 通報時間
        TextView registerTimeView = (TextView) view.findViewById(ViewIds.registertime);
        // The header time view is hidden and the time is shown in the detail field instead.
        registerTimeView.setVisibility(View.GONE);
        // 通報情報の通報時間
        ((TextView) view.findViewById(ViewIds.registertime_detail_tv)).setText(
                DateUtil.formatDisplayTime(state.reportValue.getRegistertime()));

        // プロフ画像
        personImage = (RoundedImageView) view.findViewById(ViewIds.person_iv);
        String profileImage = state.reportValue.getImageTw();
        // The image loads only when a URL is present, sized square to cmn_round_image_big_height
        // in pixels.
        if (!TextUtils.isEmpty(profileImage)) {
            int imagePx = getResources().getDimensionPixelSize(Dimens.cmn_round_image_big_height);
            personImage.setTwitterProfileImage(profileImage, TwitterProfileImage.ImageSize.BIGGER, imagePx, imagePx);
        }
        // プロフ名
        TextView profileNameView = (TextView) view.findViewById(ViewIds.person_name_tv);
        String profileName = state.reportValue.getNickname();
        if (!TextUtils.isEmpty(profileName)) {
            profileNameView.setText(profileName);
        }

        // コメント
        ((TextView) view.findViewById(ViewIds.person_comment_tv)).setText(state.reportValue.getMemo());

        LinearLayout profLayout = (LinearLayout) view.findViewById(ViewIds.person_layout);
        // The profile area gets the click listener only when a nickname exists; otherwise it is
        // disabled and the name is drawn in plain black.
        if (TextUtils.isEmpty(state.reportValue.getNickname())) {
            // ニックネームがない場合はクリックできない
            profileNameView.setTextColor(getResources().getColor(ColorResources.common_black));
            profLayout.setEnabled(false);
        } else {
            // ニックネームがある場合はクリック可能
            profileNameView.setTextColor(getResources().getColor(ColorResources.common_text_link));
            profLayout.setEnabled(true);
            profLayout.setOnClickListener(listener);
        }

        // Both buttons share one listener, and only one of them is visible, chosen by
        // isMineReport.
        Button alertBtn = (Button) view.findViewById(ViewIds.alert_btn);
        alertBtn.setOnClickListener(listener);
        Button deleteBtn = (Button) view.findViewById(ViewIds.delete_btn);
        deleteBtn.setOnClickListener(listener);

        // 自分の通報の場合は削除ボタン表示、通報のアラートボタンは表示しない
        if (RailnameUtil.isMineReport(state.reportValue)) {
            alertBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            alertBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener createButtonClickListener() {
        return new ReportButtonClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is set before inflating, and bindViews needs the inflated view, so it runs
        // before the view is returned.
        setActionBarTitle(getString(StringIds.drawer_item_home));
        View view = inflater.inflate(LayoutIds.fragment_report_detail, container, false);
        bindViews(view);
        return view;
    }

    /** 本Fragmentの画面状態. */
    static final class ReportDetailArgs implements Serializable {

        /** 通報. */
        ReportValue reportValue;

        /** コンストラクタ. */
        private ReportDetailArgs() {
            // nop
        }
    }

}
