/*
 * Receives the result of a license request made through the market service client and turns its
 * status code into one call on the checker's listener. Status 0 needs a second stage, where the
 * "apassStatus" extra chooses between checking the Base64 response with the checker's RSA key,
 * reporting it invalid, or reporting an unknown error. Every outcome except a successful one also
 * calls sendPackageName on the client. After dispatching, onResult calls the checker's reset, so
 * the client is disconnected once the result has been handled.
 */
package app.license;

import android.content.Context;
import android.content.Intent;

import android.util.Base64;
import app.market.client.MarketServiceClient;

import java.util.Map;

/**
 * Holds the checker whose package-private listener and client fields it uses, and the Context that
 * sendPackageName needs.
 */
class LicenseCallback implements MarketServiceClient.ResultListener {

    final Context context;
    final LicenseChecker checker;

    LicenseCallback(LicenseChecker checker, Context context) {
        this.checker = checker;
        this.context = context;
    }

    @Override
    public void onResult(int licenseStatus, String response, String signature, Map<String, Object> extras) {
        // With no listener the method returns before the switch and also skips the reset call at
        // the end, so the client stays connected in that case.
        if (checker.listener == null) {
            return;
        }

        switch (licenseStatus) {
            // Only -1 reports success without calling sendPackageName; each other listed negative
            // code pairs its listener call with sendPackageName.
            case -1:
                checker.listener.onSuccess();
                break;
            case -2:
                checker.listener.onRetryLimit();
                checker.client.sendPackageName(context);
                break;
            case -3:
                checker.listener.onRetryLater();
                checker.client.sendPackageName(context);
                break;
            case -4:
                checker.listener.onHostError();
                checker.client.sendPackageName(context);
                break;
            case -5:
                checker.listener.onSuspended();
                checker.client.sendPackageName(context);
                break;
            case -6:
                checker.listener.onRejected();
                checker.client.sendPackageName(context);
                break;
            case -7:
                checker.listener.onExpired();
                checker.client.sendPackageName(context);
                break;
            case -8:
                checker.listener.onTerminated();
                checker.client.sendPackageName(context);
                break;
            case -9:
                checker.listener.onCancelled();
                checker.client.sendPackageName(context);
                break;
            case -40:
                checker.listener.onBlocked();
                checker.client.sendPackageName(context);
                break;
            case -98:
                checker.listener.onDenied();
                checker.client.sendPackageName(context);
                break;
            case -93:
                // The Intent is read from the extras under "intent"; if that key is absent,
                // Map.get returns null and onIntentRequired receives null.
                Intent intent = (Intent) extras.get("intent");
                checker.listener.onIntentRequired(intent);
                checker.client.sendPackageName(context);
                break;
            // Status 0 is handed to handleStatus, which makes its own listener and sendPackageName
            // calls.
            case 0:
                handleStatus(context, response, signature, extras);
                break;
            // Any code not listed above, positive or negative, is reported through onUnknownError.
            default:
                checker.listener.onUnknownError();
                checker.client.sendPackageName(context);
                break;
        }

        // Runs after every branch, including status 0, so each result handled here ends with the
        // client disconnected.
        checker.reset();
    }

    /**
     * apassStatusの結果を判定する.
     *
     * @param context コンテキスト
     * @param response レスポンスデータ
     * @param signature 署名
     * @param extras 追加情報
     */
    private void handleStatus(Context context, String response, String signature, Map<String, Object> extras) {
        // The value is cast to int and unboxed, so a status-0 result must carry an Integer under
        // "apassStatus"; otherwise this line throws.
        final int status = (int) extras.get("apassStatus");

        if (status == 1) {
            // The response is Base64 without line breaks, and the decoded bytes are the RSA block
            // that verifySignature decrypts and compares with the signature plus the salt.
            byte[] data = Base64.decode(response, Base64.NO_WRAP);
            if (checker.verifySignature(data, signature)) {
                checker.listener.onSuccess();
            } else {
                // In these failure branches sendPackageName runs before the listener call, the
                // opposite order from the branches in onResult.
                checker.client.sendPackageName(context);
                checker.listener.onVerifyFailed();
            }
        } else if (status == 2) {
            checker.client.sendPackageName(context);
            checker.listener.onInvalid();
        } else {
            checker.client.sendPackageName(context);
            checker.listener.onUnknownError();
        }
    }
}
