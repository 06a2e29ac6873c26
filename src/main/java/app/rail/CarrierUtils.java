/*
 * Static helpers that read device facts from the platform: SIM and network operator data from
 * TelephonyManager, package version data from PackageManager, display metrics and Build fields.
 * Each Carrier row pairs an operator code with an internal name and a display name. getCarrier
 * matches the SIM operator name against the display name, while getCarrierName matches the SIM
 * operator code against the code. The telephony reads return an empty string on any exception,
 * which matches no row, so both lookups then fall back to UNDEFINED.
 */
package app.rail;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public final class CarrierUtils {

    /**
     * 通信事業者名の列挙型.
     */
    public enum Carrier {
        /**
         * mCode is compared with TelephonyManager.getSimOperator(), which returns the MCC+MNC
         * string. Three rows share one display name and one internal name, so getCarrier returns
         * the first of them for all three.
         */
        NTTDOCOMO("44010", "NTTdocomo", "NTT DOCOMO"),
        KDDI("44054", "KDDI", "KDDI"),
        KDDI_LTE("44050", "KDDI", "KDDI"),
        KDDI_OTHER("44070", "KDDI", "KDDI"),
        SOFTBANK("44020", "Softbank", "SoftBank"),
        UNDEFINED("-1", "Undefined", "Undefined");

        final String mCode;
        final String mName;
        final String displayName;

        Carrier(String mCode, String mName, String displayName) {
            this.mCode = mCode;
            this.mName = mName;
            this.displayName = displayName;
        }
    }

    public static Carrier getCarrier(Context context) {
        final String name = getSimOperatorName(context);

        // values() is in declaration order, and the first row whose display name matches wins.
        for (Carrier carrier : Carrier.values()) {
            if (TextUtils.equals(carrier.displayName, name)) {
                return carrier;
            }
        }
        return Carrier.UNDEFINED;
    }

    public static String getSimOperatorCode(Context context) {
        // The catch covers any exception, including a null service, and turns it into an empty
        // string.
        try {
            final TelephonyManager telephonyManager
                    = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimOperator();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSimOperatorName(Context context) {
        try {
            final TelephonyManager telephonyManager
                    = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimOperatorName();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getNetworkOperatorCode(Context context) {
        try {
            final TelephonyManager telephonyManager
                    = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkOperator();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 通信事業者名の取得.
     */
    public static String getCarrierName(Context context) {
        // Example: a SIM code equal to a row's mCode returns that row's mName; an empty code, or
        // one not in the table, returns "Undefined".
        final String simOperator = getSimOperatorCode(context);
        for (Carrier carrier : Carrier.values()) {
            if (carrier.mCode.equals(simOperator)) {
                return carrier.mName;
            }
        }
        return Carrier.UNDEFINED.mName;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * バージョンコードを取得する.
     */
    public static int getVersionCode(Context context) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            // Flag 0 asks for no extra package data; if the package is not found, the method
            // returns -1.
            return packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * バージョン名を取得する.
     */
    public static String getVersionName(Context context) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the package cannot be found, so callers must handle null.
            return null;
        }
    }

    /**
     * OSバージョンを取得する.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 端末名の取得.
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * パッケージがインストール済か確認する.
     *
     * @param context       コンテキスト
     * @param packageName パッケージ名
     * @return trueインストール済みの場合、falseをそれ以外とする。
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();

        try {
            // Any exception, including NameNotFoundException for a package that is not installed,
            // makes the method return false.
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
