/*
 * Base dialog fragment that builds an AlertDialog from a DialogParams object stored in its
 * arguments and reports the dialog's events to listeners. Show events arrive through
 * DialogShowListener and button presses through DialogButtonClickListener, and cancel and dismiss
 * come from the overrides here. Each event goes to the list from getCallbackFragments: first the
 * target fragment, if it implements DialogFragmentCallback, then the hosting BaseActivity. The
 * request code is kept in the target-fragment slot and read back with getTargetRequestCode for
 * every event. show(BaseActivity) is the entry point; it adds the fragment under the subclass's
 * tag unless a dialog with that tag is already showing.
 */
package com.sysazo.ui.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * DialogFragmentのベースクラス.<br/>
 * 表示・クリック・キャンセル・破棄のイベントを、ターゲットFragmentとActivityへ通知する。
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogFragmentCallback {

    /** Yesに対応するボタン. */
    public final static int BUTTON_POSITIVE = Dialog.BUTTON_POSITIVE;

    /** Noに対応するボタン. */
    public final static int BUTTON_NEGATIVE = Dialog.BUTTON_NEGATIVE;

    /** OKに対応するボタン. */
    public final static int BUTTON_NEUTRAL = Dialog.BUTTON_NEUTRAL;

    /** UI操作するためのHanlder. */
    private Handler mUiHander;

    /**
     * DialogFragmentが表示されているかを確認する。
     *
     * @param fragmentManager Fragmentのマネージャ.
     * @param tag フラグメントを指定するタグ
     * @return 表示されている場合true
     */
    public static boolean isShownDialogFragment(FragmentManager fragmentManager, String tag) {
        // A null tag counts as not shown, so show(FragmentManager, null) always adds the fragment.
        if (tag == null) {
            return false;
        }

        // The cast assumes any fragment under this tag is a DialogFragment. A fragment whose
        // dialog is not created yet, or not showing, counts as not shown.
        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * DialogFragmentが存在する場合、破棄する。
     *
     * @param fragmentManager Fragmentのマネージャ.
     * @param tag             ダイアログフラグメントの指定タグ
     */
    public static void removeDialogFragment(FragmentManager fragmentManager, String tag) {
        if (tag == null) {
            return;
        }
        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        if (dialogFragment != null) {
            // When the found fragment is a BaseDialogFragment, this call reaches that class's
            // dismiss override.
            dialogFragment.dismiss();
        }
    }

    @Override
    @Deprecated
    public void show(FragmentManager fragmentManager, String tag) {
        // Guards against duplicates: a second fragment with the same tag is not added while the
        // first dialog is showing, and showsDialog set to false tells show(BaseActivity) that
        // nothing was shown.
        if (isShownDialogFragment(fragmentManager, tag)) {
            // 既に表示されている場合は表示しない
            setShowsDialog(false);
            return;
        }
        setShowsDialog(true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 指定タグでのFragmentトランザクションを登録する
        transaction.add(this, tag);
        // 表示を行う
        transaction.commitAllowingStateLoss();
    }

    /**
     * DialogFragmentを表示する.
     *
     * @param activity BaseActivityのインスタンス
     * @return 表示に成功したか
     */
    public boolean show(BaseActivity activity) {
        show(activity.getSupportFragmentManager(), getDialogFragmentTag());
        // Reads back the flag set by the call above: true when the fragment was added, false when
        // a dialog with the same tag was already showing.
        return getShowsDialog();
    }

    @Override
    @Deprecated
    public int show(FragmentTransaction transaction, String tag) {
        // DialogFragmentのshowメソッドは利用しない
        return -1;
    }

    /**
     * ダイアログを表示したときに表示ダイアログを取得して何らかの処理を行う場合はオーバーライドして実装する。
     *
     * @param dialog ダイアログ.
     */
    protected void onShow(DialogInterface dialog) {
        // Subclasses that override this should call super, because listeners are notified only
        // here.
        List<DialogFragmentCallback> callbackFragments = getCallbackFragments();
        if (callbackFragments != null && callbackFragments.size() > 0) {
            for (DialogFragmentCallback fragment : callbackFragments) {
                fragment.onShowDialogFragment(BaseDialogFragment.this, getTargetRequestCode());
            }
        }
    }

    /**
     * ボタンの押下イベントに対して、すべての登録リスナへイベントを通知する。
     *
     * @param button ボタンの識別子
     */
    public void clickDialogFragment(int button) {
        // DialogButtonClickListener calls this with one of the BUTTON_ constants, and the value is
        // passed unchanged as the button argument of onClickDialogFragment.
        List<DialogFragmentCallback> callbackFragments = getCallbackFragments();
        if (callbackFragments != null && callbackFragments.size() > 0) {
            for (DialogFragmentCallback fragment : callbackFragments) {
                fragment.onClickDialogFragment(BaseDialogFragment.this, getTargetRequestCode(), button);
            }
        }
    }

    /**
     * 引数のパラメータからダイアログを生成し、各ボタンのOnClickListenerの設定を行う。
     *
     * @param savedInstanceState 保存された状態
     * @return ダイアログ
     */
    @Override
    @Deprecated
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Arguments must have been set by DialogFragmentBuilder.create. Without them getArguments
        // returns null and this line throws.
        DialogParams param = (DialogParams) getArguments().getSerializable(DialogFragmentBuilder.ARGUMENTS_KEY);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // -1 is the DialogParams default meaning no resource, and a resource id takes precedence
        // over the matching text field.
        if (param.iconResId != -1) {
            builder.setIcon(param.iconResId);
        }
        if (param.titleResId != -1) {
            builder.setTitle(param.titleResId);
        } else {
            // When titleResId is -1, the title string is used as is, even when it is null.
            builder.setTitle(param.title);
        }
        if (param.messageResId != -1) {
            builder.setMessage(param.messageResId);
        } else {
            builder.setMessage(param.message);
        }

        // This hook runs after the title and message are set and before the buttons are added, so
        // subclasses can add a custom view here.
        onSetView(builder);

        DialogButtonClickListener listener = new DialogButtonClickListener(this);
        // A button is added only if it has a resource id or non-empty text, and all buttons share
        // one listener that maps the pressed button to clickDialogFragment.
        if (param.positiveButtonResId != -1) {
            builder.setPositiveButton(param.positiveButtonResId, listener);
        } else if (!TextUtils.isEmpty(param.positiveButtonText)) {
            builder.setPositiveButton(param.positiveButtonText, listener);
        }

        if (param.neutralButtonResId != -1) {
            builder.setNeutralButton(param.neutralButtonResId, listener);
        } else if (!TextUtils.isEmpty(param.neutralButtonText)) {
            builder.setNeutralButton(param.neutralButtonText, listener);
        }

        if (param.negativeButtonResId != -1) {
            builder.setNegativeButton(param.negativeButtonResId, listener);
        } else if (!TextUtils.isEmpty(param.negativeButtonText)) {
            builder.setNegativeButton(param.negativeButtonText, listener);
        }

        AlertDialog dialog = builder.create();
        // Routing through onShow means listeners get onShowDialogFragment only once the dialog is
        // actually displayed.
        dialog.setOnShowListener(new DialogShowListener(this));
        // params.cancelable applies to the AlertDialog, separately from the fragment-level flag
        // that DialogFragmentBuilder.create sets.
        dialog.setCancelable(param.cancelable);
        dialog.setCanceledOnTouchOutside(param.canceledOnTouchOutside);
        return dialog;
    }

    /**
     * ダイアログを表示したときにダイアログのViewを設定する場合はオーバーライドして実装する。
     *
     * @param builder ダイアログビルダ
     */
    protected void onSetView(AlertDialog.Builder builder) {
        // nothing to do
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Super runs first, so the framework finishes its cancel handling before any listener is
        // notified.
        super.onCancel(dialog);
        List<DialogFragmentCallback> callbackFragments = getCallbackFragments();
        if (callbackFragments != null && callbackFragments.size() > 0) {
            for (DialogFragmentCallback fragment : callbackFragments) {
                fragment.onCancelDialogFragment(BaseDialogFragment.this, getTargetRequestCode());
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The framework's dismissal handling runs before listeners see onDismissDialogFragment.
        super.onDismiss(dialog);

        List<DialogFragmentCallback> callbackFragments = getCallbackFragments();
        if (callbackFragments != null && callbackFragments.size() > 0) {
            for (DialogFragmentCallback fragment : callbackFragments) {
                fragment.onDismissDialogFragment(BaseDialogFragment.this, getTargetRequestCode());
            }
        }
    }

    @Override
    public void dismiss() {
        // With no fragment manager the fragment is not attached, so the call returns without doing
        // anything.
        if (getFragmentManager() == null) {
            return;
        }
        // Calls the framework's onDismiss handling directly with the current dialog, so the
        // onDismiss override above, and its listener notifications, are not invoked from this
        // path.
        super.onDismiss(getDialog());
    }

    /**
     * The empty callback implementations let subclasses override only the ones they need.
     */
    @Override
    public void onShowDialogFragment(BaseDialogFragment dialog, int requestCode) {
    }

    @Override
    public void onDismissDialogFragment(BaseDialogFragment dialog, int requestCode) {
    }

    @Override
    public void onClickDialogFragment(BaseDialogFragment dialog, int requestCode, int button) {
    }

    @Override
    public void onCancelDialogFragment(BaseDialogFragment dialog, int requestCode) {
    }

    protected Handler getUiHandler() {
        // The Handler is created on first use and bound to the main looper, so anything posted to
        // it runs on the UI thread whatever thread the caller is on.
        if (mUiHander == null) {
            mUiHander = new Handler(Looper.getMainLooper());
        }
        return mUiHander;
    }

    /**
     * 親のActivityを返す
     *
     * @return 親Activity
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * ターゲットFragmentの設定。DialogFragmentが表示されてる側のListenerを設定するメソッド.
     *
     * @param target      ターゲットのFragmentインスタンス
     * @param requestCode リクエストコード
     * @param <T>         ターゲットFragmentと戻り値へのコールバック
     */
    public <T extends Fragment & DialogFragmentCallback> BaseDialogFragment setCallbackFragment(T target,
                                                                                                int requestCode) {
        // The type bound makes sure at compile time that the target can receive the callbacks.
        setTargetFragment(target, requestCode);
        return this;
    }

    /**
     * 登録されたFragmentがある場合は、それを返す.<br/>
     * ターゲットFragmentが未設定、またはコールバックを実装していない場合はnullが返る。<br/>
     *
     * @return ターゲットのFragmentがnullの場合、May be null
     */
    protected DialogFragmentCallback getCallbackFragment() {
        // A target that does not implement the interface, for example one set through
        // setTargetFragment directly, is skipped rather than cast.
        Fragment fragment = getTargetFragment();
        if (fragment == null) {
            return null;
        } else if (!(fragment instanceof DialogFragmentCallback)) {
            return null;
        }
        return (DialogFragmentCallback) fragment;
    }

    /**
     * 通知を受けるべきターゲットFragmentとActivityを返す.
     *
     * @return 通知先がない場合、May be null
     */
    protected List<DialogFragmentCallback> getCallbackFragments() {
        DialogFragmentCallback callbackFragment = getCallbackFragment();
        BaseActivity activity = getBaseActivity();
        // Returns null only when there is neither a callback target nor an activity, for example
        // after detaching; every caller checks for null and for an empty list.
        if (callbackFragment == null && activity == null) {
            return null;
        }
        List<DialogFragmentCallback> fragments = new ArrayList<>();
        // The order is fixed: the target fragment is notified before the activity, and the
        // activity then passes the event to its own listener list.
        if (callbackFragment != null) {
            fragments.add(callbackFragment);
        }
        if (activity != null) {
            fragments.add(activity);
        }
        return fragments;
    }

    /**
     * リクエストコードの設定。<br/>
     * 現在のターゲットFragmentはそのまま維持する。
     *
     * @param requestCode リクエストコード
     * @return このインスタンス
     */
    @SuppressWarnings("UnusedDeclaration")
    public BaseDialogFragment setRequestCode(int requestCode) {
        // Setting the current target again, possibly null, together with the new code keeps the
        // target and replaces only the request code.
        setTargetFragment(getTargetFragment(), requestCode);
        return this;
    }

    /**
     * 現在有効かのステータスを判定する.
     *
     * @return Activityが存在しない、または削除中の場合true
     */
    public boolean isInvalidityFragment() {
        return (getActivity() == null || isRemoving());
    }

    /**
     * DialogFragmentを登録する際のタグを取得する。
     *
     * @return ダイアログフラグメントのタグ
     */
    public abstract String getDialogFragmentTag();

    /**
     * Handlerにポストする.
     *
     * @param r           Runnable
     * @param forceDelivery true:スレッドとHandlerのスレッドが同じ場合runnableを即時実行.
     */
    public void post(Runnable r, boolean forceDelivery) {
        Handler handler = getUiHandler();
        // With forceDelivery, a call made on the main thread runs r synchronously before
        // returning. Otherwise, or when called from another thread, r is queued and runs later on
        // the main thread.
        if (forceDelivery) {
            Thread current = Thread.currentThread();
            Thread handle = handler.getLooper().getThread();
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
