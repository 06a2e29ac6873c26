/*
 * Shows a URL in a WebView inside a dialog with a close button. newInstance builds the fragment
 * through a private builder subclass and stores the URL in its arguments bundle. onSetView later
 * reads it back, inflates the layout and loads the page, keeping the frame view so
 * onActivityCreated can set its height from the screen size.
 */
package com.sysazo.ui.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.rail.CarrierUtils;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;

import java.io.Serializable;

public class WebviewDialogFragment extends BaseDialogFragment {

    private static final String BUNDLE_KEY_VALUE = "WebviewDialogFragment.BUNDLE_KEY_VALUE";

    private WebviewUrlArgs args;

    private RelativeLayout frameLayout;

    /**
     * Reads the arguments once and caches them in args; later calls return the cached object.
     */
    private WebviewUrlArgs getUrlArgs() {
        if (args == null) {
            args = (WebviewUrlArgs) getArguments().getSerializable(BUNDLE_KEY_VALUE);
        }
        return args;
    }

    public static WebviewDialogFragment newInstance(final String url) {
        final DialogFragmentBuilder builder = new WebviewFragmentFactory();
        builder.setCancelable(true);
        // WebviewFragmentFactory overrides createDialogFragment to return a WebviewDialogFragment,
        // and this cast relies on that; getArguments() must be non-null for the put below.
        final WebviewDialogFragment webviewDialogFragment = (WebviewDialogFragment) builder.create();

        final WebviewUrlArgs urlArgs = new WebviewUrlArgs();
        urlArgs.mUrl = url;
        webviewDialogFragment.getArguments().putSerializable(BUNDLE_KEY_VALUE, urlArgs);

        return webviewDialogFragment;
    }

    @Override
    public String getDialogFragmentTag() {
        return "WebviewDialogFragment";
    }

    @Override
    protected void onSetView(final AlertDialog.Builder builder) {
        WebviewUrlArgs args = getUrlArgs();

        final View v = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_webview, null);

        frameLayout = (RelativeLayout) v.findViewById(ViewIds.frame);

        WebView mWebView = (WebView) v.findViewById(ViewIds.webview);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(false);

        // clearCache(true) also removes disk cache files, so each opening loads the page again; a
        // null URL leaves the view empty.
        mWebView.clearCache(true);

        if (args.mUrl != null) {
            mWebView.loadUrl(args.mUrl);
        }

        // A null listener means the close button only dismisses the dialog.
        builder.setPositiveButton(StringIds.common_close, null);
        builder.setView(v);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // The frame takes two thirds of the screen height
        DisplayMetrics metrics = CarrierUtils.getDisplayMetrics(getBaseActivity());
        // Multiplying before dividing keeps integer precision: 1920 px gives 3840 / 3 = 1280, and
        // 1000 px gives 666.
        int height = metrics.heightPixels * 2 / 3;
        // frameLayout is set only in onSetView; if that has not run, the frame keeps its layout
        // height.
        if (frameLayout != null) {
            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    private static final class WebviewUrlArgs implements Serializable {
        String mUrl;
    }

    private static class WebviewFragmentFactory extends DialogFragmentBuilder {

        @Override
        protected BaseDialogFragment createDialogFragment() {
            return new WebviewDialogFragment();
        }
    }
}
