/*
 * Translates each outcome reported by LicenseChecker into a SmartPassChecker error type, or
 * forwards start and success to the checker's listener. Most outcomes show a plain error. A few
 * attach a view intent, which the checker flags for a new task before passing it to the listener
 * with the dialog text.
 */
package app.license;

import android.content.Intent;
import android.net.Uri;

class SmartPassCallback implements LicenseChecker.LicenseListener {
	final SmartPassChecker checker;

	SmartPassCallback(SmartPassChecker checker) {
		this.checker = checker;
	}

	@Override
	public void onInvalid() {
		// Builds a view intent for a market details URI so that the error dialog's action can open
		// it.
		Uri downloadUri = Uri.parse("auonemkt://details?id=");
		Intent i = new Intent(Intent.ACTION_VIEW, downloadUri);
		checker.showErrorAction(SmartPassChecker.ErrorType.NOT_SMARTPASS, i);
	}

	@Override
	public void onHostError() {
		checker.showError(SmartPassChecker.ErrorType.AUTH);
	}

	@Override
	public void onVerifyFailed() {
		checker.showError(SmartPassChecker.ErrorType.SMARTPASS_AUTH);
	}

	@Override
	public void onTerminated() {
		checker.showError(SmartPassChecker.ErrorType.INPUT);
	}

	@Override
	public void onSuspended() {
		checker.showError(SmartPassChecker.ErrorType.UPDATING);
	}

	@Override
	public void onRejected() {
		checker.showError(SmartPassChecker.ErrorType.NEED_VERSION_UP);
	}

	@Override
	public void onRetryLater() {
		checker.showError(SmartPassChecker.ErrorType.SERVER_MAINTENACE);
	}

	@Override
	public void onSuccess() {
		// The listener is read at call time, so clearing it later silences start and success
		// without an error.
		if (checker.listener != null) {
			checker.listener.onSuccess();
		}
	}

	@Override
	public void onStart() {
		if (checker.listener != null) {
			checker.listener.onStart();
		}
	}

	@Override
	public void onNoNetwork() {
		checker.showError(SmartPassChecker.ErrorType.BIND_APPLICATION);
	}

	@Override
	public void onLocked() {
		// onNotAvailable uses the same view intent target but pairs it with a different error
		// type.
		Uri downloadUri = Uri.parse("http://img.au-market.com/update_info/");
		Intent i = new Intent(Intent.ACTION_VIEW, downloadUri);
		checker.showErrorAction(SmartPassChecker.ErrorType.BIND_MARKET_APP_NOTHING, i);
	}

	@Override
	public void onIntentRequired(Intent intent) {
		// The intent supplied by LicenseChecker is passed through as the dialog action instead of
		// a built one.
		checker.showErrorAction(SmartPassChecker.ErrorType.DISABLE_AU_ID_SETTING, intent);
	}

	@Override
	public void onDenied() {
		checker.showError(SmartPassChecker.ErrorType.MARKET_APP_DISCONNECT);
	}

	@Override
	public void onExpired() {
		checker.showError(SmartPassChecker.ErrorType.ILLEGAL_ACCESS);
	}

	@Override
	public void onRetryLimit() {
		checker.showError(SmartPassChecker.ErrorType.SERVER);
	}

	@Override
	public void onCancelled() {
		checker.showError(SmartPassChecker.ErrorType.CAPTCHA);
	}

	@Override
	public void onBlocked() {
		checker.showError(SmartPassChecker.ErrorType.AUONE_TOKEN_NOT_SETUP);
	}

	@Override
	public void onUnknownError() {
		checker.showError(SmartPassChecker.ErrorType.APPLICATION);
	}

	@Override
	public void onNotAvailable() {
		Uri downloadUri = Uri.parse("http://img.au-market.com/update_info/");
		Intent i = new Intent(Intent.ACTION_VIEW, downloadUri);
		checker.showErrorAction(SmartPassChecker.ErrorType.BIND_PERMISSION, i);
	}
}
