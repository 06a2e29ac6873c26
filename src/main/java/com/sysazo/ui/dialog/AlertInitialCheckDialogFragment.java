/*
 * Shows a two-button message dialog with an extra custom view holding a check box, and hands each
 * toggle of the box to InitialCheckChangeListener, which receives this fragment. The Builder sets
 * the title, message and button labels, and onSetView adds the inflated layout to the dialog.
 */
package com.sysazo.ui.dialog;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;


import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

public class AlertInitialCheckDialogFragment extends BaseDialogFragment {
    /**
     * {@inheritDoc}
     */
    @Override
    public String getDialogFragmentTag() {
        return AlertInitialCheckDialogFragment.class.getName();
    }

    /**
     * ビルダー.
     */
    private static class Builder extends DialogFragmentBuilder {
        @Override
        protected AlertInitialCheckDialogFragment createDialogFragment() {
            return new AlertInitialCheckDialogFragment();
        }
    }

    public static AlertInitialCheckDialogFragment newMessageDialog(String title, String message, int positiveButtonResId, int negativeButtonResId) {
        Builder builder = new Builder();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButtonResId(negativeButtonResId);
        builder.setPositiveButtonResId(positiveButtonResId);
        return (AlertInitialCheckDialogFragment) builder.create();
    }

    @Override
    protected void onSetView(AlertDialog.Builder builder) {
        // Inflated with a null parent because AlertDialog.Builder attaches the view itself.
        final View view = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_initial_check_view, null);

        // The layout must contain a CheckBox with this id; otherwise findViewById returns null and
        // the next line throws.
        CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.checkbox_cb);
        checkBox.setOnCheckedChangeListener(new InitialCheckChangeListener(this));

        builder.setView(view);
    }
}
