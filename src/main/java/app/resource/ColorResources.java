/*
 * Holds color resource IDs as int constants, numbered upward from 2131034112 (ab_bg) to 2131034308
 * (wallet_secondary_text_holo_dark). Most fields are initialized inline and so are compile-time
 * constants. Fourteen are blank finals that only the static initializer assigns. Those fourteen
 * behave differently for callers: they cannot be case labels or annotation values, and their
 * values are read from this class at run time. Within a group of related names, the numbers
 * usually rise by one from field to field. Declaration order and numeric order differ for
 * common_blue.
 */
package app.resource;

/**
 * Color(色)のIDを保持するクラス
 */
public final class ColorResources {

    /** ActionBar背景色 */
    public static final int ab_bg = 2131034112;

    /**
     * The IDs rise by one from ab_bg: this field is 2131034113, ab_split_bg is 2131034114, and so
     * on up to background_material_light at 2131034144.
     */
    public static final int ab_dark_bg = 2131034113;

    public static final int ab_split_bg = 2131034114;

    public static final int abc_background_cache_hint_selector_material_dark = 2131034115;

    public static final int abc_background_cache_hint_selector_material_light = 2131034116;

    public static final int abc_btn_colored_borderless_text_material = 2131034117;

    public static final int abc_btn_colored_text_material = 2131034118;

    public static final int abc_color_highlight_material = 2131034119;

    public static final int abc_hint_foreground_material_dark = 2131034120;

    public static final int abc_hint_foreground_material_light = 2131034121;

    public static final int abc_input_method_navigation_guard = 2131034122;

    public static final int abc_primary_text_disable_only_material_dark = 2131034123;

    public static final int abc_primary_text_disable_only_material_light = 2131034124;

    public static final int abc_primary_text_material_dark = 2131034125;

    public static final int abc_primary_text_material_light = 2131034126;

    public static final int abc_search_url_text = 2131034127;

    public static final int abc_search_url_text_normal = 2131034128;

    public static final int abc_search_url_text_pressed = 2131034129;

    public static final int abc_search_url_text_selected = 2131034130;

    public static final int abc_secondary_text_material_dark = 2131034131;

    public static final int abc_secondary_text_material_light = 2131034132;

    public static final int abc_tint_btn_checkable = 2131034133;

    public static final int abc_tint_default = 2131034134;

    public static final int abc_tint_edittext = 2131034135;

    public static final int abc_tint_seek_thumb = 2131034136;

    public static final int abc_tint_spinner = 2131034137;

    public static final int abc_tint_switch_track = 2131034138;

    public static final int accent_material_dark = 2131034139;

    public static final int accent_material_light = 2131034140;

    public static final int background_floating_material_dark = 2131034141;

    public static final int background_floating_material_light = 2131034142;

    public static final int background_material_dark = 2131034143;

    public static final int background_material_light = 2131034144;

    /** 境界線の色 */
    public static final int border;

    /** 青色 */
    public static final int common_blue = 2131034163;

    /**
     * Numbering resumes here at 2131034146, right after border (2131034145, set in the static
     * block). common_blue is declared just above, but its value 2131034163 lies between
     * common_black (2131034162) and common_dark_gray (2131034164). Moving a declaration does not
     * change its number.
     */
    public static final int bright_foreground_disabled_material_dark = 2131034146;

    public static final int bright_foreground_disabled_material_light = 2131034147;

    public static final int bright_foreground_inverse_material_dark = 2131034148;

    public static final int bright_foreground_inverse_material_light = 2131034149;

    public static final int bright_foreground_material_dark = 2131034150;

    public static final int bright_foreground_material_light = 2131034151;

    public static final int btn_drawer_premium_nomal = 2131034152;

    public static final int btn_tutorial_close_normal = 2131034153;

    public static final int button_material_dark = 2131034154;

    public static final int button_material_light = 2131034155;

    public static final int cmn_orange_pressed = 2131034156;

    public static final int cmn_pressed = 2131034157;

    public static final int cmn_pressed_twitter = 2131034158;

    public static final int common_action_bar_splitter = 2131034159;

