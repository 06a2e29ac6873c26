/*
 * A WebView that stops passing scroll computation and scroll-change callbacks to the base class
 * once destroy has been called, using a single flag that destroy sets.
 */
package com.sysazo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    boolean mIsDestroyCalled = false;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void computeScroll() {
        if(!mIsDestroyCalled) {
            super.computeScroll();
        }
    }

    @Override
    public void destroy() {
        // The flag is set before super.destroy, so scroll callbacks that arrive during or after
        // destruction are dropped.
        mIsDestroyCalled = true;
        super.destroy();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        if(!mIsDestroyCalled) {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
