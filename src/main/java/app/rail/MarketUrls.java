package app.rail;

/**
 * Market URL を保持するユーティリティクラス。
 */
public class MarketUrls {

    /**
     * 乗換えアプリの auonemkt スキームのストア URL を取得します。
     * @return URL
     */
    public static String getBuTransferMarketUrl() {
        // Same URL as the store fallback in SmartPassLauncher.launchBuTransfer.
        return "auonemkt://details?id=" + "6105800000002";
    }

    /**
     * 乗換えアプリの market スキームのストア URL を取得します。
     * @return URL
     */
    public static String getNtTransferMarketUrl() {
        // Same URL as the store fallback in SmartPassLauncher.launchTransfer.
        return "market://details?id=" + "com.sysazo.local.nttransfer";
    }
}
