package app.rail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * デバッグログをWriteするクラス。
 */
public class DebugLog {

    /**
     * アプリがデバッグ可能なモードかどうかを取得する。
     * 
     * @param context コンテキスト
     * @return true:デバッグモード
     */
    public static boolean isDebuggable(Context context) {
        // Every log call repeats this PackageManager lookup. A null context or any lookup failure
        // counts as not debuggable, so the log line is dropped.
        if (context == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return false;
            }
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            // True only when the FLAG_DEBUGGABLE bit is set in the application flags.
            return (ApplicationInfo.FLAG_DEBUGGABLE == (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (NullPointerException e) {
            Log.e(DebugLog.class.getSimpleName(), e.getMessage() == null ? e.toString() : e.getMessage());
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(DebugLog.class.getSimpleName(), e.getMessage() == null ? e.toString() : e.getMessage());
        }
        return false;
    }

    /**
     * デバッグログをWriteする。
     * 
     * @param context コンテキスト
     * @param tag タグ
     * @param msg メッセージ
     */
    public static void debug(Context context, String tag, String msg) {
        if (!isDebuggable(context)) {
            return;
        }

        Log.d(tag, msg);
    }

    /**
     * エラーログをWriteする。
     * 
     * @param context コンテキスト
     * @param tag タグ
     * @param msg メッセージ
     */
    public static void error(Context context, String tag, String msg) {
        if (!isDebuggable(context)) {
            return;
        }

        Log.e(tag, msg);
    }

    /**
     * 警告ログをWriteする。
     * 
     * @param context コンテキスト
     * @param tag タグ
     * @param msg メッセージ
     */
    public static void warn(Context context, String tag, String msg) {
        if (!isDebuggable(context)) {
            return;
        }

        Log.w(tag, msg);
    }

    /**
     * コンテキストと共にデバッグログをWriteする。 Tagはコンテキストのクラス名になる。
     * 
     * @param context コンテキスト
     * @param msg メッセージ
     */
    public static void logWithClassName(Context context, String msg) {
        if (context == null) {
            return;
        }

        // The tag is the simple name of the context's runtime class.
        debug(context, context.getClass().getSimpleName(), msg);
    }
}
