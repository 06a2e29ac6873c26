/*
 * Holds 12 int keys numbered 2131296256 to 2131296267, one higher per field in declaration order.
 * The static block gives the two blank finals 2131296263 and 2131296264, which keeps the run
 * unbroken.
 */
package app.resource;

/**
 * リソースIDの自動生成クラス
 */
public final class Integers {
    public static final int abc_config_activityDefaultDur=2131296256;
    public static final int abc_config_activityShortDur=2131296257;
    public static final int cancel_button_image_alpha=2131296258;
    public static final int config_tooltipAnimTime=2131296259;
    public static final int ga_dispatchPeriod=2131296260;
    public static final int ga_sessionTimeout=2131296261;
    public static final int google_play_services_version=2131296262;
    public static final int limit_length_nickname;
    public static final int limit_length_self_introduction;
    public static final int spb_default_interpolator=2131296265;
    public static final int spb_default_sections_count=2131296266;
    public static final int status_bar_notification_info_maxnum=2131296267;

    static {
        // These two are not compile-time constants, so callers read them at run time and cannot
        // use them as switch case labels.
        limit_length_nickname=2131296263;
        limit_length_self_introduction=2131296264;
    }
}
