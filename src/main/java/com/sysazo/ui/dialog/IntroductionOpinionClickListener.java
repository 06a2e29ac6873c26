/*
 * Opens the opinion page from the introduction dialog and then dismisses the dialog.
 */
package com.sysazo.ui.dialog;

import android.view.View;

import com.sysazo.ui.activity.BaseCrowdReportActivity;
import com.sysazo.ui.fragment.contents.help.OpinionFragment;

class IntroductionOpinionClickListener implements View.OnClickListener {
    final IntroductionDialogFragment dialogFragment;

    IntroductionOpinionClickListener(IntroductionDialogFragment fragment) {
        dialogFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the hosting activity to be a BaseCrowdReportActivity; any other host
        // throws ClassCastException here.
        BaseCrowdReportActivity activity = (BaseCrowdReportActivity) dialogFragment.getActivity();
        activity.startPage(OpinionFragment.newInstance(), false);
        dialogFragment.getDialog().dismiss();
    }
}
