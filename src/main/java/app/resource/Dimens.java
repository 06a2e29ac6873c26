/*
 * Holds 249 int constants, each tied to a named dimension entry. Their values form one unbroken
 * run from 2131099648 to 2131099896, rising by one per field in declaration order. Most fields get
 * their value where they are declared. Five are blank finals that the static initializer at the
 * end fills in, each with the number its place in the list calls for. All fields are final and
 * nothing here changes after class initialization, so other code can only read them.
 */
package app.resource;

/**
 * リソースIDの自動生成クラス
 */
public final class Dimens {
    /**
     * Lowest value in the class; each later field is exactly one higher, so
     * abc_action_bar_progress_bar_size, nine lines down, is 2131099648 + 9 = 2131099657.
     */
    public static final int abc_action_bar_content_inset_material=2131099648;
    public static final int abc_action_bar_content_inset_with_nav=2131099649;
    public static final int abc_action_bar_default_height_material=2131099650;
    public static final int abc_action_bar_default_padding_end_material=2131099651;
    public static final int abc_action_bar_default_padding_start_material=2131099652;
    public static final int abc_action_bar_elevation_material=2131099653;
    public static final int abc_action_bar_icon_vertical_padding_material=2131099654;
    public static final int abc_action_bar_overflow_padding_end_material=2131099655;
    public static final int abc_action_bar_overflow_padding_start_material=2131099656;
    public static final int abc_action_bar_progress_bar_size=2131099657;
    public static final int abc_action_bar_stacked_max_height=2131099658;
    public static final int abc_action_bar_stacked_tab_max_width=2131099659;
    public static final int abc_action_bar_subtitle_bottom_margin_material=2131099660;
    public static final int abc_action_bar_subtitle_top_margin_material=2131099661;
    public static final int abc_action_button_min_height_material=2131099662;
    public static final int abc_action_button_min_width_material=2131099663;
    public static final int abc_action_button_min_width_overflow_material=2131099664;
    /**
     * The number is a key from a consecutive run, not a measurement: a height of 2131099665 would
     * make no sense, so callers must not use these values as pixel or point sizes directly.
     */
    public static final int abc_alert_dialog_button_bar_height=2131099665;
    public static final int abc_button_inset_horizontal_material=2131099666;
    public static final int abc_button_inset_vertical_material=2131099667;
    public static final int abc_button_padding_horizontal_material=2131099668;
    public static final int abc_button_padding_vertical_material=2131099669;
    public static final int abc_cascading_menus_min_smallest_width=2131099670;
    /**
     * Field names are case sensitive in Java, so this mixed-case name must be spelled exactly as
     * written; abc_config_prefdialogwidth would not compile against it.
     */
    public static final int abc_config_prefDialogWidth=2131099671;
    public static final int abc_control_corner_material=2131099672;
    public static final int abc_control_inset_material=2131099673;
    public static final int abc_control_padding_material=2131099674;
    public static final int abc_dialog_fixed_height_major=2131099675;
    public static final int abc_dialog_fixed_height_minor=2131099676;
    public static final int abc_dialog_fixed_width_major=2131099677;
    public static final int abc_dialog_fixed_width_minor=2131099678;
    public static final int abc_dialog_list_padding_bottom_no_buttons=2131099679;
    public static final int abc_dialog_list_padding_top_no_title=2131099680;
    public static final int abc_dialog_min_width_major=2131099681;
    public static final int abc_dialog_min_width_minor=2131099682;
    public static final int abc_dialog_padding_material=2131099683;
    public static final int abc_dialog_padding_top_material=2131099684;
    public static final int abc_dialog_title_divider_material=2131099685;
    /**
     * The type does not separate entries by what their names describe: this alpha-named field is
     * an int key in the same run as the size-named ones, 2131099686 right after 2131099685.
     */
    public static final int abc_disabled_alpha_material_dark=2131099686;
    public static final int abc_disabled_alpha_material_light=2131099687;
    public static final int abc_dropdownitem_icon_width=2131099688;
    public static final int abc_dropdownitem_text_padding_left=2131099689;
    public static final int abc_dropdownitem_text_padding_right=2131099690;
    public static final int abc_edit_text_inset_bottom_material=2131099691;
    public static final int abc_edit_text_inset_horizontal_material=2131099692;
    public static final int abc_edit_text_inset_top_material=2131099693;
    public static final int abc_floating_window_z=2131099694;
    public static final int abc_list_item_padding_horizontal_material=2131099695;
    public static final int abc_panel_menu_list_width=2131099696;
    public static final int abc_progress_bar_height_material=2131099697;
    public static final int abc_search_view_preferred_height=2131099698;
    public static final int abc_search_view_preferred_width=2131099699;
    public static final int abc_seekbar_track_background_height_material=2131099700;
    public static final int abc_seekbar_track_progress_height_material=2131099701;
    public static final int abc_select_dialog_padding_start_material=2131099702;
    public static final int abc_switch_padding=2131099703;
    public static final int abc_text_size_body_1_material=2131099704;
    public static final int abc_text_size_body_2_material=2131099705;
    public static final int abc_text_size_button_material=2131099706;
    public static final int abc_text_size_caption_material=2131099707;
    public static final int abc_text_size_display_1_material=2131099708;
    public static final int abc_text_size_display_2_material=2131099709;
    public static final int abc_text_size_display_3_material=2131099710;
    public static final int abc_text_size_display_4_material=2131099711;
    public static final int abc_text_size_headline_material=2131099712;
    public static final int abc_text_size_large_material=2131099713;
    public static final int abc_text_size_medium_material=2131099714;
    public static final int abc_text_size_menu_header_material=2131099715;
    public static final int abc_text_size_menu_material=2131099716;
    public static final int abc_text_size_small_material=2131099717;
    public static final int abc_text_size_subhead_material=2131099718;
    public static final int abc_text_size_subtitle_material_toolbar=2131099719;
    public static final int abc_text_size_title_material=2131099720;
    public static final int abc_text_size_title_material_toolbar=2131099721;
    /**
     * The run does not restart where the abc_ prefix ends: actionbar_compat_height continues at
     * 2131099722, one past abc_text_size_title_material_toolbar at 2131099721.
     */
    public static final int actionbar_compat_height=2131099722;
    public static final int activity_horizontal_margin=2131099723;
    public static final int activity_vertical_margin=2131099724;
    /**
     * The body_padding_ values follow the spelling of the names, not the size they suggest: large
     * is 2131099726, then line, medium, short, xlarge at 2131099730 and xshort at 2131099731, so
     * comparing two of these keys says nothing about which padding is bigger.
     */
    public static final int body_cmn_side_padding=2131099725;
    public static final int body_padding_large=2131099726;
    public static final int body_padding_line=2131099727;
    public static final int body_padding_medium=2131099728;
    public static final int body_padding_short=2131099729;
    public static final int body_padding_xlarge=2131099730;
    public static final int body_padding_xshort=2131099731;
    public static final int body_padding_xxlarge=2131099732;
    public static final int body_padding_xxxlarge=2131099733;
    public static final int bookmark_nearby_list_item_min_height=2131099734;
    public static final int circular_progress_border=2131099735;
    /**
     * No two fields here share a value, so each key picks out exactly one entry. Any new field
     * needs a number not already used in this class, or two different names would compare equal.
     */
    public static final int cmn_dialog_list_field_height=2131099736;
    public static final int cmn_hide_actionbar_shadow=2131099737;
    public static final int cmn_item_divider=2131099738;
    public static final int cmn_light_gray_button_padding=2131099739;
    public static final int cmn_list_card_item_margin_side=2131099740;
    public static final int cmn_list_card_item_margin_updown=2131099741;
    public static final int cmn_list_card_item_min_height=2131099742;
    public static final int cmn_list_card_row_item_min_height=2131099743;
    public static final int cmn_list_card_title_min_height=2131099744;
    public static final int cmn_list_disclosure_margin_right=2131099745;
    public static final int cmn_list_item_icon_margin=2131099746;
    public static final int cmn_list_item_margin_bottom=2131099747;
    public static final int cmn_list_item_min_height=2131099748;
    public static final int cmn_list_item_padding_side=2131099749;
    public static final int cmn_list_item_padding_updown=2131099750;
    public static final int cmn_list_item_text_padding=2131099751;
    public static final int cmn_list_loading_size=2131099752;
    public static final int cmn_list_section_height=2131099753;
    public static final int cmn_list_section_paddingTop=2131099754;
    public static final int cmn_page_margin_bottom=2131099755;
    public static final int cmn_page_padding_left=2131099756;
    public static final int cmn_page_padding_right=2131099757;
    public static final int cmn_page_padding_top=2131099758;
    /**
     * Declared without a value, so this field, the three below it and footer_height are blank
     * finals rather than constant variables. javac does not copy their numbers into code that uses
     * them. Each use reads the field at run time and first triggers initialization of Dimens, and
     * none of them can serve as a switch case label or an annotation value. The other fields are
     * compile-time constants that get copied into callers, so a caller keeps the number it was
     * compiled with until it is recompiled.
     */
    public static final int cmn_round_image_big_height;
    public static final int cmn_round_image_corner_radius;
    public static final int cmn_round_image_medium_height;
    public static final int cmn_round_image_mini_height;
    /**
     * The declared values resume at 2131099763, five above cmn_page_padding_top's 2131099758,
     * because the four blank finals above take 2131099759 through 2131099762 from the static
     * block.
     */
    public static final int cmn_widget_divider_item_min_height=2131099763;
    public static final int compat_button_inset_horizontal_material=2131099764;
    public static final int compat_button_inset_vertical_material=2131099765;
    public static final int compat_button_padding_horizontal_material=2131099766;
    public static final int compat_button_padding_vertical_material=2131099767;
    /**
     * Shares its suffix with abc_control_corner_material, but it is a separate key, 2131099768
     * against 2131099672, so swapping one name for the other changes which entry is meant.
     */
    public static final int compat_control_corner_material=2131099768;
    /**
     * The eight contents_pager_scrollable_tab_ fields occupy 2131099769 through 2131099776, one
     * consecutive block in the same order as the names.
     */
    public static final int contents_pager_scrollable_tab_indicator_height=2131099769;
    public static final int contents_pager_scrollable_tab_indicator_width=2131099770;
    public static final int contents_pager_scrollable_tab_item_icon_margin=2131099771;
    public static final int contents_pager_scrollable_tab_item_min_height=2131099772;
    public static final int contents_pager_scrollable_tab_item_padding_left_right=2131099773;
    public static final int contents_pager_scrollable_tab_item_padding_top_bottom=2131099774;
    public static final int contents_pager_scrollable_tab_track_divider_padding=2131099775;
    public static final int contents_pager_scrollable_tab_track_height=2131099776;
    /**
     * Repeats the tail of abc_disabled_alpha_material_dark yet is a different key, 2131099777
     * against 2131099686; the prefix is part of the identity, not decoration.
     */
    public static final int disabled_alpha_material_dark=2131099777;
    public static final int disabled_alpha_material_light=2131099778;
    public static final int drawer_guide_arrow_default_margin=2131099779;
    public static final int drawer_item_account_margin_bottom=2131099780;
    public static final int drawer_item_account_margin_top=2131099781;
    public static final int drawer_item_drawable_padding=2131099782;
    public static final int drawer_item_min_height=2131099783;
    public static final int drawer_item_new_padding=2131099784;
    public static final int drawer_item_new_padding_small=2131099785;
    public static final int drawer_item_side_padding=2131099786;
    public static final int drawer_list_height=2131099787;
    public static final int drawer_sub_list_height=2131099788;
    public static final int drawer_thumbnail_width=2131099789;
    /**
     * Like the other width and height names, drawer_width holds a key, 2131099790, not a width;
     * any size has to come from wherever that key is resolved.
     */
    public static final int drawer_width=2131099790;
    public static final int facebook_footer_height=2131099791;
    public static final int facebook_header_height=2131099792;
    public static final int fastscroll_default_thickness=2131099793;
    public static final int fastscroll_margin=2131099794;
    public static final int fastscroll_minimum_range=2131099795;
    /**
     * Also a blank final; its number, 2131099796, comes from the static block and fills the slot
     * between fastscroll_minimum_range at 2131099795 and header_height at 2131099797.
     */
    public static final int footer_height;
    /**
     * There is no header_height3: the 2 and 4 are just part of the names, and the values stay
     * consecutive at 2131099797, 2131099798 and 2131099799, with no slot left between them.
     */
    public static final int header_height=2131099797;
    public static final int header_height2=2131099798;
    public static final int header_height4=2131099799;
    public static final int highlight_alpha_material_colored=2131099800;
    public static final int highlight_alpha_material_dark=2131099801;
    public static final int highlight_alpha_material_light=2131099802;
    public static final int hint_alpha_material_dark=2131099803;
    public static final int hint_alpha_material_light=2131099804;
    public static final int hint_pressed_alpha_material_dark=2131099805;
    public static final int hint_pressed_alpha_material_light=2131099806;
    public static final int item_touch_helper_max_drag_scroll_per_frame=2131099807;
    public static final int item_touch_helper_swipe_escape_max_velocity=2131099808;
    public static final int item_touch_helper_swipe_escape_velocity=2131099809;
    /**
     * The md_ fields run from here to md_title_textsize, 36 consecutive keys from 2131099810 to
     * 2131099845, since 2131099845 − 2131099810 + 1 = 36.
     */
    public static final int md_action_corner_radius=2131099810;
    public static final int md_bg_corner_radius=2131099811;
    public static final int md_button_frame_vertical_padding=2131099812;
    public static final int md_button_height=2131099813;
    public static final int md_button_inset_horizontal=2131099814;
    public static final int md_button_inset_vertical=2131099815;
    public static final int md_button_min_width=2131099816;
    public static final int md_button_padding_frame_side=2131099817;
    public static final int md_button_padding_horizontal=2131099818;
    public static final int md_button_padding_horizontal_internalexternal=2131099819;
    public static final int md_button_padding_vertical=2131099820;
    public static final int md_button_textpadding_horizontal=2131099821;
    public static final int md_button_textsize=2131099822;
    public static final int md_content_padding_bottom=2131099823;
    public static final int md_content_padding_top=2131099824;
    public static final int md_content_textsize=2131099825;
    public static final int md_dialog_frame_margin=2131099826;
    public static final int md_dialog_horizontal_margin=2131099827;
    public static final int md_dialog_max_width=2131099828;
    public static final int md_dialog_vertical_margin=2131099829;
    public static final int md_divider_height=2131099830;
    public static final int md_icon_margin=2131099831;
    public static final int md_icon_max_size=2131099832;
    public static final int md_listitem_control_margin=2131099833;
    public static final int md_listitem_height=2131099834;
    public static final int md_listitem_margin_left=2131099835;
    public static final int md_listitem_textsize=2131099836;
    public static final int md_listitem_vertical_margin=2131099837;
    public static final int md_listitem_vertical_margin_choice=2131099838;
    public static final int md_neutral_button_margin=2131099839;
    public static final int md_notitle_vertical_padding=2131099840;
    public static final int md_notitle_vertical_padding_more=2131099841;
    public static final int md_simplelistitem_padding_top=2131099842;
    public static final int md_title_frame_margin_bottom=2131099843;
    public static final int md_title_frame_margin_bottom_less=2131099844;
    public static final int md_title_textsize=2131099845;
    public static final int my_rail_setting_detail_dialog_list_padding=2131099846;
    public static final int my_rail_setting_margin=2131099847;
    public static final int none_report_image_margin=2131099848;
    /**
     * The notification_ fields take the 15 values 2131099849 through 2131099863 in name order;
     * adding one among them would need a number outside this class's current range, since every
     * slot is taken.
     */
    public static final int notification_action_icon_size=2131099849;
    public static final int notification_action_text_size=2131099850;
    public static final int notification_big_circle_margin=2131099851;
    public static final int notification_content_margin_start=2131099852;
    public static final int notification_large_icon_height=2131099853;
    public static final int notification_large_icon_width=2131099854;
    public static final int notification_main_column_padding_top=2131099855;
    public static final int notification_media_narrow_margin=2131099856;
    public static final int notification_right_icon_size=2131099857;
    public static final int notification_right_side_padding_top=2131099858;
    public static final int notification_small_icon_background_padding=2131099859;
    public static final int notification_small_icon_size_as_large=2131099860;
    public static final int notification_subtext_size=2131099861;
    public static final int notification_top_pad=2131099862;
    public static final int notification_top_pad_large_text=2131099863;
    /**
     * The font-size name does not change the kind of value: popupview_font_size is the key
     * 2131099864, the same kind of int as the padding keys that follow it.
     */
    public static final int popupview_font_size=2131099864;
    public static final int popupview_padding_down_bottom=2131099865;
    public static final int popupview_padding_down_top=2131099866;
    public static final int popupview_padding_side=2131099867;
    public static final int popupview_padding_up_bottom=2131099868;
    public static final int popupview_padding_up_top=2131099869;
    public static final int ptr_progress_bar_stroke_width=2131099870;
    public static final int report_list_item_min_height=2131099871;
    public static final int report_list_item_right_padding=2131099872;
    public static final int spb_default_stroke_separator_length=2131099873;
    public static final int spb_default_stroke_width=2131099874;
    /**
     * A higher key does not mean larger text: text_size_large holds the lowest text_size_ value,
     * 2131099875, and text_size_xxxsmall the highest, 2131099884, because the numbers follow the
     * spelling of the names.
     */
    public static final int text_size_large=2131099875;
    public static final int text_size_medium=2131099876;
    public static final int text_size_profile_active_num=2131099877;
    public static final int text_size_small=2131099878;
    public static final int text_size_small_medium=2131099879;
    public static final int text_size_xlarge=2131099880;
    public static final int text_size_xsmall=2131099881;
    public static final int text_size_xxlarge=2131099882;
    public static final int text_size_xxsmall=2131099883;
    public static final int text_size_xxxsmall=2131099884;
    /**
     * The tooltip_ keys run from 2131099885 to 2131099892, eight fields, including the two
     * y_offset entries that differ only in their last word.
     */
    public static final int tooltip_corner_radius=2131099885;
    public static final int tooltip_horizontal_padding=2131099886;
    public static final int tooltip_margin=2131099887;
    public static final int tooltip_precise_anchor_extra_offset=2131099888;
    public static final int tooltip_precise_anchor_threshold=2131099889;
    public static final int tooltip_vertical_padding=2131099890;
    public static final int tooltip_y_offset_non_touch=2131099891;
    public static final int tooltip_y_offset_touch=2131099892;
    public static final int train_image_margin=2131099893;
    public static final int train_image_size=2131099894;
    public static final int twitter_footer_height=2131099895;
    /**
     * Highest value in the class. With 2131099648 at the top, the 249 fields fill 2131099896 −
     * 2131099648 + 1 = 249 slots, with no gap and no repeat once the static block's five values
     * are counted.
     */
    public static final int twitter_header_height=2131099896;

    static {
        // Runs once, while Dimens is being initialized, before any other class can read these
        // blank finals. Each one must be assigned exactly once here; leaving out an assignment or
        // repeating one is a compile error.
        cmn_round_image_big_height=2131099759;
        cmn_round_image_corner_radius=2131099760;
        cmn_round_image_medium_height=2131099761;
        cmn_round_image_mini_height=2131099762;
        // Assigned last although it is declared near the middle. The order inside this block does
        // not matter, because none of the five assignments reads another field.
        footer_height=2131099796;
    }
}
