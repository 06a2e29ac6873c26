/*
 * Intercepts custom URL schemes in a WebView and turns them into Android intents: mail chooser,
 * dialer, external browser, a named activity with query extras, or a generic VIEW intent. Every
 * handled scheme returns true, so the WebView never tries to load that URL itself. Launch failures
 * are only logged. Any other URL goes to the default WebViewClient handling.
 */
package com.sysazo.ui.fragment.contents.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.resource.StringIds;
import app.rail.MailIntents;

import com.sysazo.property.ServerConfig;

/**
 * 独自スキームを処理するWebViewClient
 */
public class SchemeWebViewClient extends WebViewClient {

    private static final String TAG = "a";

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        final Context context = webView.getContext();
        if(url.startsWith("mailto:")) {
            // メールを送信する
            Intent intent = MailIntents.createMailIntentFromUri(context, url);
            try {
                context.startActivity(Intent.createChooser(intent, context.getString(StringIds.common_select_app_dialog_title)));
            } catch(Exception e) {
                Log.w(TAG, "failed SCHEME_MAILTO ..");
            }
            return true;
        } else if(url.startsWith("tel:")) {
            // 電話をかける
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch(Exception e) {
                Log.w(TAG, "failed SCHEME_TEL ..");
            }
            return true;
        } else if(url.startsWith("browser:")) {
            // ブラウザで開く
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.substring(8)));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                context.startActivity(intent);
            } catch(Exception e) {
                Log.w(TAG, "failed Intent.CATEGORY_BROWSABLE ..");
            }
            return true;
        } else if(url.startsWith("activity://")) {
            // アクティビティを起動する (アプリのサーバーのページからのみ)
            if (!ServerConfig.isServerUrl(webView.getUrl())) {
                return true;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setClassName(context, uri.getHost());
            // ClearTopフラグ付与
            if(uri.getPath().indexOf("cleartop") > -1) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            try {
                // Each "key=value" pair becomes a string extra. A pair without "=" is skipped,
                // "a=b=c" stores only "b", and a missing query makes split throw, so the intent
                // starts with no extras.
                String query = uri.getQuery();
                String[] list = query.split("&");
                for(String queryParam : list) {
                    String[] entry = queryParam.split("=");
                    if(entry.length > 1) {
                        intent.putExtra(entry[0], entry[1]);
                    }
                }
            } catch(Exception e) {}
            // アクティビティを起動
            try {
                context.startActivity(intent);
            } catch(Exception e) {
                Log.w(TAG, "failed SCHEME_ACTIVITY ..");
            }
            return true;
        } else if(url.startsWith("intent:")) {
            // インテントを発行する
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.substring(7)));
            try {
                context.startActivity(intent);
            } catch(Exception e) {
                Log.w(TAG, "failed SCHEME_INTENT ..");
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

}