    /** アプリ全体の背景色 */
    public static final int common_application_bg = 2131034160;

    public static final int common_application_dark_bg = 2131034161;

    /** 黒色 */
    public static final int common_black;

    /** 濃い灰色 */
    public static final int common_dark_gray = 2131034164;

    /** 灰色 */
    public static final int common_gray = 2131034165;

    /** 明るい青色 */
    public static final int common_light_blue = 2131034166;

    /** 明るい灰色 */
    public static final int common_light_gray = 2131034167;

    /** 読み込み中の文字色(灰) */
    public static final int common_loading_text_gray = 2131034168;

    /** 橙色 */
    public static final int common_orange;

    /** ボタンを押下時に表示される色(橙) */
    public static final int common_orange_pressed = 2131034170;

    /** 赤色 */
    public static final int common_red = 2131034171;

    public static final int common_signin_btn_dark_text_default = 2131034172;

    public static final int common_signin_btn_dark_text_disabled = 2131034173;

    public static final int common_signin_btn_dark_text_focused = 2131034174;

    public static final int common_signin_btn_dark_text_pressed = 2131034175;

    public static final int common_signin_btn_default_background = 2131034176;

    public static final int common_signin_btn_light_text_default = 2131034177;

    public static final int common_signin_btn_light_text_disabled = 2131034178;

    public static final int common_signin_btn_light_text_focused = 2131034179;

    public static final int common_signin_btn_light_text_pressed = 2131034180;

    public static final int common_signin_btn_text_dark = 2131034181;

    public static final int common_signin_btn_text_light = 2131034182;

    public static final int common_sub_text = 2131034183;

    public static final int common_text_hint = 2131034184;

    /**
     * This blank final gets 2131034185 in the static block, between common_text_hint (2131034184)
     * and common_text_sub_message (2131034186). Because of that, it cannot appear as a switch case
     * label.
     */
    public static final int common_text_link;

    public static final int common_text_sub_message = 2131034186;

    /** タイトル文字色(灰) */
    public static final int common_text_title_gray = 2131034187;

    /** Twitterブルー */
    public static final int common_twitter = 2131034188;

    /** 白色 */
    public static final int common_white;

    public static final int common_white_eighty = 2131034190;

    public static final int common_white_sixty = 2131034191;

    /**
     * Levels 1 to 3 and 6 are blank finals, while 4 and 5 are initialized inline. All six values
     * are still consecutive, so level n has 2131034191 + n for n from 1 to 6. For example, level 4
     * is 2131034195 and level 6 is 2131034197.
     */
    public static final int congestion_level1;

    public static final int congestion_level2;

    public static final int congestion_level3;

    public static final int congestion_level4 = 2131034195;

    public static final int congestion_level5 = 2131034196;

    /**
     * Of the six congestion colors, only levels 4 and 5 are compile-time constants. A switch over
     * these IDs can therefore use case labels for levels 4 and 5 only; the others need if-else
     * comparisons.
     */
    public static final int congestion_level6;

    public static final int contents_pager_tab_indicator_color = 2131034198;

    public static final int default_progress_bar_color = 2131034199;

    public static final int dialog_background = 2131034200;

    public static final int dialog_button_cancel_gray_normal = 2131034201;

    public static final int dialog_button_cancel_gray_pressed = 2131034202;

    public static final int dialog_button_cancel_text = 2131034203;

    /** ボタンの通常時の背景色(緑) */
    public static final int dialog_button_green_normal = 2131034204;

    /** ボタンを押下時の背景色(緑) */
    public static final int dialog_button_green_pressed = 2131034205;

    /** ボタンの通常時の背景色(橙) */
    public static final int dialog_button_orange_normal = 2131034206;

    /** ボタンを押下時の背景色(橙) */
    public static final int dialog_button_orange_pressed = 2131034207;

    public static final int dim_foreground_disabled_material_dark = 2131034208;

    public static final int dim_foreground_disabled_material_light = 2131034209;

    public static final int dim_foreground_material_dark = 2131034210;

    public static final int dim_foreground_material_light = 2131034211;

