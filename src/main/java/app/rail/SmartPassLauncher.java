/*
 * Starts companion apps by Intent and, when the target is not installed, either rethrows or opens
 * a store page. Each public launch method builds an Intent, either for an explicit component in a
 * given package or as a VIEW Intent on a custom scheme. It passes that Intent with a fallback URL
 * to launchWithFallback, which tries startActivity, logs a tracking event through BaseActivity and
 * calls openMarket on ActivityNotFoundException. The context must be a BaseActivity, since both
 * success paths cast it.
 */
package app.rail;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.sysazo.ui.base.BaseActivity;

import app.resource.StringIds;

/**
 * スマートパスアプリを起動するユーティリティクラス。
 */
public class SmartPassLauncher {

    /**
     * スマートパスアプリを起動します。
     * @param context コンテキスト
     * @param isMarket アプリがインストールされていない場合にインストールさせるかどうか
     * @param isWeb アプリがインストールされていない場合にストア（Web）へ遷移するかどうか
     */
    public void launchSmartPass(Context context, boolean isMarket, boolean isWeb) {
        // The Intent names a fixed Activity inside the given package, so only that package can
        // receive it.
        Intent intent = createCrowdReportIntent(context, "com.sysazo.local.crowdreport.smartpass");
        // isWeb picks the fallback: an http page, or the auonemkt store scheme for the same app
        // ID.
        launchWithFallback(context,
                intent,
                isWeb ? "http://pass.auone.jp/app/detail?app_id=6105800000003" : "auonemkt://details?id=6105800000003",
                isMarket);
    }

    /**
     * 乗換えアプリを起動します。
     * @param context コンテキスト
     * @param isMarket アプリがインストールされていない場合にインストールさせるかどうか
     */
    public void launchTransfer(Context context, boolean isMarket) {
        Intent intent = createViewIntent(Uri.parse("launchnavitimetransfer://com.sysazo"));
        launchWithFallback(context,
                intent,
                "market://details?id=com.sysazo.local.nttransfer",
                isMarket);
    }

    /**
     * launchbutransfer スキームの乗換えアプリを起動します。
     * @param context コンテキスト
     * @param isMarket アプリがインストールされていない場合にインストールさせるかどうか
     */
    public void launchBuTransfer(Context context, boolean isMarket) {
        Intent intent = createViewIntent(Uri.parse("launchbutransfer://com.sysazo"));
        launchWithFallback(context,
                intent,
                "auonemkt://details?id=6105800000002",
                isMarket);
    }

    /**
     * Intent でアプリを起動し、見つからない場合はストアを開く。
     * @param context コンテキスト
     * @param intent 起動するアプリの Intent
     * @param marketUrl ストア URL
     * @param isMarket ストア表示するかどうか
     */
    protected void launchWithFallback(Context context, Intent intent, String marketUrl, boolean isMarket) {
        try {
            // trackEvent runs only after startActivity returns, so a failed launch is not tracked.
            // A context that is not a BaseActivity throws ClassCastException here, after the app
            // has already started.
            context.startActivity(intent);
            ((BaseActivity) context).trackEvent(StringIds.ga_category_smartpass, StringIds.ga_action_smartpass_start, 0);
        } catch (ActivityNotFoundException e) {
            if (!isMarket) {
                // With isMarket false, the exception reaches the caller instead of opening a
                // store.
                throw e;
            }
            openMarket(context, marketUrl);
        }
    }

    /**
     * CrowdReport を起動する Intent を作成する。
     * @param context コンテキスト
     * @param pkgName 起動するアプリのパッケージ名
     * @return 作成した CrowdReport の Intent
     */
    protected Intent createCrowdReportIntent(Context context, String pkgName) {
        Intent intent = new Intent();
        intent.setClassName(pkgName,
                "com.sysazo.local.crowdreport.lib.ui.StartActivity"
        );
        String packageName;
        Bitmap appIcon = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            packageName = info.packageName;
            // A BitmapDrawable icon is used directly; any other Drawable type is drawn onto a
            // new Bitmap.
            Drawable icon = pm.getApplicationIcon(packageName);
            if (icon instanceof BitmapDrawable) {
                appIcon = ((BitmapDrawable) icon).getBitmap();
            } else {
                // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no natural
                // size, and createBitmap rejects sizes below 1, so both are clamped to at least 1.
                int width = Math.max(1, icon.getIntrinsicWidth());
                int height = Math.max(1, icon.getIntrinsicHeight());
                appIcon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(appIcon);
                icon.setBounds(0, 0, width, height);
                icon.draw(canvas);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package cannot be found, packageName is an empty string and appIcon stays
            // null, yet both extras are still added.
            packageName = "";
        }
        intent.putExtra("packageName", packageName);
        intent.putExtra("appIcon", appIcon);
        return intent;
    }

    // Intentを作成(VIEWアクションのみ)
    protected Intent createViewIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Unlike the crowd report Intent and openMarket, this Intent sets FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 外部マーケット起動
     * 
     * @param context コンテキスト
     * @param url ストア URL
     */
    protected void openMarket(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
            ((BaseActivity) context).trackEvent(StringIds.ga_category_smartpass, StringIds.ga_action_martket_start, 0);
        } catch (ActivityNotFoundException e) {
            // When no app handles the store URL, an alert is shown instead, which needs a context
            // that can show dialogs.
            new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("マーケットが見つかりません")
                    .setNegativeButton(android.R.string.ok, null)
                    .show();
        }
    }
}
