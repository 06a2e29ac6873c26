/*
 * Declares 621 public static final int constants, one for each name, and nothing else, so the
 * class holds no state and has no call order. The names appear in ascending character order, and
 * the values rise by exactly one from each line to the next, from 2131165184 to 2131165804. Any
 * constant's value is therefore the first value plus its position in the list. Each value is a
 * compile-time constant, so javac copies the number into every class that uses the name. A change
 * here only reaches those classes once they are recompiled.
 */
package app.resource;

/**
 * Final, so no subclass can add or shadow names. All members are static, so callers read them as
 * DrawableIds.name and never need an instance.
 */
public final class DrawableIds {
    /**
     * The base of the sequence. Any later constant equals 2131165184 plus the number of names
     * sorted before it. For example, abc_btn_borderless_material has three names before it and
     * gets 2131165187.
     */
    public static final int ab_selector_settings = 2131165184;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165185;
    public static final int abc_action_bar_item_background_material = 2131165186;
    public static final int abc_btn_borderless_material = 2131165187;
    public static final int abc_btn_check_material = 2131165188;
    /**
     * The digits at the end of a name play no part in its value. The _000 and _015 variants here
     * differ by 1 (2131165189 and 2131165190), not by 15, because only their sorted position
     * counts.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165189;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165190;
    public static final int abc_btn_colored_material = 2131165191;
    public static final int abc_btn_default_mtrl_shape = 2131165192;
    public static final int abc_btn_radio_material = 2131165193;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165195;
    /**
     * The _00001 and _00012 frames are also adjacent, at 2131165196 and 2131165197. A name added
     * between them in sort order would push every later constant up by one.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165196;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165197;
    /**
     * internal_bg sorts before top_ because 'i' precedes 't', which places it at 2131165198, ahead
     * of both top entries.
     */
    public static final int abc_cab_background_internal_bg = 2131165198;
    public static final int abc_cab_background_top_material = 2131165199;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165200;
    public static final int abc_control_background_material = 2131165201;
    public static final int abc_dialog_material_background = 2131165202;
    public static final int abc_edit_text_material = 2131165203;
    public static final int abc_ic_ab_back_material = 2131165204;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165205;
    public static final int abc_ic_clear_material = 2131165206;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165207;
    public static final int abc_ic_go_search_api_material = 2131165208;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165209;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165210;
    public static final int abc_ic_menu_overflow_material = 2131165211;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165212;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165213;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165214;
    public static final int abc_ic_search_api_material = 2131165215;
    public static final int abc_ic_star_black_16dp = 2131165216;
    public static final int abc_ic_star_black_36dp = 2131165217;
    public static final int abc_ic_star_black_48dp = 2131165218;
    public static final int abc_ic_star_half_black_16dp = 2131165219;
    public static final int abc_ic_star_half_black_36dp = 2131165220;
    public static final int abc_ic_star_half_black_48dp = 2131165221;
    public static final int abc_ic_voice_search_api_material = 2131165222;
    /**
     * Dark and light variants sit next to each other because "dark" sorts before "light". In each
     * pair the light value is the dark value plus 1, for example 2131165223 and 2131165224 here.
     */
    public static final int abc_item_background_holo_dark = 2131165223;
    public static final int abc_item_background_holo_light = 2131165224;
    public static final int abc_list_divider_mtrl_alpha = 2131165225;
    public static final int abc_list_focused_holo = 2131165226;
    public static final int abc_list_longpressed_holo = 2131165227;
    public static final int abc_list_pressed_holo_dark = 2131165228;
    public static final int abc_list_pressed_holo_light = 2131165229;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165230;
    public static final int abc_list_selector_background_transition_holo_light = 2131165231;
    public static final int abc_list_selector_disabled_holo_dark = 2131165232;
    public static final int abc_list_selector_disabled_holo_light = 2131165233;
    public static final int abc_list_selector_holo_dark = 2131165234;
    public static final int abc_list_selector_holo_light = 2131165235;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165236;
    public static final int abc_popup_background_mtrl_mult = 2131165237;
    public static final int abc_ratingbar_indicator_material = 2131165238;
    public static final int abc_ratingbar_material = 2131165239;
    public static final int abc_ratingbar_small_material = 2131165240;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165241;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165242;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165243;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165244;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165245;
    public static final int abc_seekbar_thumb_material = 2131165246;
    public static final int abc_seekbar_tick_mark_material = 2131165247;
    public static final int abc_seekbar_track_material = 2131165248;
    public static final int abc_spinner_mtrl_am_alpha = 2131165249;
    public static final int abc_spinner_textfield_background_material = 2131165250;
    public static final int abc_switch_thumb_material = 2131165251;
    public static final int abc_switch_track_mtrl_alpha = 2131165252;
    public static final int abc_tab_indicator_material = 2131165253;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165254;
    public static final int abc_text_cursor_material = 2131165255;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165256;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165257;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165258;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165259;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165260;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165261;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165262;
    public static final int abc_textfield_default_mtrl_alpha = 2131165263;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_material = 2131165266;
    /**
     * Last of the abc_ prefixed names, at 2131165267. That is 83 steps past the base, so 84
     * constants precede actionbar_bg.
     */
    public static final int abc_vector_test = 2131165267;
    /**
     * ab_selector_settings came before every abc_ name because '_' has a lower character code than
     * 'c'. actionbar_ follows the whole abc_ run because "ac" sorts after "ab".
     */
    public static final int actionbar_bg = 2131165268;
    public static final int actionbar_dark_bg = 2131165269;
    public static final int actionbar_split_bg = 2131165270;
    public static final int back_splash = 2131165271;
    public static final int back_splash_bottom = 2131165272;
    /**
     * The btn_ run pairs a plain name with a _pressed name. The plain name sorts first because it
     * is a prefix of the other, so each _pressed value is its partner's value plus 1.
     */
    public static final int btn_dialog_cancel_gray_selector = 2131165273;
    public static final int btn_dialog_ok_green_selector = 2131165274;
    public static final int btn_dialog_ok_orange_selector = 2131165275;
    public static final int btn_frame_orange = 2131165276;
    public static final int btn_frame_orange_pressed = 2131165277;
    public static final int btn_frame_tw = 2131165278;
    public static final int btn_frame_tw_pressed = 2131165279;
    public static final int btn_frame_white = 2131165280;
    public static final int btn_frame_white_pressed = 2131165281;
    public static final int btn_input_report = 2131165282;
    public static final int btn_input_report_pressed = 2131165283;
    public static final int btn_light_gray_normal = 2131165284;
    public static final int btn_light_gray_pressed = 2131165285;
    public static final int btn_orange = 2131165286;
    public static final int btn_orange_pressed = 2131165287;
    public static final int btn_post_here_normal = 2131165288;
    public static final int btn_post_here_pressed = 2131165289;
    public static final int btn_post_report = 2131165290;
    public static final int btn_post_report_pressed = 2131165291;
    /**
     * For each riding position, _off precedes _on because 'f' < 'n'. Backward, forward and middle
     * each take two consecutive values, from 2131165292 through 2131165297.
     */
    public static final int btn_riding_position_backward_off = 2131165292;
    public static final int btn_riding_position_backward_on = 2131165293;
    public static final int btn_riding_position_forward_off = 2131165294;
    public static final int btn_riding_position_forward_on = 2131165295;
    public static final int btn_riding_position_middle_off = 2131165296;
    public static final int btn_riding_position_middle_on = 2131165297;
    public static final int btn_roundabout_normal = 2131165298;
    public static final int btn_roundabout_pressed = 2131165299;
    public static final int btn_tutorial_close_selector = 2131165300;
    public static final int btn_twitter = 2131165301;
    public static final int btn_twitter_pressed = 2131165302;
    public static final int card_list_bottom = 2131165303;
    public static final int card_list_bottom_pressed = 2131165304;
    public static final int card_list_middle = 2131165305;
    public static final int card_list_middle_pressed = 2131165306;
    public static final int card_list_top = 2131165307;
    public static final int card_list_top_pressed = 2131165308;
    public static final int card_white = 2131165309;
    public static final int card_white_pressed = 2131165310;
    /**
     * Plain checkbox precedes its _off and _on forms because a shorter prefix sorts first. Each
     * _no_boader form follows its base, giving 2131165311 through 2131165315.
     */
    public static final int checkbox = 2131165311;
    public static final int checkbox_off = 2131165312;
    public static final int checkbox_off_no_boader = 2131165313;
    public static final int checkbox_on = 2131165314;
    public static final int checkbox_on_no_boader = 2131165315;
    /**
     * cmn_ names come before common_ because 'm' < 'o'. Both groups stay in one sorted run, which
     * keeps the values unbroken across the change of prefix.
     */
    public static final int cmn_checkbox_selector = 2131165316;
    public static final int cmn_list_item_bottom_selector = 2131165317;
    public static final int cmn_list_view_item_selector = 2131165318;
    public static final int cmn_view_selector = 2131165319;
    public static final int common_full_open_on_phone = 2131165320;
    public static final int common_ic_googleplayservices = 2131165321;
    /**
     * The common_signin_ names form a grid of icon and text, each combined with state words and
     * dark or light. Every combination is still placed purely by spelling, so the icon forms
     * occupy 2131165322–2131165333 and the text forms 2131165334–2131165345.
     */
    public static final int common_signin_btn_icon_dark = 2131165322;
    public static final int common_signin_btn_icon_disabled_dark = 2131165323;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2131165324;
    public static final int common_signin_btn_icon_disabled_focus_light = 2131165325;
    public static final int common_signin_btn_icon_disabled_light = 2131165326;
    public static final int common_signin_btn_icon_focus_dark = 2131165327;
    public static final int common_signin_btn_icon_focus_light = 2131165328;
    public static final int common_signin_btn_icon_light = 2131165329;
    public static final int common_signin_btn_icon_normal_dark = 2131165330;
    public static final int common_signin_btn_icon_normal_light = 2131165331;
    public static final int common_signin_btn_icon_pressed_dark = 2131165332;
    public static final int common_signin_btn_icon_pressed_light = 2131165333;
    public static final int common_signin_btn_text_dark = 2131165334;
    public static final int common_signin_btn_text_disabled_dark = 2131165335;
    public static final int common_signin_btn_text_disabled_focus_dark = 2131165336;
    public static final int common_signin_btn_text_disabled_focus_light = 2131165337;
    public static final int common_signin_btn_text_disabled_light = 2131165338;
    public static final int common_signin_btn_text_focus_dark = 2131165339;
    public static final int common_signin_btn_text_focus_light = 2131165340;
    public static final int common_signin_btn_text_light = 2131165341;
    public static final int common_signin_btn_text_normal_dark = 2131165342;
    public static final int common_signin_btn_text_normal_light = 2131165343;
    public static final int common_signin_btn_text_pressed_dark = 2131165344;
    public static final int common_signin_btn_text_pressed_light = 2131165345;
    /**
     * The detail_img_ block spans 231 consecutive names, from 2131165346 to 2131165576. Its
     * members are ordered first by the word after the prefix, then by the numeric suffix compared
     * as text, which works here because every suffix is two digits wide.
     */
    public static final int detail_img_aikan_01 = 2131165346;
    public static final int detail_img_aketetsu_01 = 2131165347;
    public static final int detail_img_asatetu_01 = 2131165348;
    public static final int detail_img_astramline_01 = 2131165349;
    public static final int detail_img_chibamonorail_01 = 2131165350;
    public static final int detail_img_chitetsu_01 = 2131165351;
    public static final int detail_img_chitetsu_02 = 2131165352;
    public static final int detail_img_chitetsu_03 = 2131165353;
    public static final int detail_img_chitetsu_04 = 2131165354;
    public static final int detail_img_echizen_01 = 2131165355;
    public static final int detail_img_enoden_01 = 2131165356;
    public static final int detail_img_flower_01 = 2131165357;
    public static final int detail_img_fujikyu_01 = 2131165358;
    public static final int detail_img_fukuokakotsu_01 = 2131165359;
    public static final int detail_img_fukuokakotsu_02 = 2131165360;
    public static final int detail_img_hakodatekotsu_01 = 2131165361;
    public static final int detail_img_hankai_01 = 2131165362;
    public static final int detail_img_hankyu_02 = 2131165363;
    public static final int detail_img_hanshin_01 = 2131165364;
    public static final int detail_img_hanshin_03 = 2131165365;
    public static final int detail_img_hokuhoku_01 = 2131165366;
    public static final int detail_img_hokutetsu_01 = 2131165367;
    public static final int detail_img_ichibata_01 = 2131165368;
    public static final int detail_img_igatetsu_01 = 2131165369;
    public static final int detail_img_isumi_01 = 2131165370;
    public static final int detail_img_iyotetsu_01 = 2131165371;
    public static final int detail_img_iyotetsu_02 = 2131165372;
    public static final int detail_img_iyotetsu_03 = 2131165373;
    public static final int detail_img_iyotetsu_04 = 2131165374;
    public static final int detail_img_iyotetsu_05 = 2131165375;
    public static final int detail_img_iyotetsu_06 = 2131165376;
    public static final int detail_img_izuhakonedaiyuuzan_01 = 2131165377;
    public static final int detail_img_izukyu_01 = 2131165378;
    public static final int detail_img_jomo_01 = 2131165379;
    public static final int detail_img_joshin_01 = 2131165380;
    public static final int detail_img_jreast_01 = 2131165381;
    public static final int detail_img_jreast_02 = 2131165382;
    public static final int detail_img_jreast_03 = 2131165383;
    public static final int detail_img_jreast_04 = 2131165384;
    public static final int detail_img_jreast_05 = 2131165385;
    public static final int detail_img_jreast_06 = 2131165386;
    public static final int detail_img_jreast_07 = 2131165387;
    public static final int detail_img_jreast_08 = 2131165388;
    public static final int detail_img_jreast_09 = 2131165389;
    public static final int detail_img_jreast_10 = 2131165390;
    public static final int detail_img_jreast_11 = 2131165391;
    public static final int detail_img_jreast_12 = 2131165392;
    public static final int detail_img_jreast_13 = 2131165393;
    public static final int detail_img_jreast_14 = 2131165394;
    public static final int detail_img_jreast_15 = 2131165395;
    public static final int detail_img_jreast_16 = 2131165396;
    public static final int detail_img_jreast_17 = 2131165397;
    /**
     * Gaps in the numeric suffixes do not leave gaps in the values. The _17 entry just above holds
     * 2131165397, and this _19 entry holds the very next value, 2131165398.
     */
    public static final int detail_img_jreast_19 = 2131165398;
    public static final int detail_img_jreast_25 = 2131165399;
    public static final int detail_img_jreast_28 = 2131165400;
    public static final int detail_img_jreast_29 = 2131165401;
    public static final int detail_img_jreast_31 = 2131165402;
    public static final int detail_img_jreast_33 = 2131165403;
    public static final int detail_img_jreast_34 = 2131165404;
    public static final int detail_img_jreast_35 = 2131165405;
    public static final int detail_img_jreast_36 = 2131165406;
    public static final int detail_img_jreast_37 = 2131165407;
    public static final int detail_img_jreast_38 = 2131165408;
    public static final int detail_img_jreast_39 = 2131165409;
    public static final int detail_img_jreast_41 = 2131165410;
    public static final int detail_img_jreast_42 = 2131165411;
    public static final int detail_img_jreast_47 = 2131165412;
    public static final int detail_img_jrhokkaido_04 = 2131165413;
    public static final int detail_img_jrhokkaido_05 = 2131165414;
    public static final int detail_img_jrhokkaido_09 = 2131165415;
    public static final int detail_img_jrhokkaido_10 = 2131165416;
    /**
     * A family whose suffixes start above _01 still takes the next free value, with no space
     * reserved for the missing numbers.
     */
    public static final int detail_img_jrkyusyu_02 = 2131165417;
    public static final int detail_img_jrkyusyu_05 = 2131165418;
    public static final int detail_img_jrkyusyu_07 = 2131165419;
    public static final int detail_img_jrkyusyu_08 = 2131165420;
    public static final int detail_img_jrkyusyu_09 = 2131165421;
    public static final int detail_img_jrshikoku_01 = 2131165422;
    public static final int detail_img_jrshikoku_04 = 2131165423;
    public static final int detail_img_jrshikoku_06 = 2131165424;
    public static final int detail_img_jrshinkansen_01 = 2131165425;
    public static final int detail_img_jrshinkansen_02 = 2131165426;
    public static final int detail_img_jrshinkansen_03 = 2131165427;
    public static final int detail_img_jrshinkansen_04 = 2131165428;
    public static final int detail_img_jrshinkansen_05 = 2131165429;
    public static final int detail_img_jrtokai_01 = 2131165430;
    public static final int detail_img_jrtokai_03 = 2131165431;
    public static final int detail_img_jrwest_02 = 2131165432;
    public static final int detail_img_jrwest_03 = 2131165433;
    public static final int detail_img_jrwest_04 = 2131165434;
    public static final int detail_img_jrwest_05 = 2131165435;
    public static final int detail_img_jrwest_07 = 2131165436;
    public static final int detail_img_jrwest_09 = 2131165437;
    public static final int detail_img_jrwest_12 = 2131165438;
    public static final int detail_img_jrwest_13 = 2131165439;
    public static final int detail_img_jrwest_14 = 2131165440;
    public static final int detail_img_jrwest_15 = 2131165441;
    public static final int detail_img_jrwest_16 = 2131165442;
    public static final int detail_img_jrwest_17 = 2131165443;
    public static final int detail_img_jrwest_18 = 2131165444;
    public static final int detail_img_jrwest_19 = 2131165445;
    public static final int detail_img_jrwest_21 = 2131165446;
    public static final int detail_img_jrwest_22 = 2131165447;
    public static final int detail_img_jrwest_23 = 2131165448;
    public static final int detail_img_jrwest_24 = 2131165449;
    public static final int detail_img_jrwest_25 = 2131165450;
    public static final int detail_img_jrwest_26 = 2131165451;
    public static final int detail_img_jrwest_27 = 2131165452;
    public static final int detail_img_jrwest_28 = 2131165453;
    public static final int detail_img_jrwest_29 = 2131165454;
    public static final int detail_img_jrwest_30 = 2131165455;
    public static final int detail_img_jrwest_31 = 2131165456;
    public static final int detail_img_jrwest_32 = 2131165457;
    public static final int detail_img_jrwest_33 = 2131165458;
    public static final int detail_img_jrwest_34 = 2131165459;
    public static final int detail_img_jrwest_35 = 2131165460;
    /**
     * Once a family ends, the next word in sort order continues directly from the previous value.
     * This entry is 2131165461, one past the last entry of the family above.
     */
    public static final int detail_img_kagoshimakotsu_01 = 2131165461;
    public static final int detail_img_keifuku_01 = 2131165462;
    public static final int detail_img_keifuku_02 = 2131165463;
    public static final int detail_img_keihan_01 = 2131165464;
    public static final int detail_img_keikyu_01 = 2131165465;
    public static final int detail_img_keio_01 = 2131165466;
    public static final int detail_img_keio_02 = 2131165467;
    public static final int detail_img_keisei_01 = 2131165468;
    public static final int detail_img_kintetsu_01 = 2131165469;
    public static final int detail_img_kintetsu_02 = 2131165470;
    public static final int detail_img_kintetsu_03 = 2131165471;
    public static final int detail_img_kintetsu_04 = 2131165472;
    public static final int detail_img_kintetsu_05 = 2131165473;
    public static final int detail_img_kintetsu_06 = 2131165474;
    public static final int detail_img_kintetsu_07 = 2131165475;
    public static final int detail_img_kintetsu_08 = 2131165476;
    public static final int detail_img_kintetsu_09 = 2131165477;
    /**
     * kintetsu sorts before kitetsu because 'n' < 't' at the fourth letter. This entry therefore
     * follows the nine numbered kintetsu entries, at 2131165478.
     */
    public static final int detail_img_kitetsu_01 = 2131165478;
    public static final int detail_img_kobekotsu_01 = 2131165479;
    public static final int detail_img_kobekotsu_02 = 2131165480;
    public static final int detail_img_kobeshin_01 = 2131165481;
    public static final int detail_img_konan_01 = 2131165482;
    public static final int detail_img_konan_02 = 2131165483;
    public static final int detail_img_kotoden_02 = 2131165484;
    public static final int detail_img_kyotokotsu_01 = 2131165485;
    public static final int detail_img_kyotokotsu_02 = 2131165486;
    public static final int detail_img_meirintetu_01 = 2131165487;
    public static final int detail_img_meitetsu_02 = 2131165488;
    public static final int detail_img_meitetsu_03 = 2131165489;
    public static final int detail_img_meitetsu_06 = 2131165490;
    public static final int detail_img_minatomirai_01 = 2131165491;
    public static final int detail_img_nagatetsu_01 = 2131165492;
    public static final int detail_img_nagoyaguideway_01 = 2131165493;
    public static final int detail_img_nagoyakotsu_01 = 2131165494;
    public static final int detail_img_nagoyakotsu_02 = 2131165495;
    public static final int detail_img_nagoyakotsu_03 = 2131165496;
    public static final int detail_img_nagoyakotsu_04 = 2131165497;
    public static final int detail_img_nagoyakotsu_05 = 2131165498;
    public static final int detail_img_nankai_04 = 2131165499;
    public static final int detail_img_nishikigawa_01 = 2131165500;
    public static final int detail_img_nishitetsu_01 = 2131165501;
    public static final int detail_img_nishitetsu_02 = 2131165502;
    public static final int detail_img_nishitetsu_03 = 2131165503;
    public static final int detail_img_nototetsu_01 = 2131165504;
    public static final int detail_img_odakyu_01 = 2131165505;
    public static final int detail_img_odakyu_02 = 2131165506;
    public static final int detail_img_oigawa_01 = 2131165507;
    public static final int detail_img_oigawa_02 = 2131165508;
    public static final int detail_img_osakakotsu_01 = 2131165509;
    public static final int detail_img_osakakotsu_02 = 2131165510;
    public static final int detail_img_osakakotsu_03 = 2131165511;
    public static final int detail_img_osakakotsu_04 = 2131165512;
    public static final int detail_img_osakakotsu_05 = 2131165513;
    public static final int detail_img_osakakotsu_06 = 2131165514;
    public static final int detail_img_osakakotsu_07 = 2131165515;
    public static final int detail_img_osakakotsu_08 = 2131165516;
    public static final int detail_img_osakakotsu_09 = 2131165517;
    public static final int detail_img_osakamono_01 = 2131165518;
    public static final int detail_img_rinkai_01 = 2131165519;
    public static final int detail_img_sagano_01 = 2131165520;
    public static final int detail_img_saitama_01 = 2131165521;
    public static final int detail_img_saitamans_01 = 2131165522;
    public static final int detail_img_sangi_01 = 2131165523;
    public static final int detail_img_sanyo_01 = 2131165524;
    public static final int detail_img_sanyo_02 = 2131165525;
    public static final int detail_img_sapporokotsu_01 = 2131165526;
    public static final int detail_img_sapporokotsu_02 = 2131165527;
    public static final int detail_img_sapporokotsu_03 = 2131165528;
    public static final int detail_img_sapporokotsu_04 = 2131165529;
    public static final int detail_img_seibu_01 = 2131165530;
    public static final int detail_img_seibu_02 = 2131165531;
    public static final int detail_img_seibu_03 = 2131165532;
    public static final int detail_img_seibu_04 = 2131165533;
    public static final int detail_img_seibu_05 = 2131165534;
    public static final int detail_img_senboku_01 = 2131165535;
    public static final int detail_img_sendaikotsu_01 = 2131165536;
    public static final int detail_img_shigaraki_01 = 2131165537;
    public static final int detail_img_shinkeisei_01 = 2131165538;
    public static final int detail_img_shintetsu_01 = 2131165539;
    public static final int detail_img_sotetsu_01 = 2131165540;
    public static final int detail_img_tamamonorail_01 = 2131165541;
    public static final int detail_img_tenhama_01 = 2131165542;
    /**
     * thukuba falls between tenhama and tobu because 'e' < 'h' < 'o' in the second letter. This
     * again shows that placement follows raw spelling.
     */
    public static final int detail_img_thukuba_01 = 2131165543;
    public static final int detail_img_tobu_01 = 2131165544;
    public static final int detail_img_tobu_02 = 2131165545;
    public static final int detail_img_tobu_03 = 2131165546;
    public static final int detail_img_tobu_04 = 2131165547;
    public static final int detail_img_toei_01 = 2131165548;
    public static final int detail_img_toei_02 = 2131165549;
    public static final int detail_img_toei_03 = 2131165550;
    public static final int detail_img_toei_04 = 2131165551;
    public static final int detail_img_toei_05 = 2131165552;
    public static final int detail_img_toei_06 = 2131165553;
    /**
     * tokyometoro precedes tokyomonorail because "me" < "mo", and both precede tokyu because 'o' <
     * 'u' at the fifth letter.
     */
    public static final int detail_img_tokyometoro_01 = 2131165554;
    public static final int detail_img_tokyometoro_02 = 2131165555;
    public static final int detail_img_tokyometoro_03 = 2131165556;
    public static final int detail_img_tokyometoro_04 = 2131165557;
    public static final int detail_img_tokyometoro_05 = 2131165558;
    public static final int detail_img_tokyometoro_06 = 2131165559;
    public static final int detail_img_tokyometoro_07 = 2131165560;
    public static final int detail_img_tokyometoro_08 = 2131165561;
    public static final int detail_img_tokyometoro_09 = 2131165562;
    public static final int detail_img_tokyomonorail_01 = 2131165563;
    public static final int detail_img_tokyu_01 = 2131165564;
    public static final int detail_img_tokyu_02 = 2131165565;
    public static final int detail_img_tokyu_03 = 2131165566;
    public static final int detail_img_tokyu_04 = 2131165567;
    public static final int detail_img_tokyu_05 = 2131165568;
    public static final int detail_img_tosaden_01 = 2131165569;
    public static final int detail_img_toyokosoku_01 = 2131165570;
    public static final int detail_img_toyotetsu_02 = 2131165571;
    public static final int detail_img_yamaman_01 = 2131165572;
    public static final int detail_img_yokohamakotsu_01 = 2131165573;
    public static final int detail_img_yokohamakotsu_02 = 2131165574;
    public static final int detail_img_yurikamome_01 = 2131165575;
    /**
     * Last detail_img_ entry. The block spans 397 − 167 + 1 = 231 names, matching 2131165576 −
     * 2131165346 + 1.
     */
    public static final int detail_img_yuritetsu_01 = 2131165576;
    public static final int dialog_rail_info_push_introduction = 2131165577;
    public static final int ic_ab_accept = 2131165578;
    public static final int ic_ab_drawer = 2131165579;
    public static final int ic_ab_favorite_off = 2131165580;
    public static final int ic_ab_favorite_on = 2131165581;
    public static final int ic_ab_overflow = 2131165582;
    public static final int ic_ab_search = 2131165583;
    public static final int ic_ab_up_indicator = 2131165584;
    public static final int ic_add = 2131165585;
    public static final int ic_caution = 2131165586;
    public static final int ic_circle = 2131165587;
    public static final int ic_close = 2131165588;
    public static final int ic_grabber = 2131165589;
    public static final int ic_input_report_transparent = 2131165590;
    /**
     * Each level number N has four names in the order plain, _long, _off, _on, so ic_level_N
     * equals 2131165591 + 4 × (N − 1). For example, N = 6 gives 2131165611.
     */
    public static final int ic_level_1 = 2131165591;
    public static final int ic_level_1_long = 2131165592;
    public static final int ic_level_1_off = 2131165593;
    public static final int ic_level_1_on = 2131165594;
    public static final int ic_level_2 = 2131165595;
    public static final int ic_level_2_long = 2131165596;
    public static final int ic_level_2_off = 2131165597;
    public static final int ic_level_2_on = 2131165598;
    public static final int ic_level_3 = 2131165599;
    public static final int ic_level_3_long = 2131165600;
    public static final int ic_level_3_off = 2131165601;
    public static final int ic_level_3_on = 2131165602;
    public static final int ic_level_4 = 2131165603;
    public static final int ic_level_4_long = 2131165604;
    public static final int ic_level_4_off = 2131165605;
    public static final int ic_level_4_on = 2131165606;
    public static final int ic_level_5 = 2131165607;
    public static final int ic_level_5_long = 2131165608;
    public static final int ic_level_5_off = 2131165609;
    public static final int ic_level_5_on = 2131165610;
    public static final int ic_level_6 = 2131165611;
    public static final int ic_level_6_long = 2131165612;
    public static final int ic_level_6_off = 2131165613;
    public static final int ic_level_6_on = 2131165614;
    /**
     * The ic_menu_ names follow the level groups because "me" sorts after "le". They run from
     * 2131165615 to 2131165619.
     */
    public static final int ic_menu_help = 2131165615;
    public static final int ic_menu_home = 2131165616;
    public static final int ic_menu_info = 2131165617;
    public static final int ic_menu_my_route = 2131165618;
    public static final int ic_menu_settings = 2131165619;
    public static final int ic_notification = 2131165620;
    public static final int ic_notification_big = 2131165621;
    public static final int ic_notification_setting = 2131165622;
    public static final int ic_plusone_medium_off_client = 2131165623;
    public static final int ic_plusone_small_off_client = 2131165624;
    public static final int ic_plusone_standard_off_client = 2131165625;
    public static final int ic_plusone_tall_off_client = 2131165626;
    public static final int ic_premium = 2131165627;
    public static final int ic_rail = 2131165628;
    public static final int ic_rail_info = 2131165629;
    public static final int ic_rail_info_alert = 2131165630;
    public static final int ic_remove = 2131165631;
    public static final int ic_station = 2131165632;
    /**
     * Six status words each appear as plain, _off and _on, three consecutive values per word. The
     * words sort as 10m, heijyou, o30m, teisya, u30m, unkyu because digits precede letters and
     * "u3" precedes "un".
     */
    public static final int ic_status_10m = 2131165633;
    public static final int ic_status_10m_off = 2131165634;
    public static final int ic_status_10m_on = 2131165635;
    public static final int ic_status_heijyou = 2131165636;
    public static final int ic_status_heijyou_off = 2131165637;
    public static final int ic_status_heijyou_on = 2131165638;
    public static final int ic_status_o30m = 2131165639;
    public static final int ic_status_o30m_off = 2131165640;
    public static final int ic_status_o30m_on = 2131165641;
    public static final int ic_status_teisya = 2131165642;
    public static final int ic_status_teisya_off = 2131165643;
    public static final int ic_status_teisya_on = 2131165644;
    public static final int ic_status_u30m = 2131165645;
    public static final int ic_status_u30m_off = 2131165646;
    public static final int ic_status_u30m_on = 2131165647;
    public static final int ic_status_unkyu = 2131165648;
    public static final int ic_status_unkyu_off = 2131165649;
    public static final int ic_status_unkyu_on = 2131165650;
    public static final int ic_stop = 2131165651;
    public static final int ic_twitter_blue = 2131165652;
    public static final int ic_twitter_white = 2131165653;
    public static final int ic_user_default_large = 2131165654;
    public static final int ic_user_default_middle = 2131165655;
    public static final int ic_user_default_small = 2131165656;
    /**
     * icon sorts after every ic_ name because '_' < 'o'. The variants icon_big through
     * icon_transfer_smartpass then follow at 2131165658 through 2131165662.
     */
    public static final int icon = 2131165657;
    public static final int icon_big = 2131165658;
    public static final int icon_smartpass = 2131165659;
    public static final int icon_splash = 2131165660;
    public static final int icon_transfer = 2131165661;
    public static final int icon_transfer_smartpass = 2131165662;
    public static final int img_login_guidunce_ranking = 2131165663;
    public static final int img_my_station = 2131165664;
    public static final int img_no_my_rail = 2131165665;
    public static final int img_no_my_station = 2131165666;
    public static final int img_no_report = 2131165667;
    /**
     * riding_position images repeat the backward, forward, middle order with _off/_on pairs. The
     * extra _head entry falls between forward and middle because "h" sorts between "f" and "m".
     */
    public static final int img_riding_position_backward_off = 2131165668;
    public static final int img_riding_position_backward_on = 2131165669;
    public static final int img_riding_position_forward_off = 2131165670;
    public static final int img_riding_position_forward_on = 2131165671;
    public static final int img_riding_position_head = 2131165672;
    public static final int img_riding_position_middle_off = 2131165673;
    public static final int img_riding_position_middle_on = 2131165674;
    public static final int introduction_link_selector = 2131165675;
    public static final int line_dropshadow = 2131165676;
    public static final int list_btn_bottom = 2131165677;
    public static final int list_btn_bottom_press = 2131165678;
    public static final int list_btn_line = 2131165679;
    public static final int list_divider = 2131165680;
    /**
     * md_btn_selected precedes md_btn_selector because "selecte" < "selecto". Each _dark form
     * follows its base, so a base and its _dark form differ by 1.
     */
    public static final int md_btn_selected = 2131165681;
    public static final int md_btn_selected_dark = 2131165682;
    public static final int md_btn_selector = 2131165683;
    public static final int md_btn_selector_dark = 2131165684;
    public static final int md_btn_selector_ripple = 2131165685;
    public static final int md_btn_selector_ripple_dark = 2131165686;
    public static final int md_btn_shape = 2131165687;
    public static final int md_item_selected = 2131165688;
    public static final int md_item_selected_dark = 2131165689;
    public static final int md_nav_back = 2131165690;
    public static final int md_selector = 2131165691;
    public static final int md_selector_dark = 2131165692;
    public static final int md_transparent = 2131165693;
    public static final int my_rail_add_icon_white = 2131165694;
    /**
     * notification_bg is followed by its _low forms before the _normal forms because "l" < "n".
     * Longer names sharing a prefix come after that prefix.
     */
    public static final int notification_action_background = 2131165695;
    public static final int notification_bg = 2131165696;
    public static final int notification_bg_low = 2131165697;
    public static final int notification_bg_low_normal = 2131165698;
    public static final int notification_bg_low_pressed = 2131165699;
    public static final int notification_bg_normal = 2131165700;
    public static final int notification_bg_normal_pressed = 2131165701;
    public static final int notification_icon_background = 2131165702;
    public static final int notification_template_icon_bg = 2131165703;
    public static final int notification_template_icon_low_bg = 2131165704;
    public static final int notification_tile_bg = 2131165705;
    public static final int notify_panel_notification_icon_bg = 2131165706;
    public static final int other_ic = 2131165707;
    public static final int pass_appli_induction_image_kddi = 2131165708;
    public static final int powered_by_google_dark = 2131165709;
    public static final int powered_by_google_light = 2131165710;
    public static final int rail_info_around_count = 2131165711;
    public static final int rail_info_detour_search_button_normal = 2131165712;
    public static final int rail_info_detour_search_button_press = 2131165713;
    public static final int rail_info_detour_search_button_selector = 2131165714;
    public static final int rail_info_push_dialog_close = 2131165715;
    public static final int rail_info_push_dialog_close_pressed = 2131165716;
    public static final int releasenote_dialog_promotion_image = 2131165717;
    public static final int review = 2131165718;
    /**
     * The selector_ run covers 2131165719 through 2131165762, 44 names. Many of its entries share
     * a suffix with a btn_ pair above, but the two groups are not a fixed distance apart.
     */
    public static final int selector_btn_flat_orange = 2131165719;
    public static final int selector_btn_frame_orange = 2131165720;
    public static final int selector_btn_frame_tw = 2131165721;
    public static final int selector_btn_frame_white = 2131165722;
    public static final int selector_btn_input_report = 2131165723;
    public static final int selector_btn_light_gray = 2131165724;
    public static final int selector_btn_orange = 2131165725;
    public static final int selector_btn_post_here = 2131165726;
    public static final int selector_btn_post_report = 2131165727;
    public static final int selector_btn_roundabout = 2131165728;
    public static final int selector_btn_twitter = 2131165729;
    public static final int selector_card_item = 2131165730;
    public static final int selector_card_list_bottom_item = 2131165731;
    public static final int selector_card_list_middle_item = 2131165732;
    public static final int selector_card_list_top_item = 2131165733;
    public static final int selector_cmn_image_item_background = 2131165734;
    public static final int selector_cmn_image_item_background_dark = 2131165735;
    public static final int selector_cmn_list_view_item = 2131165736;
    public static final int selector_cmn_list_view_item_transparent = 2131165737;
    public static final int selector_drawer_list_item = 2131165738;
    public static final int selector_ic_tw_based_blue = 2131165739;
    public static final int selector_ic_tw_based_white = 2131165740;
    /**
     * selector_level_N = 2131165741 + (N − 1), one value per level here against four per level in
     * the ic_level_ groups. selector_level_1 is 150 above ic_level_1, a distance set only by how
     * many names sort in between.
     */
    public static final int selector_level_1 = 2131165741;
    public static final int selector_level_2 = 2131165742;
    public static final int selector_level_3 = 2131165743;
    public static final int selector_level_4 = 2131165744;
    public static final int selector_level_5 = 2131165745;
    public static final int selector_level_6 = 2131165746;
    public static final int selector_mine_list_view_item = 2131165747;
    public static final int selector_shape_circle_orange = 2131165748;
    /**
     * The six selector_status_ names repeat the ic_status_ word order with one value each,
     * 2131165749 through 2131165754.
     */
    public static final int selector_status_10m = 2131165749;
    public static final int selector_status_heijyou = 2131165750;
    public static final int selector_status_o30m = 2131165751;
    public static final int selector_status_teisya = 2131165752;
    public static final int selector_status_u30m = 2131165753;
    public static final int selector_status_unkyu = 2131165754;
    /**
     * The three riding-position switches sort as backward, forward, middle, the same order as the
     * btn_ and img_ riding-position pairs.
     */
    public static final int selector_switch_btn_riding_position_backward = 2131165755;
    public static final int selector_switch_btn_riding_position_forward = 2131165756;
    public static final int selector_switch_btn_riding_position_middle = 2131165757;
    public static final int selector_text_based_black = 2131165758;
    public static final int selector_text_based_orange = 2131165759;
    public static final int selector_text_based_tw = 2131165760;
    public static final int selector_text_based_white_tw = 2131165761;
    public static final int selector_text_link = 2131165762;
    /**
     * A name that extends another by a suffix, such as _pressed here, always follows it directly
     * when nothing else shares that prefix. This gives 2131165763 and 2131165764.
     */
    public static final int shape_circle_orange_dropshadow_bottom = 2131165763;
    public static final int shape_circle_orange_dropshadow_bottom_pressed = 2131165764;
    public static final int shape_circle_white_dropshadow = 2131165765;
    public static final int shape_corner_gray = 2131165766;
    public static final int shape_rounded_rectangle_transparent_black = 2131165767;
    public static final int shape_tutorial_overlay = 2131165768;
    public static final int shortcut_tutorial_discription_timetable = 2131165769;
    public static final int shortcut_tutorial_discription_transfer = 2131165770;
    public static final int shortcut_tutorial_indicate = 2131165771;
    public static final int shortcut_tutorial_message = 2131165772;
    public static final int spinner = 2131165773;
    public static final int spinner_disabled = 2131165774;
    public static final int spinner_focused = 2131165775;
    public static final int spinner_normal = 2131165776;
    public static final int spinner_pressed = 2131165777;
    /**
     * tab_indicator precedes the selected and unselected forms because 'i' < 's' < 'u'. Within
     * each form, focused, normal and pressed follow alphabetical order.
     */
    public static final int tab_indicator = 2131165778;
    public static final int tab_selected_focused = 2131165779;
    public static final int tab_selected_normal = 2131165780;
    public static final int tab_selected_pressed = 2131165781;
    public static final int tab_separator = 2131165782;
    public static final int tab_unselected_focused = 2131165783;
    public static final int tab_unselected_normal = 2131165784;
    public static final int tab_unselected_pressed = 2131165785;
    public static final int text_link_bg_pressed = 2131165786;
    public static final int tooltip_frame_dark = 2131165787;
    public static final int tooltip_frame_light = 2131165788;
    public static final int widget_base = 2131165789;
    public static final int widget_button_next = 2131165790;
    public static final int widget_icon = 2131165791;
    /**
     * widget_level_N = 2131165792 + (N − 1), 51 above the matching selector_level_N. Adding any
     * name that sorts between the two runs would raise that distance by one.
     */
    public static final int widget_level_1 = 2131165792;
    public static final int widget_level_2 = 2131165793;
    public static final int widget_level_3 = 2131165794;
    public static final int widget_level_4 = 2131165795;
    public static final int widget_level_5 = 2131165796;
    public static final int widget_level_6 = 2131165797;
    /**
     * widget_status_ repeats the six status words in the same order as the ic_status_ and
     * selector_status_ names, taking 2131165798 through 2131165803.
     */
    public static final int widget_status_10m = 2131165798;
    public static final int widget_status_heijyou = 2131165799;
    public static final int widget_status_o30m = 2131165800;
    public static final int widget_status_teisya = 2131165801;
    public static final int widget_status_u30m = 2131165802;
    public static final int widget_status_unkyu = 2131165803;
    /**
     * The final value, 2131165804, is 620 above the base, which confirms 621 consecutive constants
     * with no gaps or repeats. That leaves 2147483647 − 2131165804 = 16317843 values before int
     * would overflow.
     */
    public static final int z_ic_train_0_generic = 2131165804;
}
