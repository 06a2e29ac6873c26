/*
 * Runs a license check for the app's own package and reports failures as dialog content to a
 * registered listener. A check starts either at once on the caller's thread or through
 * DelayedLoader, which posts back to this object's handler. startCheck then creates a fresh
 * LicenseChecker session wired to SmartPassCallback. That callback maps each outcome to an
 * ErrorType, and showErrorAction turns the type into a CheckResult for the listener. The handler
 * is created with the object, so the object must be built on a thread that has a Looper.
 */
package app.license;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class SmartPassChecker {

	/**
	 * Holds the last deferred loader and is replaced on each non-immediate check.
	 */
	private android.support.v4.content.AsyncTaskLoader<String> loader = null;

	/**
	 * Each entry fixes the dialog title, closable flag, positive and negative button labels and
	 * message, in that constructor order. Every entry passes false for closable, and only three
	 * set a negative label.
	 */
	enum ErrorType {

		BIND_MARKET_APP_NOTHING("接続エラー", false,
				"ダウンロードする", "キャンセル", "正常に接続が行えませんでした。au端末をご利用いただき、au Marketアプリをダウンロードしてください。"),
		BIND_PERMISSION("接続エラー", false,
				"ダウンロードする", "キャンセル", "正常に接続が行えませんでした。au端末をご利用いただき、au Marketアプリをダウンロードしてください。"),
		BIND_APPLICATION("予期せぬエラー", false,
				"終了する", null, "予期せぬエラー(1)が発生しました。しばらくたってから再度お試しください。"),
		CONNECTION("通信エラー", false, "終了する", null,
                "ネットワークに接続できないため、auスマートパス会員認証に失敗しました。通信可能な状態で再度お試しください。(AL-1)"),
		SERVER("サーバエラー", false, "終了する", null,
                "アプリケーションを終了します。(AL-2)"),
		SERVER_MAINTENACE("サーバメンテナンス中", false, "終了する", null,
                "アプリケーションを終了します。(AL-3)"),
		AUTH("ユーザ認証エラー", false, "終了する", null,
                "アプリケーションを終了します。(AL-4)"),
		UPDATING("バージョンアップ中", false, "終了する", null,
                "au Marketアプリが更新中のためau\u30b9\u30de\u30fc\u30c8\u30d1\u30b9\u4f1a\u54e1\u8a8d\u8a3c\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u3057\u3070\u3089\u304f\u304a\u5f85\u3061\u3044\u305f\u3060\u304d\u518d\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002(AL-5)"),
        NEED_VERSION_UP("認証エラー", false, "終了する", null,
                "アプリケーションを終了します。(AL-6)"),
        ILLEGAL_ACCESS("認証エラー", false, "終了する", null,
                "au\u30b9\u30de\u30fc\u30c8\u30d1\u30b9\u4f1a\u54e1\u8a8d\u8a3c\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u3057\u3070\u3089\u304f\u304a\u5f85\u3061\u3044\u305f\u3060\u304d\u518d\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002(AL-7)"),
		INPUT("認証エラー", false, "終了する", null,
                "アプリケーションが最新のバージョンかご確認ください。(AL-8)"),
        CAPTCHA("認証エラー", false, "終了する", null,
                "アプリケーションを終了します。(AL-9)"),
        AUONE_TOKEN_NOT_SETUP("認証エラー", false, "終了する", null,
                "アプリケーションを終了します。(AL-40)"),
		DISABLE_AU_ID_SETTING("認証エラー", false, "設定する", null,
                "au IDの認証に失敗しました。au ID設定アプリが有効かご確認ください。(AL-93)"),
		MARKET_APP_DISCONNECT("通信エラー", false, "終了する", null,
                "au\u30b9\u30de\u30fc\u30c8\u30d1\u30b9\u4f1a\u54e1\u8a8d\u8a3c\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u3057\u3070\u3089\u304f\u304a\u5f85\u3061\u3044\u305f\u3060\u304d\u518d\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002(AL-98)"),
		APPLICATION("予期せぬエラー", false, "終了する", null,
                "au\u30b9\u30de\u30fc\u30c8\u30d1\u30b9\u4f1a\u54e1\u8a8d\u8a3c\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u3057\u3070\u3089\u304f\u304a\u5f85\u3061\u3044\u305f\u3060\u304d\u518d\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002(AL-99)"),
        NOT_SMARTPASS("会員エラー", false, "設定する",
				"キャンセル", "会員状態が非会員になっています。「auスマートパス」の会員登録を行ってください。"),
		SMARTPASS_AUTH("認証エラー", false,
				"終了する", null, "認証エラー(2)が発生しました。アプリを再インストールしてください。")
		;

		String mTitle;
		String mMessage;
        String positiveLabel;
        String negativeLabel;
		/**
		 * The default false is always overwritten by the constructor.
		 */
		boolean closable = false;

        /**
         * The argument order differs from the field order: the message comes last.
         */
        ErrorType(String title, boolean closable, String positiveLabel, String negativeLabel,
                  String message) {
			mTitle = title;
			mMessage = message;
            this.positiveLabel = positiveLabel;
            this.negativeLabel = negativeLabel;
			this.closable = closable;
		}

		public String getTitle() {
			return this.mTitle;
		}

		public String getMessage() {
			return this.mMessage;
		}

        public String getPositiveLabel() {
            return this.positiveLabel;
        }

        public String getNegativeLabel() {
            return this.negativeLabel;
        }

		public boolean isClosable() {
			return this.closable;
		}
	}

	/**
	 * Immutable dialog description handed to CheckListener.showMessage. The tag carries the
	 * ErrorType name and has no getter here. As an inner class, it needs a SmartPassChecker
	 * instance to be constructed.
	 */
	public class CheckResult {
        private final String title;
        private final String message;
        private final String positiveButton;
        private final String negativeButton;
        private final Intent intent;
        private final String tag;

        public CheckResult(final String tag, final String title, final String message,
                           final String positiveButton, final String negativeButton,
						   final Intent intent) {
			this.title = title;
			this.message = message;
            this.positiveButton = positiveButton;
            this.negativeButton = negativeButton;
			this.intent = intent;
			this.tag = tag;
		}

        public String getNegativeButton() {
            return negativeButton;
        }

        public String getPositiveButton() {
            return positiveButton;
        }

        public Intent getIntent() {
			return intent;
		}

		public String getMessage() {
			return this.message;
		}

		public String getTitle() {
			return this.title;
		}
	}

	/**
	 * showMessage and onNoMessage report failures, while onStart and onSuccess are forwarded from
	 * SmartPassCallback.
	 */
	public interface CheckListener {
		void showMessage(CheckResult result, boolean required);

		void onNoMessage(boolean required);

		void onStart();

		void onSuccess();
	}

	CheckListener listener;
	/**
	 * Bound to the Looper of the constructing thread; DelayedLoader posts deferred checks here.
	 */
	Handler handler = new Handler();


	/**
	 * Shorthand for an error that has no action intent.
	 */
	void showError(ErrorType type) {
		showErrorAction(type, null);
	}

	/**
	 * Silently drops the error when no listener is set.
	 */
	final void showErrorAction(final ErrorType error, final Intent action) {
		if (this.listener != null) {
			final String title = error.getTitle();
			final String message = error.getMessage();
            final String positiveLabel = error.getPositiveLabel();
            final String negativeLabel = error.getNegativeLabel();
			final boolean required = error.isClosable();
			// No shown ErrorType has both title and message null, so every entry here reaches
			// showMessage.
			if (title == null && message == null) {
				this.listener.onNoMessage(required);
			} else {
				if (action != null) {
					// The new-task flag lets the listener start the intent from a non-activity
					// context.
					action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
                // The tag is the enum constant name, since ErrorType does not override toString.
                final CheckResult result
                        = new CheckResult(error.toString(), title, message, positiveLabel, negativeLabel,
                        action);
				this.listener.showMessage(result, required);
			}
		}
	}

	private LicenseChecker session;

	/**
	 * A null context does nothing and notifies no one. Each call replaces the session, so
	 * cancelCheck only reaches the newest one. The package name goes both to the constructor and
	 * to checkLicense.
	 */
	final void startCheck(final Context context, final long timestamp) {
		if (context != null) {
			final String packageName = context.getPackageName();
			session = new LicenseChecker(timestamp, packageName);
			session.setListener(new SmartPassCallback(this));
			session.checkLicense(context, context.getPackageName());
		}
	}

	// Checks right away when immediate, otherwise defers the check through a loader.
	private void startCheckOrLoad(final Context fragmentActivity,
			final long timestamp, boolean immediate) {
		if (immediate) {
			startCheck(fragmentActivity, timestamp);
		} else {
			// The same context is used for the loader and for the later check. forceLoad runs the
			// background step directly, since the loader is not registered with a LoaderManager
			// here.
			loader = new DelayedLoader(this, fragmentActivity,
					fragmentActivity, timestamp);
			loader.forceLoad();
		}
	}

	public void cancelCheck() {
		// Copies the field so that the null check and the reset act on one reference.
		LicenseChecker session = this.session;
		if (session != null) {
			session.reset();
		}
	}

	public void check(Context fragmentActivity, long timestamp, boolean immediate) {
		startCheckOrLoad(fragmentActivity, timestamp, immediate);
	}

	public void setListener(CheckListener listener) {
		this.listener = listener;
	}

	public void checkPeriodically(Context fragmentActivity, boolean immediate) {
		// Passes 86400 × 90 = 7,776,000, which is ninety days in seconds, as the LicenseChecker
		// timestamp.
		check(fragmentActivity, 86400L * 90L, immediate);
	}
}
