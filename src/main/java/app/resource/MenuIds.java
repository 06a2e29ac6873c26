/*
 * Names seven int constants, 2131427328 through 2131427334, declared out of numeric order. As
 * compile-time constants they are inlined into callers, and the private constructor blocks
 * instances.
 */
package app.resource;

/**
 * メニューID定義クラス
 */
public final class MenuIds {
	/**
	 * menu_notification_settings
	 */
	public static final int menu_notification_settings = 2131427329;

    public static final int menu_bookmark = 2131427328;

    public static final int menu_profile = 2131427330;

    public static final int menu_profile_edit = 2131427331;

    public static final int menu_profile_smartpass = 2131427332;

    public static final int menu_search_rail_station = 2131427333;

    public static final int menu_timeline = 2131427334;

    private MenuIds() {
    }
}
