/*
 * Gives names to int ids as public static final fields, with no methods and no mutable state, so
 * the only thing a caller does is read a value. Some fields get their number in the declaration
 * and are compile-time constants, which Java copies into each reading class when that class is
 * compiled. The rest are blank finals that the static block at the end assigns exactly once,
 * during class initialization. Both kinds draw from one shared numbering and are interleaved, so
 * the full sequence shows only when the declarations and the static block are read together.
 */
package app.resource;

/**
 * The class is final and holds only static fields, so it cannot be subclassed and an instance
 * would carry nothing; callers write StringIds.name. Because no constructor is declared, Java
 * supplies a public no-argument one.
 */
public final class StringIds {

    /**
     * This is a blank final, so it holds no value until the static block sets it to 2131492896.
     * That number lies between about_app_reserved (2131492895) and about_forget_password
     * (2131492897), yet this declaration sits above all of them. Wherever blank finals appear,
     * declaration order and value order differ.
     */
    public static final int about_app_version;
    /**
     * An inline constant with the smallest value here, 2131492864. The fields down to
     * abc_toolbar_collapse_description rise by one per line and reach 2131492892 after 29 fields.
     * Each field's place in this run therefore fixes its number, and a field added mid-run finds
     * no free value unless the ones below it shift.
     */
    public static final int abc_action_bar_home_description = 2131492864;
    public static final int abc_action_bar_up_description = 2131492865;
    public static final int abc_action_menu_overflow_description = 2131492866;
    public static final int abc_action_mode_done = 2131492867;
    public static final int abc_activity_chooser_view_see_all = 2131492868;
    public static final int abc_activitychooserview_choose_application = 2131492869;
    public static final int abc_capital_off = 2131492870;
    public static final int abc_capital_on = 2131492871;
    public static final int abc_font_family_body_1_material = 2131492872;
    public static final int abc_font_family_body_2_material = 2131492873;
    public static final int abc_font_family_button_material = 2131492874;
    public static final int abc_font_family_caption_material = 2131492875;
    public static final int abc_font_family_display_1_material = 2131492876;
    public static final int abc_font_family_display_2_material = 2131492877;
    public static final int abc_font_family_display_3_material = 2131492878;
    public static final int abc_font_family_display_4_material = 2131492879;
    public static final int abc_font_family_headline_material = 2131492880;
    public static final int abc_font_family_menu_material = 2131492881;
    public static final int abc_font_family_subhead_material = 2131492882;
    public static final int abc_font_family_title_material = 2131492883;
    public static final int abc_search_hint = 2131492884;
    public static final int abc_searchview_description_clear = 2131492885;
    public static final int abc_searchview_description_query = 2131492886;
    public static final int abc_searchview_description_search = 2131492887;
    public static final int abc_searchview_description_submit = 2131492888;
    public static final int abc_searchview_description_voice = 2131492889;
    public static final int abc_shareactionprovider_share_with = 2131492890;
    public static final int abc_shareactionprovider_share_with_application = 2131492891;
    public static final int abc_toolbar_collapse_description = 2131492892;
    /**
     * Continues directly at 2131492893 after abc_toolbar_collapse_description. The next two
     * declarations take 2131492894 and 2131492895. Then about_forget_password jumps to 2131492897,
     * because 2131492896 belongs to about_app_version, which the static block assigns.
     */
    public static final int about_app_copyright = 2131492893;
    public static final int about_app_corporate = 2131492894;
    public static final int about_app_reserved = 2131492895;
    public static final int about_forget_password = 2131492897;
    public static final int about_personal_info = 2131492898;
    public static final int about_withdraw = 2131492899;
    public static final int accept = 2131492900;
    public static final int account_google_purchase_terms_dialog_error_message = 2131492901;
    /**
     * Opens a cluster where the two kinds alternate. This field and actionbar_button_account_check
     * get 2131492902 and 2131492903 from the static block, while actionbar_button_account_state
     * holds 2131492904 inline. Counted together, the actionbar_button_ fields cover 2131492902 to
     * 2131492922 without missing a number.
     */
    public static final int actionbar_button_about_app;
    public static final int actionbar_button_account_check;
    public static final int actionbar_button_account_state = 2131492904;
    public static final int actionbar_button_bookmark_settings;
    public static final int actionbar_button_complete = 2131492906;
    public static final int actionbar_button_forget_password;
    public static final int actionbar_button_help;
    public static final int actionbar_button_login;
    /**
     * This field is inline, so a class that reads it has 2131492910 written into its own code. If
     * this number changed and only this class were rebuilt, older readers would keep 2131492910. A
     * reader of the blank-final actionbar_button_login, by contrast, fetches its value from this
     * class at run time and sees any change.
     */
    public static final int actionbar_button_logout = 2131492910;
    public static final int actionbar_button_my_report_list;
    public static final int actionbar_button_notification_settings = 2131492912;
    public static final int actionbar_button_other;
    public static final int actionbar_button_overflow = 2131492914;
    public static final int actionbar_button_paid_registration;
    public static final int actionbar_button_profile;
    public static final int actionbar_button_profile_edit;
    public static final int actionbar_button_rail_bookmark = 2131492918;
    public static final int actionbar_button_rail_operation;
    public static final int actionbar_button_search = 2131492920;
    public static final int actionbar_button_user_create;
    public static final int actionbar_button_withdraw;
    public static final int actionbar_search_rail_station_hint = 2131492923;
    public static final int age = 2131492924;
    public static final int alert_report = 2131492925;
    /**
     * The code gives it 2131492926, one above alert_report's 2131492925, from the same numbering
     * as every other field. Nothing in this class relates the number to time.
     */
    public static final int animation_duration = 2131492926;
    public static final int animation_up_duration = 2131492927;
    /**
     * Inline at 2131492928. The app_name_home_icon field below is a blank final that the static
     * block sets to 2131492929.
     */
    public static final int app_name = 2131492928;
    public static final int app_name_home_icon;
    /**
     * Holds 2131492931 and leaves 2131492930 untaken just above it. The static block does not use
     * that number either: it steps from 2131492929 straight to 2131492932, so 2131492930 is the
     * one free value in this part of the numbering.
     */
    public static final int area = 2131492931;
    public static final int billing_terms_agreement;
    public static final int billing_terms_title;
    public static final int bookmark_settings_no_bookmark_message = 2131492934;
    public static final int category_word_other = 2131492935;
    public static final int category_word_state = 2131492936;
    public static final int category_word_type = 2131492937;
    public static final int cmomon_for_free = 2131492938;
    public static final int cmomon_new = 2131492939;
    public static final int cmomon_recommend = 2131492940;
    /**
     * Because it is a blank final, it is not a constant expression. A switch label written as case
     * StringIds.common_add_value does not compile, and the field cannot supply an annotation
     * element. An inline field such as cmomon_recommend works in both places.
     */
    public static final int common_add_value;
    public static final int common_add_value_to;
    public static final int common_android_wear_notification_needs_update_text = 2131492943;
    public static final int common_android_wear_update_text = 2131492944;
    public static final int common_android_wear_update_title = 2131492945;
    public static final int common_back = 2131492946;
    /**
     * Reading this field from another class is an active use of StringIds, so the static block
     * runs first if it has not run yet. Reading the inline common_back just above does not trigger
     * that, since its 2131492946 is already part of the reader's code.
     */
    public static final int common_cancel;
    public static final int common_close;
    public static final int common_communicating = 2131492949;
    public static final int common_connecting = 2131492950;
    public static final int common_current_location = 2131492951;
    public static final int common_current_location_not_get = 2131492952;
    public static final int common_delete = 2131492953;
    public static final int common_delete_value_from;
    public static final int common_dialog_initial_check_message = 2131492955;
    public static final int common_downloading = 2131492956;
    public static final int common_empty_value;
    public static final int common_empty_value_ha;
    public static final int common_enclose_bold_square_brackets;
    public static final int common_finish;
    /**
     * Starts 22 inline fields with the common_google_play_services_ prefix, numbered 2131492961
     * through 2131492982 in declaration order without a break. All of them are plain constants, so
     * all of them can serve as switch labels.
     */
    public static final int common_google_play_services_enable_button = 2131492961;
    public static final int common_google_play_services_enable_text = 2131492962;
    public static final int common_google_play_services_enable_title = 2131492963;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131492964;
    public static final int common_google_play_services_install_button = 2131492965;
    public static final int common_google_play_services_install_text_phone = 2131492966;
    public static final int common_google_play_services_install_text_tablet = 2131492967;
    public static final int common_google_play_services_install_title = 2131492968;
    public static final int common_google_play_services_invalid_account_text = 2131492969;
    public static final int common_google_play_services_invalid_account_title = 2131492970;
    public static final int common_google_play_services_needs_enabling_title = 2131492971;
    public static final int common_google_play_services_network_error_text = 2131492972;
    public static final int common_google_play_services_network_error_title = 2131492973;
    public static final int common_google_play_services_notification_needs_installation_title = 2131492974;
    public static final int common_google_play_services_notification_needs_update_title = 2131492975;
    public static final int common_google_play_services_notification_ticker = 2131492976;
    public static final int common_google_play_services_unknown_issue = 2131492977;
    public static final int common_google_play_services_unsupported_text = 2131492978;
    public static final int common_google_play_services_unsupported_title = 2131492979;
    public static final int common_google_play_services_update_button = 2131492980;
    public static final int common_google_play_services_update_text = 2131492981;
    public static final int common_google_play_services_update_title = 2131492982;
    public static final int common_grater_equal_than = 2131492983;
    public static final int common_history;
    public static final int common_loading = 2131492985;
    public static final int common_modify = 2131492986;
    public static final int common_nearby;
    public static final int common_new_register = 2131492988;
    public static final int common_no = 2131492989;
    public static final int common_no_setting = 2131492990;
    /**
     * A blank final that the static block assigns 2131492991, between the inline common_no_setting
     * (2131492990) and common_open_on_phone (2131492992). Deleting its assignment would stop the
     * class compiling, because Java requires every blank static final to be definitely assigned by
     * the end of initialization. A second assignment is rejected as well.
     */
    public static final int common_ok;
    public static final int common_open_on_phone = 2131492992;
    public static final int common_page_error = 2131492993;
    public static final int common_page_none = 2131492994;
    public static final int common_rail_name;
    public static final int common_recommunication = 2131492996;
    public static final int common_register = 2131492997;
    public static final int common_reload;
    public static final int common_research = 2131492999;
    /**
     * The value 2131493000 is simply common_research's 2131492999 plus one; nothing in the class
     * treats the round figure specially.
     */
    public static final int common_search = 2131493000;
    public static final int common_search_error = 2131493001;
    public static final int common_search_none = 2131493002;
    public static final int common_searching = 2131493003;
    /**
     * Gets 2131493004 from the static block, between the inline common_searching at 2131493003 and
     * common_send at 2131493005. The four blank finals after common_send then take 2131493006 to
     * 2131493009, and common_setting returns to inline at 2131493010.
     */
    public static final int common_select_app_dialog_title;
    public static final int common_send = 2131493005;
    public static final int common_send_complete_message;
    public static final int common_send_complete_notification_message;
    public static final int common_sending;
    public static final int common_sending_notification_message;
    public static final int common_setting = 2131493010;
    public static final int common_signin_button_text = 2131493011;
    public static final int common_signin_button_text_long = 2131493012;
    public static final int common_station_name;
    public static final int common_twitter_sending;
    public static final int common_unknown = 2131493015;
    public static final int common_unknown_hyphen;
    public static final int common_update = 2131493017;
    public static final int common_updating;
    public static final int common_yes = 2131493019;
    /**
     * Starts three blank finals in a row: this one, congestion_report and
     * connect_error_dialog_title, given 2131493020 to 2131493022. After them, content_description
     * resumes inline at 2131493023.
     */
    public static final int congestion_level;
    public static final int congestion_report;
    public static final int connect_error_dialog_title;
    public static final int content_description = 2131493023;
    public static final int contents_about_rescue_now_link;
    public static final int contents_account_check_cancel;
    public static final int contents_account_check_cancel_action_continue;
    public static final int contents_account_check_cancel_action_end;
    public static final int contents_account_check_error = 2131493028;
    public static final int contents_account_check_error_action_recheck = 2131493029;
    public static final int contents_account_check_finish = 2131493030;
    public static final int contents_account_check_finish_action_restart = 2131493031;
    public static final int contents_account_check_progress;
    public static final int contents_account_check_server_error = 2131493033;
    public static final int contents_account_check_server_error_action_end = 2131493034;
    public static final int contents_account_status_update;
    public static final int contents_account_status_update_failed = 2131493036;
    public static final int contents_delete_report;
    public static final int contents_detour_route = 2131493038;
    public static final int contents_direction_prefix;
    public static final int contents_direction_prefix_with_square_brackets;
    public static final int contents_mark_ngreport;
    public static final int contents_multi_rail_name_parentheses;
    public static final int contents_new_report_none = 2131493043;
    public static final int contents_post_crowdreport = 2131493044;
    public static final int contents_post_crowdreport_btn_text;
    public static final int contents_post_here = 2131493046;
    public static final int contents_report_none = 2131493047;
    public static final int create_calendar_message = 2131493048;
    public static final int create_calendar_title = 2131493049;
    public static final int date_format_time = 2131493050;
    public static final int date_time_hour = 2131493051;
    public static final int date_time_minute = 2131493052;
    public static final int date_time_time = 2131493053;
    public static final int decline = 2131493054;
    public static final int default_member_user;
    public static final int default_user;
    public static final int delete_report = 2131493057;
    /**
     * Begins a run of 36 blank finals that ends at dialog_no_my_rail_registration_title, which the
     * static block sets to 2131493058 through 2131493093 in the same order. None of them is a
     * constant expression, so readers always fetch them from this class and none can label a
     * switch case.
     */
    public static final int dialog_account_google_common_unsupported_version_message;
    public static final int dialog_account_google_common_unsupported_version_title;
    public static final int dialog_account_google_purchase_fail_message;
    public static final int dialog_account_google_purchase_fail_title;
    public static final int dialog_account_google_purchase_progress_message;
    public static final int dialog_account_google_purchase_terms_error_message;
    public static final int dialog_account_google_restore_fail_message;
    public static final int dialog_account_google_restore_fail_title;
    public static final int dialog_account_google_restore_no_order_message;
    public static final int dialog_account_google_restore_no_order_title;
    public static final int dialog_account_google_restore_progress_message;
    public static final int dialog_app_install_inducement_btn_market;
    public static final int dialog_app_install_inducement_title;
    public static final int dialog_app_install_inducement_transfer_message;
    public static final int dialog_confirm_default_post_type_my_rail_message;
    public static final int dialog_confirm_default_post_type_my_rail_ok;
    public static final int dialog_confirm_default_post_type_my_rail_title;
    public static final int dialog_confirm_delete_bookmark_message;
    public static final int dialog_confirm_delete_bookmark_title;
    public static final int dialog_confirm_delete_report_message;
    public static final int dialog_confirm_delete_report_title;
    public static final int dialog_confirm_mark_ng_report_message;
    public static final int dialog_confirm_mark_ng_report_title;
    public static final int dialog_confirm_post_message;
    public static final int dialog_confirm_post_ok;
    public static final int dialog_confirm_post_title;
    public static final int dialog_force_version_up_btn_market;
    public static final int dialog_force_version_up_message;
    public static final int dialog_force_version_up_title;
    public static final int dialog_location_disabled_message;
    public static final int dialog_no_login_btn;
    public static final int dialog_no_login_message;
    public static final int dialog_no_login_title;
    public static final int dialog_no_market_message;
    public static final int dialog_no_my_rail_registration_message;
    public static final int dialog_no_my_rail_registration_title;
    /**
     * Inline values return after that run. This field and the next two hold 2131493094 to
     * 2131493096, continuing exactly where the dialog_ blank finals stop.
     */
    public static final int dialog_play_service_user_unrecoverable_device_message = 2131493094;
    public static final int dialog_play_service_user_unrecoverable_device_title = 2131493095;
    public static final int dialog_webview_news_title = 2131493096;
    /**
     * The drawer_ fields mix both kinds. Blank finals take 2131493097 to 2131493101, 2131493103 to
     * 2131493105, and 2131493107 to 2131493108. Meanwhile
     * drawer_item_komirepo_link_sub_text_smartpass and drawer_item_transfer_link_sub_text hold
     * 2131493102 and 2131493106 inline.
     */
    public static final int drawer_close;
    public static final int drawer_item_account;
    public static final int drawer_item_help;
    public static final int drawer_item_home;
    public static final int drawer_item_info;
    public static final int drawer_item_komirepo_link_sub_text_smartpass = 2131493102;
    public static final int drawer_item_settings;
    public static final int drawer_item_smartpass_link_main_text;
    public static final int drawer_item_transfer_link_main_text;
    public static final int drawer_item_transfer_link_sub_text = 2131493106;
    public static final int drawer_item_transfer_smartpass_link_main_text;
    public static final int drawer_open;
    public static final int error_blank_input_message;
    public static final int error_checkboxes_no_check_message;
    public static final int error_communication_message;
    public static final int error_communication_title;
    public static final int error_input_limit_message;
    public static final int error_input_size_limit;
    public static final int error_input_title;
    public static final int error_input_within_size_limit;
    public static final int error_location;
    public static final int error_max_myvalue_registration_message;
    public static final int error_ng_word_message;
    /**
     * One of three inline error_ fields; the other two are error_search_message and
     * error_search_title at 2131493124 and 2131493125. The remaining error_ fields, from
     * error_blank_input_message to error_update_message, are blank finals covering the rest of
     * 2131493109 to 2131493128.
     */
    public static final int error_no_nearby_station = 2131493120;
    public static final int error_no_select_message;
    public static final int error_registration_title;
    public static final int error_same_value_in_time;
    public static final int error_search_message = 2131493124;
    public static final int error_search_title = 2131493125;
    public static final int error_send_message;
    public static final int error_send_notification_message;
    public static final int error_update_message;
    /**
     * Begins 21 blank finals, through ga_label_congestion_keyboard_visible, which the static block
     * assigns 2131493129 to 2131493149 in declaration order.
     */
    public static final int ga_action_martket_start;
    public static final int ga_action_official_train_info_start_post_congestion;
    public static final int ga_action_official_train_info_start_transfer_app_btn;
    public static final int ga_action_post_congestion_guideline_link;
    public static final int ga_action_post_congestion_keyboard;
    public static final int ga_action_post_congestion_post_btn;
    public static final int ga_action_post_congestion_select_spinner;
    public static final int ga_action_post_congestion_support_text;
    public static final int ga_action_push;
    public static final int ga_action_smartpass_start;
    public static final int ga_action_start_post_congestion;
    public static final int ga_action_widget_start;
    public static final int ga_category_drawer;
    public static final int ga_category_footer;
    public static final int ga_category_official_train_info;
    public static final int ga_category_post_congestion;
    public static final int ga_category_push;
    public static final int ga_category_smartpass;
    public static final int ga_category_widget;
    public static final int ga_label_congestion_keyboard_gone;
    public static final int ga_label_congestion_keyboard_visible;
    /**
     * Two inline constants, this one at 2131493150 and the next at 2131493151, sit amid the ga_
     * blank finals. Of all the ga_ fields, only these two are constant expressions.
     */
    public static final int ga_label_post_congestion_post_btn_keyboard_gone = 2131493150;
    public static final int ga_label_post_congestion_post_btn_keyboard_visible = 2131493151;
    public static final int ga_label_post_congestion_select_spinner_around;
    public static final int ga_label_post_congestion_select_spinner_free_word_rail;
    public static final int ga_label_post_congestion_select_spinner_my_rail;
    public static final int ga_label_post_congestion_select_spinner_my_station;
    /**
     * A blank final that the static block sets to 2131493156. Like the other ga_ fields, it holds
     * only an int from the shared numbering.
     */
    public static final int ga_trackingId;
    public static final int go_relative_tweet_message;
    public static final int help_faq;
    public static final int help_opinion;
    public static final int help_others;
    public static final int hint_mailaddress = 2131493161;
    public static final int input_example_mailaddress = 2131493162;
    public static final int input_limit_length;
    /**
     * Inline at 2131493164, while input_limit_length just above is a blank final given 2131493163.
     * Two neighbouring fields with similar names therefore differ in whether readers inline them.
     */
    public static final int input_requied_limit_length = 2131493164;
    /**
     * Opens the intent_ fields, whose values rise by one per declaration from 2131493165 to
     * 2131493184 even though the kind keeps changing. This field and intent_launch_bus_nt through
     * intent_package_name_crowdreport_nt are inline, among others. Blank finals include
     * intent_host_app, intent_host_common and the intent_path_ group.
     */
    public static final int intent_app_id_smartpass_bu = 2131493165;
    public static final int intent_host_app;
    public static final int intent_host_common;
    public static final int intent_launch_bus_nt = 2131493168;
    public static final int intent_market = 2131493169;
    public static final int intent_market_bu = 2131493170;
    public static final int intent_package_name_bus_nt = 2131493171;
    public static final int intent_package_name_crowdreport_nt = 2131493172;
    public static final int intent_package_name_market_kddi;
    public static final int intent_package_name_smartpass_bu = 2131493174;
    public static final int intent_package_name_smartpass_kddi;
    public static final int intent_package_name_walk_nt = 2131493176;
    public static final int intent_path_browser;
    public static final int intent_path_function;
    public static final int intent_path_function_myrail;
    public static final int intent_path_top;
    public static final int intent_path_webview;
    public static final int intent_scheme_app = 2131493182;
    public static final int intent_scheme_sysazo;
    public static final int intent_scheme_smartpass;
    public static final int introduction_enable;
    public static final int introduction_link = 2131493186;
    public static final int introduction_text = 2131493187;
    public static final int introduction_title;
    public static final int introduction_title_new = 2131493189;
    /**
     * The six level_text_ fields hold 2131493190 to 2131493195 inline, so level_text_1 + 3 equals
     * level_text_4 (2131493190 + 3 = 2131493193). The six status_text_ fields further down have
     * the same one-step spacing from 2131493328. Nothing in the class guards either spacing
     * against renumbering.
     */
    public static final int level_text_1 = 2131493190;
    public static final int level_text_2 = 2131493191;
    public static final int level_text_3 = 2131493192;
    public static final int level_text_4 = 2131493193;
    public static final int level_text_5 = 2131493194;
    public static final int level_text_6 = 2131493195;
    public static final int location_setteing_btn;
    public static final int location_setteing_dialog_title;
    public static final int location_setteing_message;
    /**
     * Inline at 2131493199. The four fields after it, up to mailaddress, are blank finals at
     * 2131493200 to 2131493203, and make_account returns to inline at 2131493204.
     */
    public static final int login = 2131493199;
    public static final int login_by_twitter;
    public static final int login_id;
    public static final int login_id_length;
    public static final int mailaddress;
    public static final int make_account = 2131493204;
    public static final int member_auth_error_message;
    public static final int member_auth_error_title;
    public static final int member_auth_sync_error_message;
    public static final int memo_counter_max = 2131493208;
    public static final int memo_hint_other = 2131493209;
    public static final int memo_hint_state = 2131493210;
    public static final int memo_hint_type = 2131493211;
    public static final int move_aumarket = 2131493212;
    /**
     * Starts seven blank finals, through no_login_text_hint_message, assigned 2131493213 to
     * 2131493219. The inline fields that follow run without a break from notice_check_terms at
     * 2131493220 up to official_train_info_no_rail_message at 2131493236.
     */
    public static final int myrail_spinner_prompt;
    public static final int mystation_spinner_prompt;
    public static final int nearby_rail;
    public static final int nearby_station;
    public static final int nickname;
    public static final int nickname_length;
    public static final int no_login_text_hint_message;
    public static final int notice_check_terms = 2131493220;
    public static final int notification_about_rail_operation = 2131493221;
    public static final int notification_default_message = 2131493222;
    public static final int notification_default_title = 2131493223;
    public static final int notification_message = 2131493224;
    public static final int notification_move_my_rail_registration = 2131493225;
    public static final int notification_no_rail_message = 2131493226;
    public static final int notification_no_setting = 2131493227;
    public static final int notification_official_message = 2131493228;
    public static final int notification_official_plural_message = 2131493229;
    public static final int notification_plural_message = 2131493230;
    public static final int notification_rail_operation = 2131493231;
    public static final int notification_receive_congestion = 2131493232;
    public static final int notification_receive_rail_operation_detail_info = 2131493233;
    public static final int notification_receive_rail_operation_info = 2131493234;
    public static final int notification_use_account = 2131493235;
    public static final int official_train_info_no_rail_message = 2131493236;
    public static final int operation_status;
    public static final int opinion_foot_text = 2131493238;
    public static final int opinion_head_text = 2131493239;
    public static final int opinion_send_button = 2131493240;
    public static final int opinion_sending_fail;
    public static final int opinion_sending_success;
    public static final int opinion_support_dialog_message = 2131493243;
    public static final int opinion_support_dialog_negative = 2131493244;
    public static final int opinion_support_dialog_positive = 2131493245;
    public static final int opinion_support_dialog_title = 2131493246;
    public static final int opinion_support_extra_text = 2131493247;
    public static final int opinion_support_send_button = 2131493248;
    public static final int opinion_support_text = 2131493249;
    public static final int opinion_title;
    public static final int other_about_app;
    public static final int other_privacy;
    public static final int other_terms;
    public static final int other_trademark;
    public static final int other_transaction;
    /**
     * Holds the int 2131493256 like every other field here; what the name refers to is not kept in
     * this class.
     */
    public static final int package_name = 2131493256;
    public static final int pass_appli_induction_button_not_try_01;
    public static final int pass_appli_induction_button_try_01;
    public static final int password;
    public static final int password_forget_message = 2131493260;
    public static final int password_length;
    public static final int permission_c2d_message = 2131493262;
    public static final int post_congestion_guideline = 2131493263;
    public static final int post_count = 2131493264;
    public static final int post_fix_number_of_time = 2131493265;
    public static final int post_fix_rank = 2131493266;
    public static final int post_twitter_arrow;
    public static final int post_twitter_message;
    /**
     * Three inline constants, 2131493269 to 2131493271, consecutive in declaration order.
     */
    public static final int pull_to_refresh_pull_label = 2131493269;
    public static final int pull_to_refresh_refreshing_label = 2131493270;
    public static final int pull_to_refresh_release_label = 2131493271;
    public static final int rail_spinner_prompt;
    public static final int rankinig = 2131493273;
    public static final int rating_button_close = 2131493274;
    public static final int rating_button_judge = 2131493275;
    public static final int rating_opinion_link = 2131493276;
    public static final int rating_text = 2131493277;
    public static final int rating_title = 2131493278;
    public static final int rating_toast = 2131493279;
    public static final int refresh_label;
    /**
     * Inline at 2131493281. The next eight fields, from releasenote_dialog_version_label through
     * riding_position_middle, are blank finals at 2131493282 to 2131493289. The three
     * riding_position_switch_ fields then come back inline at 2131493290 to 2131493292.
     */
    public static final int releasenote_dialog_promotion_message = 2131493281;
    public static final int releasenote_dialog_version_label;
    public static final int report_type_my_report;
    public static final int report_type_national;
    public static final int report_type_rail;
    public static final int report_type_station;
    public static final int riding_position_backward;
    public static final int riding_position_forward;
    public static final int riding_position_middle;
    public static final int riding_position_switch_backward_text = 2131493290;
    public static final int riding_position_switch_forward_text = 2131493291;
    public static final int riding_position_switch_middle_text = 2131493292;
    /**
     * Starts five runtime_permission_ blank finals at 2131493293 to 2131493297. The
     * search_around_empty_label field continues as a blank final at 2131493298, followed by the
     * inline search_menu_title at 2131493299. Eight more blank finals then run through
     * self_introduction_length, at 2131493300 to 2131493307.
     */
    public static final int runtime_permission_please_again_dialog_message;
    public static final int runtime_permission_please_again_dialog_positive;
    public static final int runtime_permission_please_dialog_message;
    public static final int runtime_permission_please_dialog_positive;
    public static final int runtime_permission_toast;
    public static final int search_around_empty_label;
    public static final int search_menu_title = 2131493299;
    public static final int search_rail;
    public static final int search_station;
    public static final int select_from_area;
    public static final int select_from_myrail_spinner_prompt;
    public static final int select_rail_from_myrail;
    public static final int select_station_from_myrail;
    public static final int self_introduction;
    public static final int self_introduction_length;
    public static final int send_withdraw = 2131493308;
    public static final int service_ended_dialog_button_positive;
    /**
     * Starts eleven inline settings_ fields, 2131493310 to 2131493320, one step apart in
     * declaration order.
     */
    public static final int settings_is_default_report_post_type_my_rail_detail = 2131493310;
    public static final int settings_is_default_report_post_type_my_rail_title = 2131493311;
    public static final int settings_notification_detail = 2131493312;
    public static final int settings_notification_remind = 2131493313;
    public static final int settings_notification_remind_detail = 2131493314;
    public static final int settings_post_confirm_detail = 2131493315;
    public static final int settings_post_confirm_title = 2131493316;
    public static final int settings_post_twitter_confirm_detail = 2131493317;
    public static final int settings_post_twitter_confirm_title = 2131493318;
    public static final int settings_section_notification = 2131493319;
    public static final int settings_section_post_congestion = 2131493320;
    public static final int sex = 2131493321;
    public static final int smartpass_auth_message = 2131493322;
    public static final int smartpass_auth_title = 2131493323;
    public static final int smartpass_register_progress;
    /**
     * Inline at 2131493325, between two blank finals: smartpass_register_progress at 2131493324
     * and station_spinner_prompt at 2131493326.
     */
    public static final int spb_default_speed = 2131493325;
    public static final int station_spinner_prompt;
    public static final int status_bar_notification_info_overflow = 2131493327;
    public static final int status_text_1 = 2131493328;
    public static final int status_text_2 = 2131493329;
    public static final int status_text_3 = 2131493330;
    public static final int status_text_4 = 2131493331;
    public static final int status_text_5 = 2131493332;
    public static final int status_text_6 = 2131493333;
    public static final int store_picture_message = 2131493334;
    public static final int store_picture_title = 2131493335;
    public static final int suggest_hisotry_station_empty = 2131493336;
    public static final int suggest_section_title_history_station = 2131493337;
    public static final int support_mail_intent_title;
    public static final int task_affinity_main = 2131493339;
    public static final int task_affinity_start = 2131493340;
    public static final int terms = 2131493341;
    public static final int terms_agree = 2131493342;
    public static final int this_week = 2131493343;
    /**
     * This field and the next are blank finals at 2131493344 and 2131493345. They sit between the
     * inline this_week (2131493343) and twitter_auth_title (2131493346).
     */
    public static final int toast_delete_report_complete_message;
    public static final int toast_mark_ng_report_complete_message;
    public static final int twitter_auth_title = 2131493346;
    /**
     * Three blank finals at 2131493347 to 2131493349. The user_attribute_custom field follows at
     * 2131493350, the highest number the static block assigns.
     */
    public static final int twitter_unregistered_btn;
    public static final int twitter_unregistered_dialog_message;
    public static final int twitter_unregistered_dialog_title;
    public static final int user_attribute_custom;
    public static final int uuid_indification = 2131493351;
    public static final int wallet_buy_button_place_holder = 2131493352;
    public static final int widgetCrowdImageDescription = 2131493353;
    public static final int widgetDelayImageDescription = 2131493354;
    public static final int widgetLogoDescription = 2131493355;
    public static final int withdraw_message = 2131493356;
    public static final int withdraw_questionnaire_joyless = 2131493357;
    public static final int withdraw_questionnaire_message = 2131493358;
    public static final int withdraw_questionnaire_no_notification = 2131493359;
    public static final int withdraw_questionnaire_other = 2131493360;
    public static final int withdraw_questionnaire_report_shortage = 2131493361;
    public static final int withdraw_questionnaire_tired = 2131493362;
    public static final int withdraw_questionnaire_title = 2131493363;
    /**
     * Holds the highest value in the class, 2131493364, and is the last of the 14 inline
     * declarations, starting at uuid_indification with 2131493351, that close the list. It sits
     * 15990283 below Integer.MAX_VALUE (2147483647); an int literal above that limit would not
     * compile.
     */
    public static final int withdraw_questionnaire_unable_post = 2131493364;