    /** 要素間の区切り */
    public static final int divider = 2131034212;

    /** ドロアーの背景色 */
    public static final int drawer_background = 2131034213;

    public static final int drawer_font_color = 2131034214;

    public static final int drawer_sub_text_font_color = 2131034215;

    public static final int error_color_material = 2131034216;

    public static final int foreground_material_dark = 2131034217;

    public static final int foreground_material_light = 2131034218;

    public static final int highlighted_text_material_dark = 2131034219;

    public static final int highlighted_text_material_light = 2131034220;

    /**
     * The material_* names occupy a consecutive run from 2131034221 (material_blue_grey_800) to
     * 2131034232 (material_grey_900). Grey shades follow the name order, so material_grey_50
     * (2131034228) comes after material_grey_300 (2131034227).
     */
    public static final int material_blue_grey_800 = 2131034221;

    public static final int material_blue_grey_900 = 2131034222;

    public static final int material_blue_grey_950 = 2131034223;

    public static final int material_deep_teal_200 = 2131034224;

    public static final int material_deep_teal_500 = 2131034225;

    public static final int material_grey_100 = 2131034226;

    public static final int material_grey_300 = 2131034227;

    public static final int material_grey_50 = 2131034228;

    public static final int material_grey_600 = 2131034229;

    public static final int material_grey_800 = 2131034230;

    public static final int material_grey_850 = 2131034231;

    public static final int material_grey_900 = 2131034232;

    public static final int md_btn_selected = 2131034233;

    public static final int md_btn_selected_dark = 2131034234;

    public static final int md_divider_black = 2131034235;

    public static final int md_divider_white = 2131034236;

    public static final int md_edittext_error = 2131034237;

    public static final int md_material_blue_600 = 2131034238;

    public static final int md_material_blue_800 = 2131034239;

    public static final int notification_action_color_filter = 2131034240;

    public static final int notification_icon_bg_color = 2131034241;

    public static final int notification_material_background_media_default_color = 2131034242;

    public static final int primary_dark_material_dark = 2131034243;

    public static final int primary_dark_material_light = 2131034244;

    public static final int primary_material_dark = 2131034245;

    public static final int primary_material_light = 2131034246;

    public static final int primary_text_default_material_dark = 2131034247;

    public static final int primary_text_default_material_light = 2131034248;

    public static final int primary_text_disabled_material_dark = 2131034249;

    public static final int primary_text_disabled_material_light = 2131034250;

    public static final int ripple_material_dark = 2131034251;

    public static final int ripple_material_light = 2131034252;

    public static final int secondary_text_default_material_dark = 2131034253;

    public static final int secondary_text_default_material_light = 2131034254;

    public static final int secondary_text_disabled_material_dark = 2131034255;

    public static final int secondary_text_disabled_material_light = 2131034256;

    public static final int selected_icon_indicator = 2131034257;

    /**
     * smartpass_bg and smartpass_text are blank finals set to 2131034258 and 2131034259 in the
     * static block. They sit between selected_icon_indicator (2131034257) and spb_default_color
     * (2131034260).
     */
    public static final int smartpass_bg;

    public static final int smartpass_text;

    public static final int spb_default_color = 2131034260;

    public static final int switch_thumb_disabled_material_dark = 2131034261;

    public static final int switch_thumb_disabled_material_light = 2131034262;

    public static final int switch_thumb_material_dark = 2131034263;

    public static final int switch_thumb_material_light = 2131034264;

    public static final int switch_thumb_normal_material_dark = 2131034265;

    public static final int switch_thumb_normal_material_light = 2131034266;


    /** 選択時のTab文字の色 */
    public static final int tab_selected_text;

    /** 選択解除時のTab文字の色 */
    public static final int tab_unselected_text;

    /** トーストの背景色 */
    public static final int toast_background = 2131034269;

    /** トースト背景色(黒) */
    public static final int toast_background_black = 2131034270;

    /** トースト背景色(白) */
    public static final int toast_background_white = 2131034271;

    public static final int tooltip_background_dark = 2131034272;

