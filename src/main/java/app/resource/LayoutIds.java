/*
 * Holds a flat table of named int constants that other code reads by name, with no behavior of its
 * own. Every member is a public static final int set from a literal, so each is a compile-time
 * constant that the Java compiler copies into every class that reads it. A changed value therefore
 * takes effect in a caller only after that caller is recompiled. The class is final and its only
 * constructor is private, so it is never subclassed or instantiated, and no state is shared or
 * changed at run time.
 */
package app.resource;

/**
 * レイアウトID定義クラス
 */
public final class LayoutIds {
    /**
     * activity_base_page_list_function
     */
    public static final int activity_base_page_list_function = 2131361819; // アクティビティベース用

    /**
     * Its value, 2131361818, is one below activity_base_page_list_function's 2131361819 even
     * though it is declared after it, so declaration order in this class does not follow numeric
     * order and neither can be worked out from the other.
     */
    public static final int activity_base_crowdreport = 2131361818; // アクティビティベース用

    /**
     * activity_splash
     */
    public static final int activity_splash = 2131361821;

    /**
     * fragment_webview
     */
    public static final int fragment_webview = 2131361849; // フラグメントWebView用

    /**
     * fragment_report_list
     */
    public static final int fragment_report_list = 2131361845;

    /**
     * fragment_settings
     */
    public static final int fragment_settings = 2131361847; // フラグメントリスト用_設定

    /**
     * widget_list_card_empty_layout
     */
    public static final int widget_list_card_empty_layout = 2131361909; // リスト用_空データ表示用

    /**
     * widget_list_card_loading_layout
     */
    public static final int widget_list_card_loading_layout = 2131361910; // リスト用_読み込み表示用

    /**
     * drawer_main
     */
    public static final int drawer_main = 2131361830; // ナビゲーションドロワー用

    /**
     * widget_app_layout
     */
    public static final int widget_app_layout = 2131361896;

    /**
     * widget_app_emptyview
     */
    public static final int widget_app_emptyview = 2131361894;

    /**
     * widget_app_infoview
     */
    public static final int widget_app_infoview = 2131361895; // アプリ情報画面

    /**
     * widget_app_updateview
     */
    public static final int widget_app_updateview = 2131361897; // アプリアップデート画面

    /**
     * fragment_about_app
     */
    public static final int fragment_about_app = 2131361831; // フラグメントリスト用_アプリについて

    /**
     * fragment_help
     */
    public static final int fragment_help = 2131361833; // フラグメントリスト用_使い方

    /**
     * fragment_profile
     */
    public static final int fragment_profile = 2131361841; // フラグメントリスト用_プロフィール

    /**
     * fragment_setting_notification
     */
    public static final int fragment_setting_notification = 2131361846;

    /**
     * pass_appli_registration_dialog_layout
     */
    public static final int pass_appli_registration_dialog_layout = 2131361886;

    /**
     * dialog_initial_check_view
     */
    public static final int dialog_initial_check_view = 2131361825; // 初期チェックダイアログ

    /**
     * fragment_report_detail
     */
    public static final int fragment_report_detail = 2131361844;

    /**
     * fragment_opinion
     */
    public static final int fragment_opinion = 2131361837; // フラグメントリスト用_ご意見・ご要望

    /**
     * fragment_password_forget
     */
    public static final int fragment_password_forget = 2131361839; // フラグメントリスト用_パスワードリマインダー

    /**
     * widget_drawer_item
     */
    public static final int widget_drawer_item = 2131361903; // ナビゲーションドロワーアイテム用

