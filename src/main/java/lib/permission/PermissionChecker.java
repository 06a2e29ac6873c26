package lib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks on top of the support library.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /**
     * 全てのパーミッションが許可済みかどうか.
     *
     * @param context コンテキスト
     * @param permissions パーミッション
     * @return 全て許可済みの場合true
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 許可を促す説明を表示すべきパーミッションがあるかどうか.
     *
     * @param activity アクティビティ
     * @param permissions パーミッション
     * @return いずれかで説明を表示すべき場合true
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * パーミッション要求の結果が全て許可かどうか.
     *
     * @param grantResults 要求の結果
     * @return 全て許可の場合true
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
