/*
 * Handles the trial button of the pass-app dialog like PassAppliClickListener, launching the
 * smart-pass app and recording an event for the three carrier values in the switch, but with its
 * own event label and PassAppliAltDismissRunnable for the 500 ms delayed close.
 */
package com.sysazo.ui.dialog;

import android.os.Handler;
import android.view.View;

import app.rail.CarrierUtils;
import app.rail.SmartPassLauncher;

class PassAppliTrialClickListener implements View.OnClickListener {
    final PassAppliInductionDialogFragment dialogFragment;
    final CarrierUtils.Carrier appType;

    PassAppliTrialClickListener(PassAppliInductionDialogFragment fragment, CarrierUtils.Carrier type) {
        dialogFragment = fragment;
        appType = type;
    }

    @Override
    public void onClick(View view) {
        // A missing activity ends the click before any launch or scheduled dismissal.
        if (dialogFragment.getActivity() == null) {
            return;
        }

        switch (appType) {
            case KDDI_LTE:
            case KDDI:
            case KDDI_OTHER:
                SmartPassLauncher launcher = new SmartPassLauncher();
                launcher.launchSmartPass(dialogFragment.getActivity(), true, true);

                if (dialogFragment.getBaseActivity() != null) {
                    dialogFragment.getBaseActivity().trackCustomEvent("\u30d1\u30b9\u7cfb\u30a2\u30d7\u30ea\u8a34\u6c42\u30c0\u30a4\u30a2\u30ed\u30b0", "\u7121\u6599\u3067\u8a66\u3059", "");
                }

                break;
        }

        new Handler().postDelayed(new PassAppliAltDismissRunnable(this), 500);
    }

}
