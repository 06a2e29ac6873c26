/*
 * Keeps one loading state and shows only the view matching it, hiding the other three. The state
 * begins at INIT, before any view has been adjusted, and subclasses reach the four views through
 * the protected fields.
 */
package com.sysazo.ui.widget;

import android.view.View;

public class ViewLoadingStateSwitcher {

    /**
     * 読み込み状態を表す ENUM .
     */
    public enum LoadingState {
        INIT, NORMAL, PROGRESS, ERROR, NONE
    }

    protected final View mNormal;

    protected final View mProgress;

    protected final View mError;

    protected final View mNone;

    protected LoadingState mState = LoadingState.INIT;

    public ViewLoadingStateSwitcher(View normalView, View progressView, View errorView, View noneView) {
        mNormal   = normalView;
        mProgress = progressView;
        mError    = errorView;
        mNone     = noneView;
    }

    private int getVisibility(LoadingState state) {
        // This compares against the already-updated mState, so changeState must assign mState
        // before setting visibilities.
        return mState == state ? View.VISIBLE : View.GONE;
    }

    public boolean changeState(LoadingState state) {
        // Repeating the current state returns false without touching any view. For example, from
        // INIT, PROGRESS shows the progress view, hides the rest and returns true, while a second
        // PROGRESS returns false.
        if (mState == state) {
            return false;
        }
        mState = state;
        // Null views are skipped, so any of the four can be omitted. Changing to INIT hides every
        // view.
        if (mNormal != null) {
            mNormal.setVisibility(getVisibility(LoadingState.NORMAL));
        }
        if (mProgress != null) {
            mProgress.setVisibility(getVisibility(LoadingState.PROGRESS));
        }
        if (mError != null) {
            mError.setVisibility(getVisibility(LoadingState.ERROR));
        }
        if (mNone != null) {
            mNone.setVisibility(getVisibility(LoadingState.NONE));
        }
        return true;
    }

    public LoadingState getState() {
        return mState;
    }

    public View getView(LoadingState state) {
        // INIT has no view and yields null, and a null state throws in the switch.
        switch (state) {
            case NORMAL:
                return mNormal;
            case PROGRESS:
                return mProgress;
            case ERROR:
                return mError;
            case NONE:
                return mNone;
            default:
                return null;
        }
    }
}
