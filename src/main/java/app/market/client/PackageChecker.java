/*
 * Finds out whether the market app is installed by asking PackageManager for its application info;
 * NameNotFoundException means it is not.
 */
package app.market.client;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PackageChecker {
    protected boolean isMarketInstalled(Context context) {
        PackageManager packager = context.getPackageManager();
        try {
            packager.getApplicationInfo("com.kddi.market", 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException notFound) {
            return false;
        }
    }
}
