/*
 * Shows a carrier-specific invitation to apply for a line through a pass app. It uses a full
 * custom view with its own image and buttons in place of the alert's standard title, message and
 * buttons. newInstanceForCarrier stores the carrier in the arguments bundle. onSetView reads it
 * back, styles the view for KDDI carriers, and hands the carrier to the click listeners for the
 * image, the trial button and the decline button.
 */
package com.sysazo.ui.dialog;

import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.rail.CarrierUtils;

import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

/**
 * パスアプリ回線申し込み案内ダイアログ.
 */
public class PassAppliInductionDialogFragment extends BaseDialogFragment {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDialogFragmentTag() {
        return PassAppliInductionDialogFragment.class.getName();
    }

    /**
     * ビルダー.
     */
    private static class Builder extends DialogFragmentBuilder {
        @Override
        protected PassAppliInductionDialogFragment createDialogFragment() {
            return new PassAppliInductionDialogFragment();
        }
    }

    public static PassAppliInductionDialogFragment newInstanceForCarrier(CarrierUtils.Carrier currentCarrier) {
        Builder builder = new Builder();
        // Title and message stay null because all content comes from the custom layout.
        builder.setTitle(null);
        builder.setMessage(null);
        builder.setCanceledOnTouchOutside(false);

        // Arguments are filled after create(false); this key string must match the one read in
        // onSetView and onShow.
        PassAppliInductionDialogFragment dialogFragment = (PassAppliInductionDialogFragment) builder.create(false);

        // パラメータの設定.
        final Bundle arguments = dialogFragment.getArguments();
        arguments.putSerializable("FirstMembershipInductionDialogFragment.BUNDLE_KEY_CARRIER", currentCarrier);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @Override
    protected void onSetView(AlertDialog.Builder builder) {
        final View dialogView = LayoutInflater.from(getActivity())
                .inflate(LayoutIds.pass_appli_registration_dialog_layout, null);

        Bundle bundle = getArguments();
        // Must be non-null, since a switch on a null enum throws NullPointerException.
        final CarrierUtils.Carrier currentCarrier = (CarrierUtils.Carrier)
                bundle.getSerializable("FirstMembershipInductionDialogFragment.BUNDLE_KEY_CARRIER");

        ImageView image = (ImageView) dialogView.findViewById(ViewIds.pass_appli_induction_image);
        Button trialBtn = (Button) dialogView.findViewById(ViewIds.dialog_button_ok);
        Button declineBtn = (Button) dialogView.findViewById(ViewIds.dialog_button_cancel);

        image.setOnClickListener(new PassAppliClickListener(this, currentCarrier));

        // The three KDDI variants share one image, one pair of button texts and an orange trial
        // button; every other carrier keeps the layout's defaults.
        switch (currentCarrier) {
            case KDDI:
            case KDDI_LTE:
            case KDDI_OTHER:
                image.setImageResource(DrawableIds.pass_appli_induction_image_kddi);
                trialBtn.setText(StringIds.pass_appli_induction_button_try_01);
                declineBtn.setText(StringIds.pass_appli_induction_button_not_try_01);
                trialBtn.setBackgroundResource(DrawableIds.btn_dialog_ok_orange_selector);
                break;
            default:
                break;
        }
        // Both buttons are made visible and get listeners for every carrier, not only in the KDDI
        // case.
        trialBtn.setVisibility(View.VISIBLE);
        trialBtn.setOnClickListener(new PassAppliTrialClickListener(this, currentCarrier));

        declineBtn.setVisibility(View.VISIBLE);
        declineBtn.setOnClickListener(new PassAppliDeclineClickListener(this, currentCarrier));

        builder.setView(dialogView);
    }

    @Override
    protected void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        Bundle bundle = getArguments();
        final CarrierUtils.Carrier currentCarrier = (CarrierUtils.Carrier) bundle.getSerializable("FirstMembershipInductionDialogFragment.BUNDLE_KEY_CARRIER");
        switch (currentCarrier) {
            case KDDI:
            case KDDI_LTE:
            case KDDI_OTHER:
                break;
            default:
                break;
        }
    }

}
