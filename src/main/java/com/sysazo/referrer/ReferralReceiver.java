/*
 * Receives the install-referrer broadcast, URL-decodes its referrer extra and stores it in
 * preferences. getReferrer later reads the stored text back and parses it into UtmParams, and
 * clearReferrer stores null. Only the latest non-empty referrer is kept, because each new one
 * overwrites the previous value.
 */
package com.sysazo.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.Logger;
import app.pref.PrefConfigHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 *
 * Google Play リファラのreceiver
 *
 */
public class ReferralReceiver extends BroadcastReceiver{

    /**
     * インストールリファラーを保存
     *
     * @param referrer
     */
    private static void saveReferrer(Context context, String referrer) {
        PrefConfigHelper.setReferrer(context, referrer);
    }

    /**
     * 保持しているリファラーキャンペーンデータをクリアします。
     *
     */
    public static void clearReferrer(Context context) {
        PrefConfigHelper.setReferrer(context, null);
    }

    /**
     * インストール（アップデート）に含まれているリファラー情報取得
     *
     * @return リファラー情報  Null: インストール（アップデート）に含まれていなかった。
     */
    public static UtmParams getReferrer(Context context) {
        String referrer = null;
        referrer = PrefConfigHelper.getReferrer(context);
        // A null or empty stored value means no referrer, so null is returned instead of a
        // UtmParams with five empty fields.
        if(TextUtils.isEmpty(referrer))
            return null;

        return new UtmParams(referrer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("referrer onReceive");
        try {
            // Extraを展開し、不正なデータであれば処理しない
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extras.containsKey(null);
            }
        } catch (Exception e) {
            // Any exception while unpacking the extras ends handling silently, and nothing is
            // saved.
            return;
        }
        if (!intent.getAction().equals("com.android.vending.INSTALL_REFERRER"))
            return;
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null && referrer.length() != 0) {
            Logger.debug("intent>> " + referrer);
            try {
                // Decoding once turns, for example, utm_source%3Dx%26utm_medium%3Dy into
                // utm_source=x&utm_medium=y, the form UtmParams splits; a plus sign also becomes a
                // space.
                referrer = URLDecoder.decode(referrer, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return;
            }
            ReferralReceiver.saveReferrer(context, referrer);
        }
    }

}
