/*
 * Routes taps on a report detail's buttons. The alert button asks for confirmation to mark the
 * report, the delete button asks for confirmation to delete it, and the person area opens the
 * reporter's profile. Each confirmation dialog is shown with its DialogType index as the request
 * code. No tap is handled once the fragment reports itself invalid.
 */
package com.sysazo.ui.fragment.contents;

import android.view.View;

import app.pref.PrefConfigHelper;
import app.resource.ViewIds;
import com.sysazo.ui.dialog.AlertDialogFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.LoginInducementDialogFragment;
import com.sysazo.ui.fragment.contents.account.ProfileFragment;

class ReportButtonClickListener implements View.OnClickListener {

    final ReportDetailFragment fragment;

    ReportButtonClickListener(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isInvalidityFragment()) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.alert_btn) {
            // Marking requires a login; without one, a login prompt is shown and no confirmation
            // dialog appears. Deleting has no such check here.
            if (!PrefConfigHelper.isLoggedIn(fragment.getBaseActivity())) {
                LoginInducementDialogFragment.newInstance().show(fragment.getBaseActivity());
                return;
            }
            AlertDialogFragment dialog =
                    AlertDialogFragment.newConfirmInstance(
                            fragment.getBaseActivity(), DialogType.CONFIRM_MARK_NG_REPORT);
            fragment.showDialogFragment(dialog,
                    DialogType.CONFIRM_MARK_NG_REPORT.getIndex());
        } else if (id == ViewIds.delete_btn) {
            AlertDialogFragment dialog =
                    AlertDialogFragment.newConfirmInstance(
                            fragment.getBaseActivity(), DialogType.CONFIRM_DELETE_REPORT);
            fragment.showDialogFragment(dialog,
                    DialogType.CONFIRM_DELETE_REPORT.getIndex());
        } else if (id == ViewIds.person_layout) {
            fragment.startPage(
                    ProfileFragment.newReporterInstance(fragment.getState().reportValue), false);
        }
    }
}
