/*
 * Static wrapper over android.util.Log with a shared default tag that setTag can change. Debug
 * output is off until setDebugEnabled(true), while warnings and errors are always passed to Log.
 */
package app.util;

import android.util.Log;

public class Logger {

    private static String TAG = "routeguide";
    private static boolean DEBUG = false;

    public static int debug(String msg) {
        return logDebug(TAG, msg);
    }

    public static int warn(String msg) {
        return logWarn(TAG, msg);
    }

    public static int logDebug(String tag, String msg) {
        if (!DEBUG) {
            // -1 tells the caller that nothing was logged.
            return -1;
        }
        return Log.d(tag, msg);
    }

    public static int logWarn(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int logError(String tag, String msg) {
        return Log.e(tag, msg);
    }

    /** 全体のデバグ出力を グローバルに設定します。 */
    public static void setDebugEnabled(boolean enabled) {
        DEBUG = enabled;
    }

    /** タグを設定します。 */
    public static void setTag(String tag) {
        TAG = tag;
    }
}
