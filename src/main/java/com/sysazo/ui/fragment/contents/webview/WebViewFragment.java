/*
 * Generic web page screen: create packs the URL, optional title and JavaScript flag into a
 * Serializable Arguments stored in the fragment Bundle, and getArgs reads it back lazily.
 * onCreateView wires the CustomWebView to a LoadStateWebViewClient and builds the
 * LoadingLayoutSwitcher with a reload button. onViewCreated then starts the first load, so loadUrl
 * depends on views that exist only after onCreateView. The client and ReloadClickListener both
 * call back into this fragment to change loading state, set the title or reload.
 */
package com.sysazo.ui.fragment.contents.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import com.sysazo.property.ServerConfig;
import com.sysazo.property.SessionHeaders;
import com.sysazo.ui.base.page.BasePageFragment;
import com.sysazo.ui.widget.CustomWebView;
import com.sysazo.ui.widget.LoadingLayoutSwitcher;
import com.sysazo.ui.widget.ViewLoadingStateSwitcher;

import java.io.Serializable;
import java.util.Map;

/**
 * WebView汎用画面
 */
public class WebViewFragment extends BasePageFragment {

    private CustomWebView webView;

    /**
     * Built when the fragment is constructed, bound to this instance, and attached to the WebView
     * in onCreateView.
     */
    private SchemeWebViewClient webViewClient = new LoadStateWebViewClient(this);

    LoadingLayoutSwitcher loadingSwitcher;

    /**
     * Session headers, rebuilt on every loadUrl call.
     */
    private Map<String, String> headers;

    public static WebViewFragment create(String mUrl, String mTitle, boolean javaScriptEnabled) {
        Arguments args = new Arguments();
        args.mUrl = mUrl;
        args.mTitle = mTitle;
        args.javaScriptEnabled = javaScriptEnabled;
        final Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_VALUE, args);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Bundleキー */
    private static final String BUNDLE_KEY_VALUE  = "WebViewFragment.BUNDLE_KEY_VALUE";

    /** パラメータクラス */
    static final class Arguments implements Serializable {
        String mUrl;
        String mTitle;
        boolean javaScriptEnabled = false;

        private Arguments() {
        }
    };
    /** パラメータ */
    Arguments args;
    /**
     * 引数のBundleからパラメータを取得
     * @return パラメータ
     */
    final Arguments getArgs() {
        // Cached after the first read; the Bundle must have been set by create, otherwise
        // getArguments has nothing to return.
        if(args == null) {
            Bundle bundle = this.getArguments();
            args = (Arguments) bundle.getSerializable(BUNDLE_KEY_VALUE);
        }
        return args;
    }

    /**
     * Always disables JavaScript; create lets a caller enable it.
     */
    public static WebViewFragment newInstance(String url, String title) {
        return WebViewFragment.create(url, title, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    final synchronized void loadUrl(boolean reload) {
        // Leaves without loading when the switcher refuses the move to PROGRESS.
        if (!loadingSwitcher.changeState(ViewLoadingStateSwitcher.LoadingState.PROGRESS)) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(getArgs().javaScriptEnabled);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setSavePassword(false);
        headers = SessionHeaders.getInstance().buildHeaders(this.getActivity());
        // A reload re-requests the current page through webView.reload, and the session headers
        // built above are not passed to it.
        if (reload) {
            webView.reload();
        } else {
            // セッションのヘッダーはアプリのサーバーにだけ送る
            if (headers != null && ServerConfig.isServerUrl(getArgs().mUrl)) {
                webView.loadUrl(getArgs().mUrl, headers);
            } else {
                webView.loadUrl(getArgs().mUrl);
            }
        }
    }

    @Override
    protected String getPageName() {
        // The URL makes the name unique per page, for example url "/help" gives
        // "com.sysazo.ui.fragment.contents.webview.WebViewFragment./help".
        return WebViewFragment.class.getName() + "." + getArgs().mUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        final Arguments args = getArgs();
        final View rootView = inflater.inflate(LayoutIds.fragment_webview, container, false);

        // A null title lets LoadStateWebViewClient take the title from the loaded page later.
        setActionBarTitle(args.mTitle);

        webView = (CustomWebView) rootView.findViewById(ViewIds.contents_webview);
        webView.setWebViewClient(webViewClient);

        loadingSwitcher = new LoadingLayoutSwitcher(rootView, webView);
        loadingSwitcher.setErrorButtonClickListener(StringIds.common_reload, new ReloadClickListener(this));

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Null-checked and cleared so that onPause and onResume skip a destroyed WebView.
        if(webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if(webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load comes here rather than in onCreateView because it needs webView and
        // loadingSwitcher to be in place.
        loadUrl(false);
    }

}
