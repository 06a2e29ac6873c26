/*
 * Runs one license check at a time: checkLicense connects the market service client, reports the
 * connection outcome to the listener, and on success sends a request whose result comes back
 * through LicenseCallback. That callback reads the package-private client and listener fields
 * directly and calls verifySignature and reset, so these fields are the state the two classes
 * share. Verification decrypts the response with an embedded RSA public key and compares the
 * plaintext with the returned signature followed by the salt given to the constructor. A listener
 * must be set before checkLicense; without one, the call only disconnects.
 */
package app.license;

import android.content.Context;
import android.content.Intent;

import android.util.Base64;
import app.market.client.MarketServiceClient;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class LicenseChecker {

    /**
     * One client is created per checker and reused by every check; reset disconnects it between
     * checks.
     */
    MarketServiceClient client;

    /** 実行結果通知先 */
    LicenseListener listener;

    /**
     * ライセンスチェックタイムアウト.
     */
    private long timeoutMillis;

    /**
     * レスポンスの検証に使うSalt.
     */
    private String salt;

    /**
     * 公開鍵.
     */
    private PublicKey publicKey;

    /**
     * コンストラクタ.
     */
    public LicenseChecker(long timeoutMillis, String salt) {
        client = new MarketServiceClient();
        this.timeoutMillis = timeoutMillis;
        this.salt = salt;
        // The flag 2 is Base64.NO_WRAP, and the decoded bytes are parsed below as an X.509
        // SubjectPublicKeyInfo RSA key.
        final byte[] publicKeyBytes = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDR5Ep9SKjQe8ziM/gIkEeJfkmXaBzOVonhY487dzkhz20PWH4KxHIzXvw6CT4/8h6sFrH8NHH9dfzxcL3tQvbaxhPc9UPStVKhR1q4sCTqVLE/jLG/5/ICy4oin+zUDOpzT+JJc9jBem2MkrfrZwcAKuhHhZmjjsMoN/WrmPbJiQIDAQAB",
                2);
        // parsePublicKey returns null when the bytes cannot be turned into an RSA key, and
        // publicKey then stays null.
        publicKey = parsePublicKey(publicKeyBytes);
    }

    /**
     * レスポンスの検証を行う.
     *
     * @param data レスポンスデータ
     * @param signature 署名
     * @return true：検証成功
     */
    final boolean verifySignature(byte[] data, String signature) {
        // Starts false, so any crypto exception caught below makes the method report a failed
        // verification.
        boolean verifyFlag = false;

        try {
            // Decrypting with the public key under PKCS#1 v1.5 padding recovers text the server
            // produced with its private key; input that is not one valid RSA block ends in one of
            // the caught exceptions.
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            byte[] result = cipher.doFinal(data);
            // The plaintext bytes are turned into a String with the platform default charset
            // before comparison.
            String responseToken = new String(result);

            // Example: with signature "abc" and salt "xyz", verification passes only when the
            // decrypted text is exactly "abcxyz"; a null signature is concatenated as "null".
            verifyFlag = responseToken.equals(signature + salt);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException e) {
        }

        return verifyFlag;
    }

    /**
     * 公開鍵を生成する.
     *
     * @param encodedPublicKey 公開鍵のバイト列
     * @return 公開鍵
     */
    private PublicKey parsePublicKey(byte[] encodedPublicKey) {
        try {
            // Key parsing errors are caught below, and the method then returns null instead of
            // throwing.
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedPublicKey);
            return keyFactory.generatePublic(keySpec);
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
        }

        return null;
    }

    /**
     * ライセンス関連リソースをリセットする.
     */
    public void reset() {
        // Called at the start of each checkLicense and by LicenseCallback after every handled
        // result.
        this.client.disconnect();
    }

    /**
     * コールバック設定.
     *
     * @param listener コールバック
     */
    public void setListener(LicenseListener listener) {
        this.listener = listener;
    }

    /**
     * ライセンスチェック.
     *
     * @param context コンテキスト
     * @param receiverName レシーバ名
     */
    public void checkLicense(Context context, String receiverName) {
        // Disconnecting first means a new check drops any connection left by an earlier one before
        // the listener is even checked.
        reset();
        if (listener == null) {
            return;
        }

        // connect returns a status code: -2, -1 and 0 get their own listener calls, and any other
        // value is reported as onNoNetwork.
        int status = client.connect(context);
        switch (status) {
            case -2:
                listener.onNotAvailable();
                break;
            case -1:
                listener.onLocked();
                break;
            case 0:
                listener.onStart();

                // The callback keeps this Context so it can call sendPackageName later when the
                // result arrives.
                final LicenseCallback callback = new LicenseCallback(this, context);
                // The timeout and salt from the constructor go with the request; the result
                // arrives later through the callback's onResult.
                client.sendRequest(receiverName, callback, timeoutMillis, salt);
                break;
            default:
                listener.onNoNetwork();
                break;
        }
    }

    /**
     * onStart is called from checkLicense only after a successful connect; the other methods
     * report connection outcomes or the final result of a request.
     */
    public interface LicenseListener {

        void onNotAvailable();

        void onUnknownError();

        void onBlocked();

        void onCancelled();

        void onRetryLimit();

        void onExpired();

        void onIntentRequired(Intent intent);

        void onDenied();

        void onHostError();

        void onLocked();

        void onNoNetwork();

        void onStart();

        void onSuccess();

        void onRetryLater();

        void onRejected();

        void onSuspended();

        void onTerminated();

        void onVerifyFailed();

        void onInvalid();
    }
}