    public static final int tooltip_background_light = 2131034273;

    /**
     * The transparent_black_* run uses 2131034274 to 2131034283 and the transparent_white_* run
     * uses 2131034284 to 2131034293. Within each run the numbers follow the spelled name, not the
     * amount it names. For example, eighty is 2131034274 and fifty is 2131034275, so a larger ID
     * does not mean a larger opacity word.
     */
    public static final int transparent_black_eighty = 2131034274;

    public static final int transparent_black_fifty = 2131034275;

    public static final int transparent_black_five = 2131034276;

    public static final int transparent_black_forty = 2131034277;

    public static final int transparent_black_ninty = 2131034278;

    public static final int transparent_black_ninty_five = 2131034279;

    public static final int transparent_black_sixty = 2131034280;

    public static final int transparent_black_ten = 2131034281;

    public static final int transparent_black_thirty = 2131034282;

    public static final int transparent_black_twenty = 2131034283;

    public static final int transparent_white_eighty = 2131034284;

    public static final int transparent_white_fifty = 2131034285;

    public static final int transparent_white_five = 2131034286;

    public static final int transparent_white_forty = 2131034287;

    /**
     * This is the only transparent_white_* field left as a blank final. Its value 2131034288 falls
     * between forty (2131034287) and ninty_five (2131034289).
     */
    public static final int transparent_white_ninty;

    public static final int transparent_white_ninty_five = 2131034289;

    public static final int transparent_white_sixty = 2131034290;

    public static final int transparent_white_ten = 2131034291;

    public static final int transparent_white_thirty = 2131034292;

    public static final int transparent_white_twenty = 2131034293;

    /**
     * The wallet_* colors fill 2131034294 through 2131034308, ending the numbered run.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131034294;

    public static final int wallet_bright_foreground_holo_dark = 2131034295;

    public static final int wallet_bright_foreground_holo_light = 2131034296;

    public static final int wallet_dim_foreground_disabled_holo_dark = 2131034297;

    public static final int wallet_dim_foreground_holo_dark = 2131034298;

    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131034299;

    public static final int wallet_dim_foreground_inverse_holo_dark = 2131034300;

    public static final int wallet_highlighted_text_holo_dark = 2131034301;

    public static final int wallet_highlighted_text_holo_light = 2131034302;

    public static final int wallet_hint_foreground_holo_dark = 2131034303;

    public static final int wallet_hint_foreground_holo_light = 2131034304;

    public static final int wallet_holo_blue_light = 2131034305;

    public static final int wallet_link_text_light = 2131034306;

    public static final int wallet_primary_text_holo_light = 2131034307;

    /**
     * At 2131034308, this is the highest ID in the class, 196 above ab_bg.
     */
    public static final int wallet_secondary_text_holo_dark = 2131034308;

    static {
        // This runs once, at class initialization, before any outside read of these fields. It
        // assigns each of the fourteen blank finals exactly once; missing one is a compile error.
        // border's 2131034145 fills the gap between background_material_light (2131034144) and
        // bright_foreground_disabled_material_dark (2131034146).
        border = 2131034145;
        // 2131034162 sits between common_application_dark_bg (2131034161) and common_blue
        // (2131034163).
        common_black = 2131034162;
        // 2131034169 sits between common_loading_text_gray (2131034168) and common_orange_pressed
        // (2131034170).
        common_orange = 2131034169;
        common_text_link = 2131034185;
        // 2131034189 comes just before common_white_eighty (2131034190) and common_white_sixty
        // (2131034191).
        common_white = 2131034189;
        congestion_level1 = 2131034192;
        congestion_level2 = 2131034193;
        congestion_level3 = 2131034194;
        congestion_level6 = 2131034197;
        smartpass_bg = 2131034258;
        smartpass_text = 2131034259;
        // The two tab text colors take 2131034267 and 2131034268. They follow
        // switch_thumb_normal_material_light (2131034266) and precede toast_background
        // (2131034269).
        tab_selected_text = 2131034267;
        tab_unselected_text = 2131034268;
        transparent_white_ninty = 2131034288;
    }

}