    // These ids are set at class initialization, so they are not compile-time constants.
    static {
        // The block runs once, when StringIds is initialized, and a read of any field assigned
        // here triggers that; reading only inline constants never does. No assignment reads
        // another field, so their order does not affect the result. Here they are listed by rising
        // value, starting with 2131492896.
        about_app_version = 2131492896;
        actionbar_button_about_app = 2131492902;
        actionbar_button_account_check = 2131492903;
        actionbar_button_bookmark_settings = 2131492905;
        actionbar_button_forget_password = 2131492907;
        actionbar_button_help = 2131492908;
        actionbar_button_login = 2131492909;
        actionbar_button_my_report_list = 2131492911;
        actionbar_button_other = 2131492913;
        actionbar_button_paid_registration = 2131492915;
        actionbar_button_profile = 2131492916;
        actionbar_button_profile_edit = 2131492917;
        actionbar_button_rail_operation = 2131492919;
        actionbar_button_user_create = 2131492921;
        actionbar_button_withdraw = 2131492922;
        app_name_home_icon = 2131492929;
        billing_terms_agreement = 2131492932;
        billing_terms_title = 2131492933;
        common_add_value = 2131492941;
        common_add_value_to = 2131492942;
        common_cancel = 2131492947;
        common_close = 2131492948;
        common_delete_value_from = 2131492954;
        common_empty_value = 2131492957;
        common_empty_value_ha = 2131492958;
        common_enclose_bold_square_brackets = 2131492959;
        common_finish = 2131492960;
        common_history = 2131492984;
        common_nearby = 2131492987;
        common_ok = 2131492991;
        common_rail_name = 2131492995;
        common_reload = 2131492998;
        // Assigning 2131493004 here makes it one above common_searching's inline 2131493003. If
        // two assignments in this block ever carried the same number, Java would still accept it,
        // because nothing checks that the ids are distinct.
        common_select_app_dialog_title = 2131493004;
        common_send_complete_message = 2131493006;
        common_send_complete_notification_message = 2131493007;
        common_sending = 2131493008;
        common_sending_notification_message = 2131493009;
        common_station_name = 2131493013;
        common_twitter_sending = 2131493014;
        common_unknown_hyphen = 2131493016;
        common_updating = 2131493018;
        congestion_level = 2131493020;
        congestion_report = 2131493021;
        connect_error_dialog_title = 2131493022;
        contents_about_rescue_now_link = 2131493024;
        contents_account_check_cancel = 2131493025;
        contents_account_check_cancel_action_continue = 2131493026;
        contents_account_check_cancel_action_end = 2131493027;
        contents_account_check_progress = 2131493032;
        contents_account_status_update = 2131493035;
        contents_delete_report = 2131493037;
        contents_direction_prefix = 2131493039;
        contents_direction_prefix_with_square_brackets = 2131493040;
        contents_mark_ngreport = 2131493041;
        contents_multi_rail_name_parentheses = 2131493042;
        contents_post_crowdreport_btn_text = 2131493045;
        default_member_user = 2131493055;
        default_user = 2131493056;
        // These eleven dialog_account_google_ assignments, 2131493058 to 2131493068, match the
        // declarations one for one. The block alone pairs each name with its number, so swapping
        // two numbers between lines silently swaps which ids the two fields give.
        dialog_account_google_common_unsupported_version_message = 2131493058;
        dialog_account_google_common_unsupported_version_title = 2131493059;
        dialog_account_google_purchase_fail_message = 2131493060;
        dialog_account_google_purchase_fail_title = 2131493061;
        dialog_account_google_purchase_progress_message = 2131493062;
        dialog_account_google_purchase_terms_error_message = 2131493063;
        dialog_account_google_restore_fail_message = 2131493064;
        dialog_account_google_restore_fail_title = 2131493065;
        dialog_account_google_restore_no_order_message = 2131493066;
        dialog_account_google_restore_no_order_title = 2131493067;
        dialog_account_google_restore_progress_message = 2131493068;
        dialog_app_install_inducement_btn_market = 2131493069;
        dialog_app_install_inducement_title = 2131493070;
        dialog_app_install_inducement_transfer_message = 2131493071;
        dialog_confirm_default_post_type_my_rail_message = 2131493072;
        dialog_confirm_default_post_type_my_rail_ok = 2131493073;
        dialog_confirm_default_post_type_my_rail_title = 2131493074;
        dialog_confirm_delete_bookmark_message = 2131493075;
        dialog_confirm_delete_bookmark_title = 2131493076;
        dialog_confirm_delete_report_message = 2131493077;
        dialog_confirm_delete_report_title = 2131493078;
        dialog_confirm_mark_ng_report_message = 2131493079;
        dialog_confirm_mark_ng_report_title = 2131493080;
        dialog_confirm_post_message = 2131493081;
        dialog_confirm_post_ok = 2131493082;
        dialog_confirm_post_title = 2131493083;
        dialog_force_version_up_btn_market = 2131493084;
        dialog_force_version_up_message = 2131493085;
        dialog_force_version_up_title = 2131493086;
        dialog_location_disabled_message = 2131493087;
        dialog_no_login_btn = 2131493088;
        dialog_no_login_message = 2131493089;
        dialog_no_login_title = 2131493090;
        dialog_no_market_message = 2131493091;
        dialog_no_my_rail_registration_message = 2131493092;
        dialog_no_my_rail_registration_title = 2131493093;
        // The drawer assignments step from 2131493101 to 2131493103 and from 2131493105 to
        // 2131493107. The skipped values are held inline by the two drawer_ sub-text fields.
        drawer_close = 2131493097;
        drawer_item_account = 2131493098;
        drawer_item_help = 2131493099;
        drawer_item_home = 2131493100;
        drawer_item_info = 2131493101;
        drawer_item_settings = 2131493103;
        drawer_item_smartpass_link_main_text = 2131493104;
        drawer_item_transfer_link_main_text = 2131493105;
        drawer_item_transfer_smartpass_link_main_text = 2131493107;
        drawer_open = 2131493108;
        error_blank_input_message = 2131493109;
        error_checkboxes_no_check_message = 2131493110;
        error_communication_message = 2131493111;
        error_communication_title = 2131493112;
        error_input_limit_message = 2131493113;
        error_input_size_limit = 2131493114;
        error_input_title = 2131493115;
        error_input_within_size_limit = 2131493116;
        error_location = 2131493117;
        error_max_myvalue_registration_message = 2131493118;
        error_ng_word_message = 2131493119;
        error_no_select_message = 2131493121;
        error_registration_title = 2131493122;
        error_same_value_in_time = 2131493123;
        error_send_message = 2131493126;
        error_send_notification_message = 2131493127;
        error_update_message = 2131493128;
        // From here to ga_label_congestion_keyboard_visible, the assignments run 2131493129 to
        // 2131493149 without a break. The next assignment,
        // ga_label_post_congestion_select_spinner_around, starts at 2131493152, because 2131493150
        // and 2131493151 belong to inline declarations.
        ga_action_martket_start = 2131493129;
        ga_action_official_train_info_start_post_congestion = 2131493130;
        ga_action_official_train_info_start_transfer_app_btn = 2131493131;
        ga_action_post_congestion_guideline_link = 2131493132;
        ga_action_post_congestion_keyboard = 2131493133;
        ga_action_post_congestion_post_btn = 2131493134;
        ga_action_post_congestion_select_spinner = 2131493135;
        ga_action_post_congestion_support_text = 2131493136;
        ga_action_push = 2131493137;
        ga_action_smartpass_start = 2131493138;
        ga_action_start_post_congestion = 2131493139;
        ga_action_widget_start = 2131493140;
        ga_category_drawer = 2131493141;
        ga_category_footer = 2131493142;
        ga_category_official_train_info = 2131493143;
        ga_category_post_congestion = 2131493144;
        ga_category_push = 2131493145;
        ga_category_smartpass = 2131493146;
        ga_category_widget = 2131493147;
        ga_label_congestion_keyboard_gone = 2131493148;
        ga_label_congestion_keyboard_visible = 2131493149;
        ga_label_post_congestion_select_spinner_around = 2131493152;
        ga_label_post_congestion_select_spinner_free_word_rail = 2131493153;
        ga_label_post_congestion_select_spinner_my_rail = 2131493154;
        ga_label_post_congestion_select_spinner_my_station = 2131493155;
        ga_trackingId = 2131493156;
        go_relative_tweet_message = 2131493157;
        help_faq = 2131493158;
        help_opinion = 2131493159;
        help_others = 2131493160;
        input_limit_length = 2131493163;
        intent_host_app = 2131493166;
        intent_host_common = 2131493167;
        intent_package_name_market_kddi = 2131493173;
        intent_package_name_smartpass_kddi = 2131493175;
        intent_path_browser = 2131493177;
        intent_path_function = 2131493178;
        intent_path_function_myrail = 2131493179;
        intent_path_top = 2131493180;
        intent_path_webview = 2131493181;
        intent_scheme_sysazo = 2131493183;
        intent_scheme_smartpass = 2131493184;
        // Sets 2131493185, and introduction_title then gets 2131493188. The two numbers between,
        // 2131493186 and 2131493187, are the inline introduction_link and introduction_text.
        introduction_enable = 2131493185;
        introduction_title = 2131493188;
        location_setteing_btn = 2131493196;
        location_setteing_dialog_title = 2131493197;
        location_setteing_message = 2131493198;
        login_by_twitter = 2131493200;
        login_id = 2131493201;
        login_id_length = 2131493202;
        mailaddress = 2131493203;
        member_auth_error_message = 2131493205;
        member_auth_error_title = 2131493206;
        member_auth_sync_error_message = 2131493207;
        myrail_spinner_prompt = 2131493213;
        mystation_spinner_prompt = 2131493214;
        nearby_rail = 2131493215;
        nearby_station = 2131493216;
        nickname = 2131493217;
        nickname_length = 2131493218;
        no_login_text_hint_message = 2131493219;
        operation_status = 2131493237;
        opinion_sending_fail = 2131493241;
        opinion_sending_success = 2131493242;
        opinion_title = 2131493250;
        other_about_app = 2131493251;
        other_privacy = 2131493252;
        other_terms = 2131493253;
        other_trademark = 2131493254;
        other_transaction = 2131493255;
        pass_appli_induction_button_not_try_01 = 2131493257;
        pass_appli_induction_button_try_01 = 2131493258;
        password = 2131493259;
        password_length = 2131493261;
        post_twitter_arrow = 2131493267;
        post_twitter_message = 2131493268;
        rail_spinner_prompt = 2131493272;
        refresh_label = 2131493280;
        releasenote_dialog_version_label = 2131493282;
        report_type_my_report = 2131493283;
        report_type_national = 2131493284;
        report_type_rail = 2131493285;
        report_type_station = 2131493286;
        riding_position_backward = 2131493287;
        riding_position_forward = 2131493288;
        riding_position_middle = 2131493289;
        runtime_permission_please_again_dialog_message = 2131493293;
        runtime_permission_please_again_dialog_positive = 2131493294;
        runtime_permission_please_dialog_message = 2131493295;
        runtime_permission_please_dialog_positive = 2131493296;
        runtime_permission_toast = 2131493297;
        search_around_empty_label = 2131493298;
        search_rail = 2131493300;
        search_station = 2131493301;
        select_from_area = 2131493302;
        select_from_myrail_spinner_prompt = 2131493303;
        select_rail_from_myrail = 2131493304;
        select_station_from_myrail = 2131493305;
        self_introduction = 2131493306;
        self_introduction_length = 2131493307;
        // Sets 2131493309, between send_withdraw's inline 2131493308 and the first settings_
        // field's inline 2131493310. After it, the block jumps to 2131493324, past fourteen inline
        // values.
        service_ended_dialog_button_positive = 2131493309;
        smartpass_register_progress = 2131493324;
        station_spinner_prompt = 2131493326;
        support_mail_intent_title = 2131493338;
        toast_delete_report_complete_message = 2131493344;
        toast_mark_ng_report_complete_message = 2131493345;
        twitter_unregistered_btn = 2131493347;
        twitter_unregistered_dialog_message = 2131493348;
        twitter_unregistered_dialog_title = 2131493349;
        // Ends the assignments. Any new blank final declared above needs a matching line in this
        // block. Assigning it in a method instead is a compile error for a static final.
        user_attribute_custom = 2131493350;
    }
}
