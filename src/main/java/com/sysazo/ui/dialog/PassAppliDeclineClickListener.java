/*
 * Handles the decline button of the pass-app dialog: it dismisses the dialog at once, then records
 * a custom event for the three carrier values in the switch.
 */
package com.sysazo.ui.dialog;

import android.view.View;

import app.rail.CarrierUtils;

class PassAppliDeclineClickListener implements View.OnClickListener {
    final PassAppliInductionDialogFragment dialogFragment;
    final CarrierUtils.Carrier appType;

    PassAppliDeclineClickListener(PassAppliInductionDialogFragment fragment, CarrierUtils.Carrier type) {
        dialogFragment = fragment;
        appType = type;
    }

    @Override
    public void onClick(View view) {

        // Dismissal comes first and needs no activity; the event is sent only when
        // getBaseActivity() is non-null, and other carriers record nothing.
        dialogFragment.getDialog().dismiss();
        switch (appType) {
            case KDDI_LTE:
            case KDDI:
            case KDDI_OTHER:
                if (dialogFragment.getBaseActivity() != null) {
                    dialogFragment.getBaseActivity().trackCustomEvent("\u30d1\u30b9\u7cfb\u30a2\u30d7\u30ea\u8a34\u6c42\u30c0\u30a4\u30a2\u30ed\u30b0", "\u7121\u6599\u3060\u3051\u3069\u8a66\u3055\u306a\u3044", "");
                }

                break;
        }
    }
}
