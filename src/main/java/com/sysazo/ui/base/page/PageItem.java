/*
 * Base for one page inside a tabbed pager fragment. It keeps its parent fragment, its title and a
 * context taken from the parent's activity, and builds its view once through createView. Its
 * lifecycle, reload, search and key callbacks do nothing by default, except onResume, which logs.
 */
package com.sysazo.ui.base.page;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import auth.request.ServiceAuthRequest;
import app.rail.DebugLog;

import com.sysazo.ui.base.DialogFragmentCallback;

public abstract class PageItem implements DialogFragmentCallback {

    final BasePageFragment parent;
    final Context mContext;
    final String mTitle;
    View mView;

    public PageItem(BasePageFragment theParent, String title) {
        parent = theParent;
        mTitle = title;
        // The context is read once here, so the item needs to be built while the parent fragment
        // is attached to an activity.
        mContext = theParent.getActivity();
    }

    public BasePageFragment getParent() {
        return parent;
    }

    public String getTitle() {
        return mTitle;
    }

    View inflateView() {
        // Caches the inflated view in mView; the adapter reuses it through hasView and getView
        // instead of inflating again.
        return mView = createView(LayoutInflater.from(mContext));
    }

    protected abstract View createView(LayoutInflater inflater);

    protected boolean hasView() {
        return mView != null;
    }

    protected View getView() {
        return mView;
    }

    protected void onReload() {
    }

    protected void onSearchChanged(ServiceAuthRequest pushMessage) {
    }

    protected void onKeyEvent(KeyEvent e) {
    }

    protected void onSelected() {
    }

    protected void onDeselected() {
    }

    protected void onItemShown() {
    }

    protected void onDestroyView() {
    }

    protected void onStart() {
    }

    protected void onResume() {
        DebugLog.debug(getParent().getActivity(), getClass().getSimpleName(), "onResume()");
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDetached() {
    }
}
