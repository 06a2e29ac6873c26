/*
 * A loading switcher whose progress, error and none views are looked up by fixed ids in an
 * Activity or a root view. Its helpers set colors, messages and the retry button inside those
 * three layouts. Every helper dereferences its layout without a null check, so the ids must exist
 * in the searched hierarchy.
 */
package com.sysazo.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.api.ApiError;
import app.resource.ViewIds;

public class LoadingLayoutSwitcher extends ViewLoadingStateSwitcher {

    private static final int ProgressId = ViewIds.loading_progress_layout;
    private static final int ErrorId = ViewIds.loading_error_layout;
    private static final int NoneId = ViewIds.loading_none_layout;

    /**
     * Activity から直接 id を見つけて、各ローディング用レイアウトを取得する.
     */
    public LoadingLayoutSwitcher(Activity activity, View normalView) {
        super(normalView, activity.findViewById(ProgressId),
                activity.findViewById(ErrorId), activity.findViewById(NoneId));
    }

    public LoadingLayoutSwitcher(View rootView, View normalView) {
        // This does the same lookup, limited to rootView's hierarchy.
        super(normalView, rootView.findViewById(ProgressId),
                rootView.findViewById(ErrorId), rootView.findViewById(NoneId));
    }

    /**
     * 全ての背景色を変える.
     */
    public void setBackgroundColorAllLayout(int color) {
        // The background color applies to the whole of each loading layout, not to the normal
        // view.
        mProgress.setBackgroundColor(color);
        mError.setBackgroundColor(color);
        mNone.setBackgroundColor(color);
    }

    public void setTextColorAllLayout(int color) {
        TextView tv;
        // Each message text view has its own id inside its layout, so the lookup is scoped to that
        // layout.
        tv = (TextView) mProgress.findViewById(ViewIds.loading_progress_tv_message);
        tv.setTextColor(color);
        tv = (TextView) mError.findViewById(ViewIds.loading_error_tv_message);
        tv.setTextColor(color);
        tv = (TextView) mNone.findViewById(ViewIds.loading_none_tv_message);
        tv.setTextColor(color);
    }

    public void setErrorButtonClickListener(int resId, View.OnClickListener listener) {
        // The resource string is loaded through the error layout's context and passed to the
        // String overload.
        String msg = mError.getContext().getString(resId);
        setErrorButtonClickListener(msg, listener);
    }

    public void setErrorButtonClickListener(String message, View.OnClickListener listener) {
        Button btn = (Button) mError.findViewById(ViewIds.loading_error_btn);
        btn.setText(message);
        btn.setOnClickListener(listener);
        // A null listener hides the button, although its text is still replaced.
        btn.setVisibility(listener != null ? View.VISIBLE : View.GONE);
    }

    public void setErrorMessage(int resId) {
        String msg = mError.getContext().getString(resId);
        setErrorMessage(msg);
    }

    public void setErrorMessage(ApiError error) {
        if (error == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Example: title "Timeout" and message "Retry" give "Timeout:Retry", and a title alone
        // gives "Timeout:". With neither, or with a null error, the previous message stays
        // untouched.
        if (!TextUtils.isEmpty(error.getTitle())) {
            sb.append(error.getTitle()).append(":");
        }
        if (!TextUtils.isEmpty(error.getMessage())) {
            sb.append(error.getMessage());
        }
        if (sb.length() > 0) {
            setErrorMessage(sb.toString());
        }
    }

    public void setErrorMessage(String message) {
        TextView tv = (TextView) mError.findViewById(ViewIds.loading_error_tv_message);
        tv.setText(message);
    }

    public void setNoneMessage(int resId) {
        String msg = mNone.getContext().getString(resId);
        setNoneMessage(msg);
    }

    public void setNoneMessage(String message) {
        TextView tv = (TextView) mNone.findViewById(ViewIds.loading_none_tv_message);
        tv.setText(message);
    }

    public void setProgressMessage(int resId) {
        String msg = mProgress.getContext().getString(resId);
        setProgressMessage(msg);
    }

    public void setProgressMessage(String message) {
        final TextView tv = (TextView) mProgress.findViewById(ViewIds.loading_progress_tv_message);
        final int visibility;
        // An empty or null message hides the text view and keeps its old text; a non-empty one is
        // written and shown.
        if (TextUtils.isEmpty(message)) {
            visibility = View.GONE;
        } else {
            tv.setText(message);
            visibility = View.VISIBLE;
        }
        tv.setVisibility(visibility);
    }
}
