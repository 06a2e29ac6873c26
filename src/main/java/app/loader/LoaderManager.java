/*
 * Runs background loads keyed by an int id and reports them through one LoaderCallbacks instance.
 * startLoader creates a ManagedLoader, stores it in loaders and starts it, and the loader calls
 * loadData on a worker thread. deliver then passes the result to onDelivered only if the id is
 * still registered and the callbacks are active. A delivered or cancelled id is removed from
 * loaders, so the same id can be started again afterwards.
 */
package app.loader;

import android.content.Context;
import android.support.v4.content.Loader;
import android.util.SparseArray;

/**
 * シンプルなアプリケーション共通のローダーマネージャーです。
 *
 * 任意のパラメータT と id 番のローダーを実行して、結果を渡します。
 */
public class LoaderManager<T> {

    /** ローダーコールバック */
    public interface LoaderCallbacks<T> {
        T loadData(int id);

        void onDelivered(int id, T result);

        void onCancelled(int id);

        boolean isActive();
    }

    private final SparseArray<ManagedLoader<T>> loaders = new SparseArray<ManagedLoader<T>>();

    private final Context mContext;
    private final LoaderCallbacks<T> callbacks;

    public LoaderManager(Context context, LoaderCallbacks<T> callbacks) {
        // Only the application context is kept, so loaders hold no reference to the caller's own
        // context.
        this.mContext = context.getApplicationContext();
        this.callbacks = callbacks;
    }

    private boolean canDeliver(int id) {
        if (!hasLoader(id)) {
            return false;
        }
        if (!callbacks.isActive()) {
            return false;
        }
        return true;
    }

    void deliver(int id, T result) {
        // A loader that was cancelled in the meantime is no longer registered, so its late result
        // is dropped here.
        if (!canDeliver(id)) {
            removeLoader(id);
            return;
        }
        callbacks.onDelivered(id, result);
        removeLoader(id);
    }

    public boolean cancel() {
        // Returns true if at least one loader was actually cancelled.
        boolean ret = false;
        for (int i = loaders.size() - 1; i >= 0; i--) {
            // cancel(int) removes the entry at i, so the loop walks backwards to keep keyAt valid.
            boolean r = cancel(loaders.keyAt(i));
            if (r) ret = true;
        }
        return ret;
    }

    public boolean cancel(int id) {
        boolean ret = false;
        ManagedLoader<T> loader = loaders.get(id);
        if (loader != null) {
            ret = loader.cancelLoad();
            loaders.remove(id);
            // onCancelled fires only when cancelLoad reports that a load was stopped, while the
            // entry is removed either way.
            if (ret) {
                callbacks.onCancelled(id);
            }
        }
        return ret;
    }

    /** コマンドを非同期で実行します。 */
    public boolean exec() {
        // The id is the hash code of a new object. If that id is already registered, startLoader
        // returns false and nothing runs.
        int id = new Object().hashCode();
        return startLoader(id);
    }

    /** ローダーを作成します。 */
    ManagedLoader<T> createLoader(int id) {
        return new ManagedLoader<T>(mContext, this, id, callbacks);
    }

    public boolean startLoader(int id) {
        if (hasLoader(id)) {
            return false;
        }

        ManagedLoader<T> loader = createLoader(id);
        loaders.put(id, loader);
        loader.startLoading();
        return true;
    }

    boolean hasLoader(int id) {
        return loaders.get(id) != null;
    }

    void removeLoader(int id) {
        ManagedLoader<T> loader = loaders.get(id);
        if (loader != null) {
            loaders.remove(id);
            loader.stopLoading();
        }
    }

    private static class ManagedLoader<T> extends DataLoader<T> implements Loader.OnLoadCompleteListener<T> {

        final LoaderManager<T> manager;
        final LoaderCallbacks<T> delegate;

        ManagedLoader(Context context, LoaderManager<T> manager, int id,
                      LoaderManager.LoaderCallbacks<T> delegate) {
            super(context);
            this.manager = manager;
            this.delegate = delegate;
            // Registering under this id makes getId return it and routes completion to
            // onLoadComplete.
            super.registerListener(id, this);
        }

        @Override
        public void onLoadComplete(Loader<T> loader, T t) {
            manager.deliver(loader.getId(), t);
        }

        @Override
        public T loadInBackground() {
            int id = getId();
            // This is checked on the worker thread before loadData. An inactive callback skips
            // the work and yields null; deliver then removes the entry on the main thread.
            boolean canDeliver = delegate.isActive();
            if (!canDeliver) {
                return null;
            }
            T result = delegate.loadData(id);
            return result;
        }

    }

}
