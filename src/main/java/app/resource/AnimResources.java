/*
 * Holds animation resource IDs as int constants for code that refers to animations by number. Most
 * fields get their value where they are declared. Ten are blank finals assigned in the static
 * initializer. Taken together, the values run without a gap from 2130771968 (abc_fade_in) to
 * 2130771994 (widget_translate), one per name. The blank finals fill the holes in the declared
 * run.
 */
package app.resource;

/**
 * アニメーションのIDを保持するクラス
 */
public final class AnimResources {

    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    /**
     * This is a blank final, so it is not a compile-time constant. It cannot serve as a switch
     * case label or annotation value, and callers read it at run time instead of inlining it.
     */
    public static final int activity_splash_close_enter;
    public static final int activity_splash_close_exit;
    public static final int decelerate_cubic = 2130771980;
    public static final int fragment_open_enter;
    public static final int fragment_open_exit;
    public static final int fragment_open_up_enter;
    public static final int fragment_open_up_exit;
    public static final int fragment_pop_enter;
    public static final int fragment_pop_exit;
    public static final int fragment_pop_up_enter;
    public static final int fragment_pop_up_exit;
    public static final int popup_enter = 2130771989;
    public static final int popup_exit = 2130771990;
    public static final int tooltip_enter = 2130771991;
    public static final int tooltip_exit = 2130771992;
    public static final int widget_marquee = 2130771993;
    public static final int widget_translate = 2130771994;

    static {
        // This runs once, when the class is first initialized. Each blank final must be assigned
        // exactly once here or the class does not compile. 2130771978 fills the gap between
        // abc_slide_out_top (2130771977) and decelerate_cubic (2130771980).
        activity_splash_close_enter = 2130771978;
        activity_splash_close_exit = 2130771979;
        fragment_open_enter = 2130771981;
        fragment_open_exit = 2130771982;
        fragment_open_up_enter = 2130771983;
        fragment_open_up_exit = 2130771984;
        fragment_pop_enter = 2130771985;
        fragment_pop_exit = 2130771986;
        fragment_pop_up_enter = 2130771987;
        fragment_pop_up_exit = 2130771988;
    }

}
