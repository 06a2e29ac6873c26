/*
 * Builds an Intent that opens a mail app, choosing its form from the carrier name that
 * CarrierUtils reports. For the NTTDOCOMO carrier the address travels in a mailto data URI with
 * ACTION_SENDTO; for any other carrier ACTION_SEND carries it in EXTRA_EMAIL.
 * createMailIntentFromUri splits a mailto string into address, subject and body, then hands them
 * to createMailIntent.
 */
package app.rail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.util.UrlUtils;

/**
 * メール関連のIntent生成を行うユーティリティ。
 * 
 */
public final class MailIntents {

    /**
     * キャリア向けにメーラー起動のためのインテントを取得する。
     * 
     * @param context コンテキスト
     * @param address 宛先メールアドレス
     * @param subject 件名
     * @param text 本文
     * @param noDecode
     *            "no_decode" を渡すと subject と text のデコードを行わない。
     * @return キャリア向けに生成されたIntent
     */
    public static Intent createMailIntent(Context context, String address, String subject, String text, String noDecode) {
        Intent intent;
        if (CarrierUtils.Carrier.NTTDOCOMO.mName.equals(CarrierUtils.getCarrierName(context))) {
            intent = new Intent(Intent.ACTION_SENDTO);
            // An empty address and an address of one single space both produce a bare mailto: with
            // no recipient.
            if (!TextUtils.isEmpty(address) && !" ".equals(address)) {
                intent.setData(Uri.parse("mailto:" + address));
            } else {
                intent.setData(Uri.parse("mailto:"));
            }
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            if (!TextUtils.isEmpty(address) && !" ".equals(address)) {
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
            } else {
                // Without an address, EXTRA_EMAIL still gets a one-element array holding an empty
                // string.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
            }
        }

        // Any value other than the exact string no_decode, including null, URL-decodes the subject
        // and the body.
        if (!"no_decode".equals(noDecode)) {
            if (!TextUtils.isEmpty(subject)) {
                subject = UrlUtils.decodeUrl(subject);
            }

            if (!TextUtils.isEmpty(text)) {
                text = UrlUtils.decodeUrl(text);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // FLAG_ACTIVITY_NEW_TASK lets the Intent be started from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * mailtoのuriからIntentを生成する。
     * 
     * @param context コンテキスト
     * @param mailtoUri mailto文字列
     * @return 生成されたメールintent。mailto で始まらない場合は null
     */
    public static Intent createMailIntentFromUri(Context context, String mailtoUri) {
        // mailtoUri must not be null, and the prefix check is case-sensitive.
        if (!mailtoUri.startsWith("mailto:")) {
            return null;
        }

        String uri = mailtoUri;
        String subject = "";
        String text = "";
        if (uri.contains("?")) {
            // Only the first '?' splits the string. A subject or body parameter without '=' is
            // ignored.
            String[] uris = uri.split("\\?", 2);
            uri = uris[0];
            String[] params = uris[1].split("&");
            for (String param : params) {
                if (param.startsWith("subject") && param.contains("=")) {
                    // split with limit 2 keeps any later equals signs in the value, so subject=a=b
                    // yields a=b. When a key appears twice, the last one wins.
                    subject = param.split("=", 2)[1];
                } else if (param.startsWith("body") && param.contains("=")) {
                    text = param.split("=", 2)[1];
                }
            }
        }
        String address = uri.replace("mailto:", "");

        return createMailIntent(context, address, subject, text, null);
    }
}