    /**
     * From here on the constants carry no Javadoc, so their names, used as they stand, are the
     * only description. The numbers are taken as given and are never computed from one another.
     */
    public static final int widget_touch_list_layout = 2131361955;
    public static final int widget_touchlist_my_rail_station_row = 2131361956;
    public static final int fragment_my_rail_station_settings = 2131361835;
    public static final int widget_list_title_search_rail_station_row = 2131361936;
    public static final int widget_list_empty_layout = 2131361911;
    public static final int widget_list_empty_report_layout = 2131361912;
    /**
     * These two differ only by the suffix exlist versus list and by one in value, 2131361952 and
     * 2131361953. A caller that mixes them up gets no compile error because both are plain ints.
     */
    public static final int widget_swipe_refresh_report_exlist_layout = 2131361952;
    public static final int widget_swipe_refresh_report_list_layout = 2131361953;
    public static final int widget_dialog_releasenote_layout = 2131361899;
    public static final int widget_dialog_releasenote_list_item = 2131361900;
    public static final int widget_list_add_nearby_row = 2131361904;
    public static final int widget_list_add_nearby_row_layout = 2131361906;
    public static final int widget_loading_layout = 2131361938;
    public static final int widget_list_add_nearby_row_bottom_layout = 2131361905;
    public static final int widget_list_card_bottom_empty_layout = 2131361907;
    public static final int widget_spinner_item_list_simple_text_row = 2131361950;
    public static final int widget_tab_pager_host_layout = 2131361954;
    /**
     * Because every field here is a constant int, any of them may be used as a case label in a
     * switch. Two labels with the same value in one switch would fail to compile, so values read
     * by the same switch have to stay distinct.
     */
    public static final int fragment_profile_edit = 2131361842;
    public static final int fragment_login = 2131361834;
    public static final int fragment_user_create = 2131361848;
    public static final int fragment_rail_station_search = 2131361843;
    public static final int widget_list_official_train_info_row_layout = 2131361914;
    public static final int dialog_webview = 2131361828;
    public static final int fragment_other_information = 2131361838;
    public static final int fragment_official_train_info = 2131361836;
    public static final int widget_list_report_summary_rail_row_layout = 2131361924;
    public static final int widget_list_official_train_info_row_layout_bottom = 2131361915;
    public static final int fragment_withdraw = 2131361850;
    public static final int widget_list_official_train_info_row = 2131361913;
    /**
     * The report row family spans 2131361916 to 2131361921 but is declared in a different order
     * from its values. For example, widget_list_report_row_area_right at 2131361917 comes after
     * widget_list_report_row_layout_level at 2131361918.
     */
    public static final int widget_list_report_row = 2131361916;
    public static final int widget_list_report_row_rail = 2131361920;
    public static final int widget_list_report_row_station = 2131361921;
    public static final int widget_list_report_row_layout_person = 2131361919;
    public static final int widget_list_report_row_layout_level = 2131361918;
    public static final int widget_list_report_row_area_right = 2131361917;
    public static final int widget_list_title_card_row = 2131361932;
    public static final int widget_list_title_card_row_report_summary = 2131361934;
    public static final int widget_list_title_card_row_nearby = 2131361933;
    public static final int widget_list_simple_image_text_row = 2131361928;
    public static final int widget_list_simple_image_text_row_bottom = 2131361929;
    public static final int widget_list_simple_text_row = 2131361931;
    public static final int widget_list_title_row = 2131361935;
    public static final int widget_shortcut_tutorial = 2131361946;
    /**
     * md_listitem is declared here, apart from the other md_ constants further down. Its value,
     * 2131361862, is one below md_listitem_multichoice at 2131361863, and where a field sits in
     * the source has no effect on its value.
     */
    public static final int md_listitem = 2131361862;
    public static final int widget_relative_tweet = 2131361942;
    public static final int tab_indicator = 2131361892;
    public static final int tooltip = 2131361893;
    public static final int widget_divider_drawer = 2131361901;
    public static final int widget_divider_group = 2131361902;
    public static final int widget_list_report_summary_station_row_layout = 2131361927;
    public static final int widget_list_report_summary_station_row_bottom_layout = 2131361926;
    public static final int widget_list_report_summary_station_row = 2131361925;
    public static final int widget_list_report_summary_rail_row_bottom_layout = 2131361923;
    public static final int widget_list_report_summary_rail_row = 2131361922;
    public static final int fragment_post_congestion = 2131361840;
    public static final int widget_list_card_empty_image_layout = 2131361908;
    public static final int widget_checkbox = 2131361898;
    public static final int activity_smartpass = 2131361820;
    public static final int activity_twitter_main = 2131361822;
    /**
     * The abc_ entries run in both name order and value order from 2131361792 to 2131361817, so
     * each is the previous one plus one. 2131361792 is the lowest value in the class.
     */
    public static final int abc_action_bar_title_item = 2131361792;
    public static final int abc_action_bar_up_container = 2131361793;
    public static final int abc_action_menu_item_layout = 2131361794;
    public static final int abc_action_menu_layout = 2131361795;
    public static final int abc_action_mode_bar = 2131361796;
    public static final int abc_action_mode_close_item_material = 2131361797;
    public static final int abc_activity_chooser_view = 2131361798;
    public static final int abc_activity_chooser_view_list_item = 2131361799;
    public static final int abc_alert_dialog_button_bar_material = 2131361800;
    public static final int abc_alert_dialog_material = 2131361801;
    public static final int abc_alert_dialog_title_material = 2131361802;
    public static final int abc_dialog_title_material = 2131361803;
    public static final int abc_expanded_menu_layout = 2131361804;
    public static final int abc_list_menu_item_checkbox = 2131361805;
    public static final int abc_list_menu_item_icon = 2131361806;
    public static final int abc_list_menu_item_layout = 2131361807;
    public static final int abc_list_menu_item_radio = 2131361808;
    public static final int abc_popup_menu_header_item_layout = 2131361809;
    public static final int abc_popup_menu_item_layout = 2131361810;
    public static final int abc_screen_content_include = 2131361811;
    public static final int abc_screen_simple = 2131361812;
    public static final int abc_screen_simple_overlay_action_mode = 2131361813;
    public static final int abc_screen_toolbar = 2131361814;
    public static final int abc_search_dropdown_item_icons_2line = 2131361815;
    public static final int abc_search_view = 2131361816;
    public static final int abc_select_dialog_material = 2131361817;
    /**
     * cmn_list_empty_view and the entries after it fill in values between the groups above. For
     * example, 2131361823 sits between activity_twitter_main at 2131361822 and
     * dialog_appdl_webview at 2131361824.
     */
    public static final int cmn_list_empty_view = 2131361823;
    public static final int dialog_appdl_webview = 2131361824;
    public static final int dialog_progress_horizontal_layout = 2131361826;
    public static final int dialog_progress_spinner_layout = 2131361827;
    public static final int divider = 2131361829;
    public static final int introduction_toast_layout = 2131361851;
    /**
     * The md_ run from 2131361852 to 2131361870 has a single gap, 2131361862, which belongs to
     * md_listitem declared earlier.
     */
    public static final int md_dialog_basic = 2131361852;
    public static final int md_dialog_basic_check = 2131361853;
    public static final int md_dialog_custom = 2131361854;
    public static final int md_dialog_input = 2131361855;
    public static final int md_dialog_input_check = 2131361856;
    public static final int md_dialog_list = 2131361857;
    public static final int md_dialog_list_check = 2131361858;
    public static final int md_dialog_progress = 2131361859;
    public static final int md_dialog_progress_indeterminate = 2131361860;
    public static final int md_dialog_progress_indeterminate_horizontal = 2131361861;
    public static final int md_listitem_multichoice = 2131361863;
    public static final int md_listitem_singlechoice = 2131361864;
    public static final int md_stub_actionbuttons = 2131361865;
    public static final int md_stub_progress = 2131361866;
    public static final int md_stub_progress_indeterminate = 2131361867;
    public static final int md_stub_progress_indeterminate_horizontal = 2131361868;
    public static final int md_stub_titleframe = 2131361869;
    public static final int md_stub_titleframe_lesspadding = 2131361870;
    /**
     * The notification_ entries are fifteen consecutive values, 2131361871 through 2131361885,
     * declared in ascending order.
     */
    public static final int notification_action = 2131361871;
    public static final int notification_action_tombstone = 2131361872;
    public static final int notification_media_action = 2131361873;
    public static final int notification_media_cancel_action = 2131361874;
    public static final int notification_template_big_media = 2131361875;
    public static final int notification_template_big_media_custom = 2131361876;
    public static final int notification_template_big_media_narrow = 2131361877;
    public static final int notification_template_big_media_narrow_custom = 2131361878;
    public static final int notification_template_custom_big = 2131361879;
    public static final int notification_template_icon_group = 2131361880;
    public static final int notification_template_lines_media = 2131361881;
    public static final int notification_template_media = 2131361882;
    public static final int notification_template_media_custom = 2131361883;
    public static final int notification_template_part_chronometer = 2131361884;
    public static final int notification_template_part_time = 2131361885;
    /**
     * The three select_dialog_ entries take 2131361887 to 2131361889, just after
     * pass_appli_registration_dialog_layout at 2131361886 declared near the top.
     */
    public static final int select_dialog_item_material = 2131361887;
    public static final int select_dialog_multichoice_material = 2131361888;
    public static final int select_dialog_singlechoice_material = 2131361889;
    public static final int setting_list_item_checkbox_layout_push = 2131361890;
    public static final int support_simple_spinner_dropdown_item = 2131361891;
    /**
     * Values here are out of order again: widget_notification_setting_rail_notify_view at
     * 2131361939 follows 2131361941, and 2131361940 appears three lines later on
     * widget_only_loading_layout.
     */
    public static final int widget_quickreturn_footer_layout = 2131361941;
    public static final int widget_notification_setting_rail_notify_view = 2131361939;
    public static final int widget_scrollable_tab_item = 2131361943;
    public static final int widget_scrollable_tab_pager_layout = 2131361944;
    public static final int widget_scrollable_tab_track_layout = 2131361945;
    public static final int widget_only_loading_layout = 2131361940;
    public static final int widget_simple_card_list_footer_text_link = 2131361947;
    public static final int widget_simple_text_divide_view = 2131361949;
    public static final int widget_simple_checkbox_divide_view = 2131361948;
    /**
     * Its value, 2131361832, falls between fragment_about_app at 2131361831 and fragment_help at
     * 2131361833, both declared near the top. Searching the source for a value therefore means
     * checking the whole class, not one region.
     */
    public static final int fragment_account_check_layout = 2131361832;
    public static final int widget_swipe_refresh_report_dndlist_layout = 2131361951;
    public static final int widget_list_train_info_title_row = 2131361937;
    /**
     * The highest value in the class is widget_touchlist_my_rail_station_row at 2131361956. Every
     * value, high or low, fits inside int's maximum of 2147483647, so no literal needs a long
     * suffix.
     */
    public static final int widget_list_simple_image_text_row_divide_bottom = 2131361930;

    /**
     * Together with the final modifier on the class, this private empty constructor stops
     * instances and subclasses. Every member is reached statically, as in LayoutIds.drawer_main.
     */
    private LayoutIds() {
    }
}
