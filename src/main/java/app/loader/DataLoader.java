/*
 * Caches the last loaded result and manages its lifetime for subclasses. deliverResult stores new
 * data and hands superseded or late data to releaseData. onStartLoading redelivers the cache or
 * forces a load, and onReset and onCanceled release data that is no longer wanted.
 */
package app.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * {@link AsyncTaskLoader}の実装。
 *
 */
public abstract class DataLoader<D> extends AsyncTaskLoader<D> {

    private D mData;

    public DataLoader(Context context) {
        super(context);
    }

    /**
     * ロードしたデータを通知します。
     *
     * @param data データ
     */
    @Override
    public void deliverResult(D data) {
        // After a reset no one will receive the result, so it is released at once instead of being
        // cached.
        if (isReset()) {
            if (data != null) {
                releaseData(data);
            }
            return;
        }
        D oldData = mData;
        mData = data;
        if (oldData != null) {
            // Redelivering the same object must not free it.
            if (oldData != data) {
                releaseData(oldData);
            }
        }
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    /**
     * 不要になったデータを解放します。
     */
    protected void releaseData(D data) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCanceled(D data) {
        super.onCanceled(data);
        if (data != null) {
            releaseData(data);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (mData != null) {
            releaseData(mData);
        }
        mData = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStartLoading() {
        // A cached result is reused without starting a new background load.
        if (mData != null) {
            deliverResult(mData);
        } else {
            forceLoad();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}
