/*
 * Gives a plain dialog a fixed tag; all other behaviour comes from BaseDialogFragment.
 */
package com.sysazo.ui.dialog;

import com.sysazo.ui.base.BaseDialogFragment;

public class ErrorDialogFragment extends BaseDialogFragment {
    @Override
    public String getDialogFragmentTag() {
        return "ErrorDialogFragment";
    }
}
