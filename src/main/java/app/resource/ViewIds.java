/*
 * Gives several hundred names fixed, distinct int values, so other code can refer to an id by a
 * symbol instead of a raw number. Every value has the same upper half, 0x7f08. The lower half
 * counts up by one from 0x0000 in the order the names sort by character code, with two steps
 * skipped; the one constant placed after the sorted run sits far beyond it. There are no methods,
 * no mutable state and no call order: each field is a Java constant variable, and the compiler
 * copies its value into any class that reads it.
 */
package app.resource;

/**
 * The class is final, so it cannot be subclassed. Every member is static, so callers read them as
 * ViewIds.NAME and never need an instance. With no constructor declared, Java supplies a public
 * no-argument one, but there is no instance state for it to set up.
 */
public final class ViewIds {

    /**
     * The run starts here at 0x7f080000, which is 2131230720 in decimal. The largest value in the
     * class is 0x7f080401, which is still below Integer.MAX_VALUE (0x7fffffff), so every value is
     * a positive int and none overflows. The six all-uppercase names come first because uppercase
     * letters have lower character codes than lowercase ones. They take lower halves 0x0000
     * through 0x0005.
     */
    public static final int ALT = 0x7f080000;
    /**
     * Because each field is a constant variable, a class that uses CTRL has the number 0x7f080001
     * compiled into it. Editing a value here reaches other classes only when they are recompiled
     * too, and a stale class keeps the old number without any error.
     */
    public static final int CTRL = 0x7f080001;
    public static final int FUNCTION = 0x7f080002;
    public static final int META = 0x7f080003;
    public static final int SHIFT = 0x7f080004;
    public static final int SYM = 0x7f080005;
    /**
     * From here on, the lowercase names follow in character-code order, and each value is one
     * above the previous one. about_forget_password_link gets lower half 0x0006 because six names,
     * ALT through SYM at 0x0000 to 0x0005, come before it. So up to the first skipped step, a
     * value's lower half equals the number of names listed before it.
     */
    public static final int about_forget_password_link = 0x7f080006;
    public static final int about_personal_info_link = 0x7f080007;
    public static final int about_withdraw_link = 0x7f080008;
    public static final int account_info_tv = 0x7f080009;
    public static final int account_iv = 0x7f08000a;
    public static final int account_name_tv = 0x7f08000b;
    /**
     * account_premium_iv is 0x7f08000c, while premium_iv further down is 0x7f080127. Names that
     * share a suffix or a word have unrelated values, and each field has to be chosen by its exact
     * full name.
     */
    public static final int account_premium_iv = 0x7f08000c;
    public static final int account_self_introduction_tv = 0x7f08000d;
    /**
     * action0 (0x000e) comes before action_bar (0x000f) because the digit '0' (0x30) has a lower
     * character code than '_' (0x5f). For the same reason action_text (0x001f) comes before
     * actions (0x0020), since '_' is lower than 's' (0x73).
     */
    public static final int action0 = 0x7f08000e;
    public static final int action_bar = 0x7f08000f;
    public static final int action_bar_activity_content = 0x7f080010;
    public static final int action_bar_container = 0x7f080011;
    public static final int action_bar_root = 0x7f080012;
    public static final int action_bar_spinner = 0x7f080013;
    public static final int action_bar_subtitle = 0x7f080014;
    public static final int action_bar_title = 0x7f080015;
    public static final int action_container = 0x7f080016;
    public static final int action_context_bar = 0x7f080017;
    public static final int action_divider = 0x7f080018;
    public static final int action_image = 0x7f080019;
    public static final int action_menu_divider = 0x7f08001a;
    public static final int action_menu_presenter = 0x7f08001b;
    public static final int action_mode_bar = 0x7f08001c;
    public static final int action_mode_bar_stub = 0x7f08001d;
    public static final int action_mode_close_button = 0x7f08001e;
    public static final int action_text = 0x7f08001f;
    public static final int actions = 0x7f080020;
    public static final int activity_chooser_view_content = 0x7f080021;
    public static final int add = 0x7f080022;
    public static final int add_nearby_value_icon = 0x7f080023;
    public static final int add_nearby_value_text = 0x7f080024;
    public static final int age_spinner = 0x7f080025;
    /**
     * alertTitle (0x0026) sorts ahead of alert_btn (0x0027) because 'T' (0x54) has a lower code
     * than '_' (0x5f). The whole list follows raw character codes, not a dictionary order that
     * ignores case, and that explains where every camelCase name lands.
     */
    public static final int alertTitle = 0x7f080026;
    public static final int alert_btn = 0x7f080027;
    public static final int always = 0x7f080028;
    public static final int app_webview = 0x7f080029;
    public static final int appdl_layout = 0x7f08002a;
    public static final int area_spinner = 0x7f08002b;
    public static final int async = 0x7f08002c;
    public static final int atView = 0x7f08002d;
    public static final int base = 0x7f08002e;
    public static final int beginning = 0x7f08002f;
    public static final int blocking = 0x7f080030;
    public static final int book_now = 0x7f080031;
    public static final int bottom = 0x7f080032;
    public static final int buttonPanel = 0x7f080033;
    /**
     * Because these are compile-time constants, each can be used as a case label in a switch. Two
     * constants with the same value in one switch would fail to compile, which is one reason every
     * value here must stay distinct. The button_ names, for example, run without a break from
     * 0x0034 to 0x003a.
     */
    public static final int button_help = 0x7f080034;
    public static final int button_home = 0x7f080035;
    public static final int button_info = 0x7f080036;
    public static final int button_settings = 0x7f080037;
    public static final int button_smartpass = 0x7f080038;
    public static final int button_transfer = 0x7f080039;
    public static final int button_transfer_smartpass = 0x7f08003a;
    public static final int buyButton = 0x7f08003b;
    public static final int buy_now = 0x7f08003c;
    public static final int buy_with_google = 0x7f08003d;
    public static final int cancel_action = 0x7f08003e;
    public static final int cancel_button = 0x7f08003f;
    public static final int candidate_layout = 0x7f080040;
    public static final int candidates_category = 0x7f080041;
    public static final int candidates_category_scroll_frame = 0x7f080042;
    public static final int candidates_other = 0x7f080043;
    public static final int candidates_state = 0x7f080044;
    public static final int candidates_type = 0x7f080045;
    public static final int card_bottom_empty_text = 0x7f080046;
    public static final int card_empty_image = 0x7f080047;
    public static final int card_empty_search_btn = 0x7f080048;
    public static final int card_empty_text = 0x7f080049;
    public static final int category_back_btn = 0x7f08004a;
    public static final int category_other_btn = 0x7f08004b;
    public static final int category_state_btn = 0x7f08004c;
    public static final int category_type_btn = 0x7f08004d;
    public static final int center = 0x7f08004e;
    /**
     * checkbox (0x004f) comes before checkbox_cb (0x0050) because a name that is a prefix of
     * another sorts first. The checkbox_divide_ names (0x0052 to 0x0054) then come before
     * checkbox_title_tv (0x0055), since 'd' is lower than 't'.
     */
    public static final int checkbox = 0x7f08004f;
    public static final int checkbox_cb = 0x7f080050;
    public static final int checkbox_detail_tv = 0x7f080051;
    public static final int checkbox_divide_cb = 0x7f080052;
    public static final int checkbox_divide_detail_tv = 0x7f080053;
    public static final int checkbox_divide_title_tv = 0x7f080054;
    public static final int checkbox_title_tv = 0x7f080055;
    public static final int chronometer = 0x7f080056;
    public static final int circular = 0x7f080057;
    public static final int classic = 0x7f080058;
    public static final int cmn_list_item_checkbox = 0x7f080059;
    public static final int cmn_list_item_sub_text = 0x7f08005a;
    public static final int cmn_list_item_text = 0x7f08005b;
    public static final int collapseActionView = 0x7f08005c;
    public static final int confirm_btn = 0x7f08005d;
    public static final int confirm_layout = 0x7f08005e;
    public static final int contentPanel = 0x7f08005f;
    public static final int contents_abount_app_version = 0x7f080060;
    public static final int contents_account_check_finish = 0x7f080061;
    public static final int contents_account_check_finish_btn = 0x7f080062;
    public static final int contents_card_dndlistview = 0x7f080063;
    public static final int contents_card_exlistview = 0x7f080064;
    public static final int contents_iv = 0x7f080065;
    public static final int contents_no_bookmark_iv = 0x7f080066;
    public static final int contents_no_bookmark_layout = 0x7f080067;
    public static final int contents_report_listview = 0x7f080068;
    public static final int contents_touch_listview = 0x7f080069;
    public static final int contents_tv = 0x7f08006a;
    public static final int contents_webview = 0x7f08006b;
    /**
     * The three contetnts_ names must be written exactly as spelled here. They sort after
     * contents_webview (0x006b) because the first letter where the two spellings differ is 'n'
     * (0x6e) against 't' (0x74). That places them at 0x006c through 0x006e.
     */
    public static final int contetnts_tab_page_report_list_footer_image = 0x7f08006c;
    public static final int contetnts_tab_page_report_list_footer_layout = 0x7f08006d;
    public static final int contetnts_tab_page_report_list_footer_text = 0x7f08006e;
    public static final int crowdImage = 0x7f08006f;
    public static final int custom = 0x7f080070;
    public static final int customPanel = 0x7f080071;
    public static final int decor_content_parent = 0x7f080072;
    public static final int default_activity_button = 0x7f080073;
    public static final int delayImage = 0x7f080074;
    public static final int delete_btn = 0x7f080075;
    public static final int dialog_button_cancel = 0x7f080076;
    public static final int dialog_button_layout = 0x7f080077;
    public static final int dialog_button_ok = 0x7f080078;
    public static final int dialog_opinion_message = 0x7f080079;
    public static final int dialog_progress_bar = 0x7f08007a;
    public static final int dialog_progress_message = 0x7f08007b;
    public static final int direction_tv = 0x7f08007c;
    public static final int disableHome = 0x7f08007d;
    public static final int display_layout = 0x7f08007e;
    public static final int dl_button = 0x7f08007f;
    /**
     * drawer_account_info_tv, drawer_account_iv and drawer_account_name_tv take 0x0080 to 0x0082.
     * drawer_layout (0x0083) and drawer_layout_account (0x0084) come after them, because after the
     * shared drawer_ prefix 'a' sorts before 'l', and the shorter name sorts before the one it
     * prefixes.
     */
    public static final int drawer_account_info_tv = 0x7f080080;
    public static final int drawer_account_iv = 0x7f080081;
    public static final int drawer_account_name_tv = 0x7f080082;
    public static final int drawer_layout = 0x7f080083;
    public static final int drawer_layout_account = 0x7f080084;
    public static final int dynamic = 0x7f080085;
    public static final int edit_query = 0x7f080086;
    public static final int emptyMessage = 0x7f080087;
    public static final int emptyView = 0x7f080088;
    public static final int empty_text = 0x7f080089;
    public static final int end = 0x7f08008a;
    public static final int end_padder = 0x7f08008b;
    public static final int expand_activities_button = 0x7f08008c;
    public static final int expanded_menu = 0x7f08008d;
    public static final int fling = 0x7f08008e;
    public static final int forever = 0x7f08008f;
    public static final int frame = 0x7f080090;
    public static final int frame_grabber = 0x7f080091;
    public static final int frame_remove = 0x7f080092;
    public static final int go_relative_tweet_btn = 0x7f080093;
    public static final int go_relative_tweet_none_report_btn = 0x7f080094;
    public static final int grayscale = 0x7f080095;
    public static final int help_faq = 0x7f080096;
    public static final int help_opinion = 0x7f080097;
    public static final int help_others = 0x7f080098;
    public static final int history_lv = 0x7f080099;
    public static final int holo_dark = 0x7f08009a;
    public static final int holo_light = 0x7f08009b;
    public static final int home = 0x7f08009c;
    public static final int homeAsUp = 0x7f08009d;
    public static final int horizontal = 0x7f08009e;
    public static final int hybrid = 0x7f08009f;
    public static final int ic_grabber = 0x7f0800a0;
    public static final int ic_remove = 0x7f0800a1;
    public static final int icon = 0x7f0800a2;
    public static final int icon_group = 0x7f0800a3;
    public static final int ifRoom = 0x7f0800a4;
    public static final int image = 0x7f0800a5;
    public static final int img_no_report = 0x7f0800a6;
    public static final int info = 0x7f0800a7;
    public static final int infoContainer = 0x7f0800a8;
    public static final int infoView = 0x7f0800a9;
    public static final int input_layout = 0x7f0800aa;
    /**
     * input_layout holds 0x00aa and introduction_toast_layout holds 0x00ac, so 0x7f0800ab belongs
     * to no constant in this class. Before this line, the 171 names from ALT through input_layout
     * took lower halves 0 through 170. From here up to the next skip, a lower half is the number
     * of preceding names plus one: 171 plus one gives 172, which is 0x00ac.
     */
    public static final int introduction_toast_layout = 0x7f0800ac;
    public static final int italic = 0x7f0800ad;
    public static final int item_touch_helper_previous_elevation = 0x7f0800ae;
    public static final int left_drawer = 0x7f0800af;
    public static final int level_icon = 0x7f0800b0;
    public static final int level_layout = 0x7f0800b1;
    public static final int level_spinner = 0x7f0800b2;
    public static final int level_tv = 0x7f0800b3;
    public static final int line1 = 0x7f0800b4;
    public static final int line3 = 0x7f0800b5;
    public static final int listMode = 0x7f0800b6;
    public static final int list_item = 0x7f0800b7;
    public static final int loading_error_btn = 0x7f0800b8;
    public static final int loading_error_layout = 0x7f0800b9;
    public static final int loading_error_tv_message = 0x7f0800ba;
    public static final int loading_none_layout = 0x7f0800bb;
    public static final int loading_none_report_layout = 0x7f0800bc;
    public static final int loading_none_tv_message = 0x7f0800bd;
    public static final int loading_progress = 0x7f0800be;
    public static final int loading_progress_layout = 0x7f0800bf;
    public static final int loading_progress_tv_message = 0x7f0800c0;
    public static final int login_btn = 0x7f0800c1;
    public static final int login_id = 0x7f0800c2;
    public static final int login_id_confirm = 0x7f0800c3;
    public static final int login_introduction_image = 0x7f0800c4;
    public static final int login_introduction_layout = 0x7f0800c5;
    public static final int mailaddress = 0x7f0800c6;
    public static final int mailaddress_confirm = 0x7f0800c7;
    public static final int main = 0x7f0800c8;
    public static final int make_account_link = 0x7f0800c9;
    public static final int match_parent = 0x7f0800ca;
    /**
     * The md_ names form one unbroken block of sixteen values, from 0x00cb through 0x00da (203
     * through 218). Nothing else sorts between md_buttonDefaultNegative and md_titleFrame. Inside
     * the block, md_content (0x00ce) comes before md_contentListViewFrame (0x00cf) because it is a
     * prefix of it.
     */
    public static final int md_buttonDefaultNegative = 0x7f0800cb;
    public static final int md_buttonDefaultNeutral = 0x7f0800cc;
    public static final int md_buttonDefaultPositive = 0x7f0800cd;
    public static final int md_content = 0x7f0800ce;
    public static final int md_contentListViewFrame = 0x7f0800cf;
    public static final int md_contentRecyclerView = 0x7f0800d0;
    public static final int md_contentScrollView = 0x7f0800d1;
    public static final int md_control = 0x7f0800d2;
    public static final int md_customViewFrame = 0x7f0800d3;
    public static final int md_icon = 0x7f0800d4;
    public static final int md_label = 0x7f0800d5;
    public static final int md_minMax = 0x7f0800d6;
    public static final int md_promptCheckbox = 0x7f0800d7;
    public static final int md_root = 0x7f0800d8;
    public static final int md_title = 0x7f0800d9;
    public static final int md_titleFrame = 0x7f0800da;
    public static final int media_actions = 0x7f0800db;
    public static final int memo_counter = 0x7f0800dc;
    public static final int memo_counter_max = 0x7f0800dd;
    public static final int memo_layout = 0x7f0800de;
    public static final int memo_text = 0x7f0800df;
    /**
     * The sorted menu_ names run from menu_account_info (0x00e0) to menu_withdraw (0x00ed),
     * fourteen consecutive values. By character order menu_rail_info would fall between
     * menu_profile_edit and menu_search. It is not placed there: it sits after wrap_content with
     * lower half 0x0401, so nothing in the sorted run moved to make room for it.
     */
    public static final int menu_account_info = 0x7f0800e0;
    public static final int menu_account_state = 0x7f0800e1;
    public static final int menu_bookmark = 0x7f0800e2;
    public static final int menu_bookmark_settings = 0x7f0800e3;
    public static final int menu_common_menu = 0x7f0800e4;
    public static final int menu_helps = 0x7f0800e5;
    public static final int menu_logout = 0x7f0800e6;
    public static final int menu_notice = 0x7f0800e7;
    public static final int menu_profile_edit = 0x7f0800e8;
    public static final int menu_search = 0x7f0800e9;
    public static final int menu_searchview = 0x7f0800ea;
    public static final int menu_settings = 0x7f0800eb;
    public static final int menu_submit = 0x7f0800ec;
    public static final int menu_withdraw = 0x7f0800ed;
    public static final int message = 0x7f0800ee;
    public static final int middle = 0x7f0800ef;
    public static final int modify_btn = 0x7f0800f0;
    public static final int monochrome = 0x7f0800f1;
    public static final int move_my_rail_registration_btn = 0x7f0800f2;
    public static final int multiply = 0x7f0800f3;
    public static final int name = 0x7f0800f4;
    public static final int never = 0x7f0800f5;
    public static final int nickname = 0x7f0800f6;
    public static final int no_operation_info_layout = 0x7f0800f7;
    public static final int no_operation_info_tv = 0x7f0800f8;
    public static final int no_report = 0x7f0800f9;
    public static final int none = 0x7f0800fa;
    public static final int normal = 0x7f0800fb;
    public static final int notification_about_rail_operation = 0x7f0800fc;
    public static final int notification_background = 0x7f0800fd;
    public static final int notification_check_notify_condition_layout = 0x7f0800fe;
    public static final int notification_check_notify_layout = 0x7f0800ff;
    public static final int notification_condition_layout = 0x7f080100;
    public static final int notification_main_column = 0x7f080101;
    public static final int notification_main_column_container = 0x7f080102;
    public static final int notification_no_rail_layout = 0x7f080103;
    public static final int notification_use_account_layout = 0x7f080104;
    public static final int notify_rail_check_condition_layout = 0x7f080105;
    public static final int official_train_info_no_rail_layout = 0x7f080106;
    public static final int operation_detail_tv = 0x7f080107;
    public static final int operation_info_layout = 0x7f080108;
    public static final int operation_status_tv = 0x7f080109;
    public static final int opinion_foot_text = 0x7f08010a;
    public static final int opinion_head_text = 0x7f08010b;
    public static final int opinion_message_text = 0x7f08010c;
    public static final int opinion_send_button = 0x7f08010d;
    public static final int opinion_support_send_button = 0x7f08010e;
    public static final int other_about_app = 0x7f08010f;
    public static final int other_privacy = 0x7f080110;
    public static final int other_terms = 0x7f080111;
    public static final int other_trademark = 0x7f080112;
    public static final int other_transaction = 0x7f080113;
    /**
     * other_transaction holds 0x0113 and page_list_container holds 0x0115, so 0x7f080114 is the
     * second value no constant here uses. After both skips, a lower half is the name's zero-based
     * position plus two. page_list_container is at position 275, and 275 plus two gives 277, which
     * is 0x0115.
     */
    public static final int page_list_container = 0x7f080115;
    public static final int parentPanel = 0x7f080116;
    public static final int pass_appli_induction_image = 0x7f080117;
    public static final int password = 0x7f080118;
    public static final int password_confirm = 0x7f080119;
    public static final int person_comment_tv = 0x7f08011a;
    public static final int person_iv = 0x7f08011b;
    public static final int person_layout = 0x7f08011c;
    public static final int person_name_tv = 0x7f08011d;
    public static final int position_layout = 0x7f08011e;
    public static final int post_btn_for_rail_in_trainfo = 0x7f08011f;
    public static final int post_cnt_layout = 0x7f080120;
    public static final int post_cnt_tv = 0x7f080121;
    public static final int post_congestion_guideline_link = 0x7f080122;
    public static final int post_crowdreport_btn = 0x7f080123;
    public static final int post_crowdreport_candidate_layout_btn = 0x7f080124;
    public static final int post_ranking_layout = 0x7f080125;
    public static final int pref_name_tv = 0x7f080126;
    public static final int premium_iv = 0x7f080127;
    public static final int production = 0x7f080128;
    public static final int profile_layout = 0x7f080129;
    public static final int progress_circular = 0x7f08012a;
    public static final int progress_horizontal = 0x7f08012b;
    public static final int ptr_content = 0x7f08012c;
    public static final int ptr_progress = 0x7f08012d;
    public static final int ptr_text = 0x7f08012e;
    public static final int radio = 0x7f08012f;
    public static final int rail_list_spinner = 0x7f080130;
    public static final int rail_name_tv = 0x7f080131;
    public static final int ranking_tv = 0x7f080132;
    public static final int register_btn = 0x7f080133;
    public static final int registertime = 0x7f080134;
    public static final int registertime_detail_tv = 0x7f080135;
    public static final int registertime_tv = 0x7f080136;
    public static final int releasenote_date = 0x7f080137;
    public static final int releasenote_dialog_message_list = 0x7f080138;
    public static final int releasenote_dialog_promotion_text = 0x7f080139;
    public static final int releasenote_items = 0x7f08013a;
    public static final int releasenote_message = 0x7f08013b;
    public static final int releasenote_promotion_image = 0x7f08013c;
    public static final int releasenote_version = 0x7f08013d;
    public static final int report_icon_layout = 0x7f08013e;
    /**
     * report_layout_rig, report_layout_righ and report_layout_right are three separate fields with
     * consecutive values 0x013f, 0x0140 and 0x0141. They sort in that order because each is a
     * prefix of the next. Code that picks one gets a different int from the other two, so the full
     * name has to match exactly.
     */
    public static final int report_layout_rig = 0x7f08013f;
    public static final int report_layout_righ = 0x7f080140;
    public static final int report_layout_right = 0x7f080141;
    public static final int report_summary_rail_layout = 0x7f080142;
    public static final int report_summary_station_layout = 0x7f080143;
    public static final int riding_position_backward_tv = 0x7f080144;
    public static final int riding_position_forward_tv = 0x7f080145;
    public static final int riding_position_middle_tv = 0x7f080146;
    public static final int riding_position_switch = 0x7f080147;
    public static final int right = 0x7f080148;
    public static final int right_icon = 0x7f080149;
    public static final int right_side = 0x7f08014a;
    public static final int roundabouts_btn = 0x7f08014b;
    public static final int row_frame_layout = 0x7f08014c;
    public static final int sandbox = 0x7f08014d;
    public static final int satellite = 0x7f08014e;
    public static final int screen = 0x7f08014f;
    public static final int scrollIndicatorDown = 0x7f080150;
    public static final int scrollIndicatorUp = 0x7f080151;
    public static final int scrollView = 0x7f080152;
    public static final int scroll_layout = 0x7f080153;
    public static final int search_badge = 0x7f080154;
    public static final int search_bar = 0x7f080155;
    public static final int search_button = 0x7f080156;
    public static final int search_close_btn = 0x7f080157;
    public static final int search_edit_frame = 0x7f080158;
    public static final int search_go_btn = 0x7f080159;
    public static final int search_lv = 0x7f08015a;
    public static final int search_mag_icon = 0x7f08015b;
    public static final int search_plate = 0x7f08015c;
    public static final int search_src_text = 0x7f08015d;
    public static final int search_voice_btn = 0x7f08015e;
    public static final int select_dialog_listview = 0x7f08015f;
    public static final int selectionDetails = 0x7f080160;
    public static final int self_introduction = 0x7f080161;
    public static final int send_btn = 0x7f080162;
    /**
     * settings_is_default_report_post_type_my_rail (0x0163) is immediately followed by the same
     * name with _cb added (0x0164). settings_post_confirm and settings_post_confirm_cb (0x0165,
     * 0x0166) follow the same pattern. In each pair the shorter name sorts first, so each pair's
     * two values differ by exactly one.
     */
    public static final int settings_is_default_report_post_type_my_rail = 0x7f080163;
    public static final int settings_is_default_report_post_type_my_rail_cb = 0x7f080164;
    public static final int settings_post_confirm = 0x7f080165;
    public static final int settings_post_confirm_cb = 0x7f080166;
    public static final int settings_post_twitter = 0x7f080167;
    public static final int settings_post_twitter_confirm_cb = 0x7f080168;
    public static final int sex_spinner = 0x7f080169;
    public static final int shortcut = 0x7f08016a;
    public static final int shortcut_tutorial_indicate = 0x7f08016b;
    public static final int shortcut_tutorial_ok = 0x7f08016c;
    public static final int showCustom = 0x7f08016d;
    public static final int showHome = 0x7f08016e;
    public static final int showTitle = 0x7f08016f;
    public static final int slide = 0x7f080170;
    public static final int slideLeft = 0x7f080171;
    public static final int slideRight = 0x7f080172;
    /**
     * The five smartpass_auth_error_ names are consecutive, 0x0173 through 0x0177, and
     * smartpass_auth_layout follows at 0x0178. After the shared smartpass_auth_ prefix, 'e' sorts
     * before 'l'. Inside the error group the names order by their last word: btn_negative,
     * btn_positive, layout, message, title.
     */
    public static final int smartpass_auth_error_btn_negative = 0x7f080173;
    public static final int smartpass_auth_error_btn_positive = 0x7f080174;
    public static final int smartpass_auth_error_layout = 0x7f080175;
    public static final int smartpass_auth_error_message = 0x7f080176;
    public static final int smartpass_auth_error_title = 0x7f080177;
    public static final int smartpass_auth_layout = 0x7f080178;
    public static final int spacer = 0x7f080179;
    public static final int spb_interpolator_accelerate = 0x7f08017a;
    public static final int spb_interpolator_acceleratedecelerate = 0x7f08017b;
    public static final int spb_interpolator_decelerate = 0x7f08017c;
    public static final int spb_interpolator_linear = 0x7f08017d;
    public static final int spinner_layout = 0x7f08017e;
    public static final int split_action_bar = 0x7f08017f;
    public static final int src_atop = 0x7f080180;
    public static final int src_in = 0x7f080181;
    public static final int src_over = 0x7f080182;
    public static final int start = 0x7f080183;
    public static final int stationName = 0x7f080184;
    public static final int station_list_spinner = 0x7f080185;
    public static final int station_name_tv = 0x7f080186;
    public static final int statusInfo = 0x7f080187;
    public static final int status_bar_latest_event_content = 0x7f080188;
    public static final int status_icon = 0x7f080189;
    public static final int status_iv = 0x7f08018a;
    public static final int status_layout = 0x7f08018b;
    public static final int status_spinner = 0x7f08018c;
    public static final int status_tv = 0x7f08018d;
    public static final int strict_sandbox = 0x7f08018e;
    public static final int submenuarrow = 0x7f08018f;
    public static final int submit_area = 0x7f080190;
    public static final int swipe_refresh_layout = 0x7f080191;
    public static final int switch_backward = 0x7f080192;
    public static final int switch_forward = 0x7f080193;
    public static final int switch_middle = 0x7f080194;
    public static final int tabMode = 0x7f080195;
    public static final int tab_indicator = 0x7f080196;
    public static final int tab_pagertabstrip = 0x7f080197;
    public static final int tab_track = 0x7f080198;
    public static final int tab_track_scroller = 0x7f080199;
    public static final int tab_viewpager = 0x7f08019a;
    public static final int tag_transition_group = 0x7f08019b;
    public static final int terms_link = 0x7f08019c;
    public static final int terrain = 0x7f08019d;
    /**
     * text (0x019e) and text2 (0x019f) are adjacent. textSpacerNoButtons (0x01a0) and
     * textSpacerNoTitle (0x01a1) come next, then text_divide_tv (0x01a2). The uppercase 'S' (0x53)
     * sorts ahead of '_' (0x5f), so the camelCase names come between text2 and the text_ names.
     */
    public static final int text = 0x7f08019e;
    public static final int text2 = 0x7f08019f;
    public static final int textSpacerNoButtons = 0x7f0801a0;
    public static final int textSpacerNoTitle = 0x7f0801a1;
    public static final int text_divide_tv = 0x7f0801a2;
    public static final int text_layout = 0x7f0801a3;
    public static final int text_link_tv = 0x7f0801a4;
    public static final int text_option_layout = 0x7f0801a5;
    public static final int text_option_sub_layout = 0x7f0801a6;
    public static final int time = 0x7f0801a7;
    public static final int timestamp = 0x7f0801a8;
    public static final int title = 0x7f0801a9;
    public static final int titleDividerNoCustom = 0x7f0801aa;
    public static final int title_template = 0x7f0801ab;
    public static final int top = 0x7f0801ac;
    public static final int topPanel = 0x7f0801ad;
    public static final int trainName = 0x7f0801ae;
    public static final int train_icon = 0x7f0801af;
    public static final int train_icon_iv = 0x7f0801b0;
    public static final int tw_login_btn = 0x7f0801b1;
    public static final int tw_off = 0x7f0801b2;
    public static final int tw_on = 0x7f0801b3;
    public static final int uniform = 0x7f0801b4;
    public static final int up = 0x7f0801b5;
    public static final int updateMessage = 0x7f0801b6;
    public static final int updateView = 0x7f0801b7;
    public static final int useLogo = 0x7f0801b8;
    public static final int webview = 0x7f0801b9;
    /**
     * The six widget_drawer_item_ names take 0x01ba through 0x01bf. widget_drawer_item_new_text
     * (0x01bc) comes before widget_drawer_item_new_text_small (0x01bd) because it is a prefix of
     * it. Both sort after main_icon and main_text, since 'n' follows 'm'.
     */
    public static final int widget_drawer_item_main_icon = 0x7f0801ba;
    public static final int widget_drawer_item_main_text = 0x7f0801bb;
    public static final int widget_drawer_item_new_text = 0x7f0801bc;
    public static final int widget_drawer_item_new_text_small = 0x7f0801bd;
    public static final int widget_drawer_item_sub_icon = 0x7f0801be;
    public static final int widget_drawer_item_sub_text = 0x7f0801bf;
    public static final int widget_list_title_iv = 0x7f0801c0;
    public static final int widget_list_title_text = 0x7f0801c1;
    public static final int widget_list_title_tv = 0x7f0801c2;
    public static final int widget_scrollable_tab_item_icons = 0x7f0801c3;
    public static final int widget_scrollable_tab_item_title = 0x7f0801c4;
    public static final int withText = 0x7f0801c5;
    public static final int withdraw_questionnaire_layout = 0x7f0801c6;
    /**
     * wrap_content ends the sorted run at 0x7f0801c7. The 454 names from ALT through here cover
     * the 456 lower halves 0x0000 to 0x01c7, less the two skipped ones. wrap_content is at
     * position 453, and 453 plus two gives 455, which is 0x01c7. The one constant declared after
     * it, at 0x7f080401, leaves 569 unused values between the two.
     */
    public static final int wrap_content = 0x7f0801c7;
    /**
     * The timeline's rail operation (official train info) menu item. Added after the generated
     * block, with an entry index apart from it.
     */
    public static final int menu_rail_info = 0x7f080401;

}
