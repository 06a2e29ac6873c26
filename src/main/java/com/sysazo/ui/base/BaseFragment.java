/*
 * Base fragment that forwards analytics calls and dialog requests to its hosting BaseActivity, and
 * offers a main-thread Handler with a post helper. Each forwarding method first checks
 * isInvalidityFragment. Calls made while the fragment is detached or being removed are therefore
 * dropped instead of using a null activity.
 */
package com.sysazo.ui.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

  /** UI操作するためのHandler */
  private Handler mUiHander;

  public void trackEvent(int categoryId, int actionId, int labelId) {
    if (isInvalidityFragment()) {
      return;
    }
    getBaseActivity().trackEvent(categoryId, actionId, labelId);
  }

  public void trackEventWithLabel(int categoryId, int actionId, String label) {
    if (isInvalidityFragment()) {
      return;
    }
    getBaseActivity().trackEventWithLabel(categoryId, actionId, label);
  }

  /**
   * このFragmentをターゲットとしてDialogFragmentを表示する。
   *
   * @param dialogFragment DialogFragment
   * @param requestCode    リクエストコード
   * @return 表示に成功したか
   */
  public boolean showDialogFragment(BaseDialogFragment dialogFragment, int requestCode) {
    if (isInvalidityFragment()) {
      return false;
    }
    // With this fragment as target, BaseDialogFragment notifies it before the activity. The
    // activity's showDialogFragment then sets the same request code again and keeps this target.
    dialogFragment.setTargetFragment(this, requestCode);
    return getBaseActivity().showDialogFragment(dialogFragment, requestCode);
  }

  /**
   * 親のActivityを返す
   *
   * @return 親Activity
   */
  public BaseActivity getBaseActivity() {
    return (BaseActivity) getActivity();
  }

  protected Handler getUiHandler() {
    if (mUiHander == null) {
      mUiHander = new Handler(Looper.getMainLooper());
    }
    return mUiHander;
  }

  /**
   * 現在有効かのステータスを判定する.
   *
   * @return Activityが存在しない、または削除中の場合true
   */
  public boolean isInvalidityFragment() {
    return (getActivity() == null || isRemoving());
  }

  protected void trackScreen(String screen) {
    if (isInvalidityFragment()) {
      return;
    }
    getBaseActivity().trackScreen(screen);
  }

  /**
   * Handlerにポストする.
   * @param r Runnable
   * @param forceDelivery true:スレッドとHandlerのスレッドが同じ場合runnableを即時実行.
   */
  public void post(Runnable r, boolean forceDelivery) {
    Handler handler = getUiHandler();
    if (forceDelivery) {
      Thread current = Thread.currentThread();
      Thread handle = handler.getLooper().getThread();
      // r runs immediately only when the caller is already on the main looper's thread; otherwise
      // it is queued.
      if (current == handle) {
        r.run();
      } else {
        handler.post(r);
      }
    } else {
      handler.post(r);
    }
  }

}
