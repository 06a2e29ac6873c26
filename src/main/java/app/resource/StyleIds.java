/*
 * Holds one int constant per style name, so callers can refer to a style by a named field instead
 * of a raw number. Every field is public, static and final. All but TransparentDialogTheme are
 * compile-time constants written inline. TransparentDialogTheme is a blank final that the static
 * block at the end assigns when the JVM initializes the class. The class has no methods and no
 * mutable state, so no call order applies. Fields are laid out in the character-code order of
 * their names, but their values do not always rise in that order, as the notes below trace.
 */
package app.resource;

/**
 * Style resource ids.
 */
public final class StyleIds {
  /**
   * Actionbar holds the lowest value in the class, 0x7f0d0000. Every other field shares the upper
   * half 0x7f0d and differs only in the low 16 bits. Because these are compile-time constants,
   * code that reads them gets the number copied into its own class file when it is compiled.
   * Changing a value here therefore has no effect on already-compiled callers until they are
   * rebuilt.
   */
  public static final int Actionbar = 0x7f0d0000;
  public static final int ActionbarListView = 0x7f0d0001;
  public static final int ActionbarTitleText = 0x7f0d0002;
  public static final int AlertDialog_AppCompat = 0x7f0d0003;
  public static final int AlertDialog_AppCompat_Light = 0x7f0d0004;
  public static final int Animation_AppCompat_Dialog = 0x7f0d0005;
  public static final int Animation_AppCompat_DropDownUp = 0x7f0d0006;
  public static final int Animation_AppCompat_Tooltip = 0x7f0d0007;
  /**
   * AppBaseTheme through AppTheme take the consecutive values 0x0008 to 0x000b. Here numeric order
   * and declaration order agree.
   */
  public static final int AppBaseTheme = 0x7f0d0008;
  public static final int AppNoTitleBaseTheme = 0x7f0d0009;
  public static final int AppNoTitleTheme = 0x7f0d000a;
  public static final int AppTheme = 0x7f0d000b;
  /**
   * Base_AlertDialog_AppCompat opens the Base_ fields at 0x000c, one past AppTheme at 0x000b. From
   * 0x0000 up to this line, each field is exactly one above the previous line.
   */
  public static final int Base_AlertDialog_AppCompat = 0x7f0d000c;
  public static final int Base_AlertDialog_AppCompat_Light = 0x7f0d000d;
  public static final int Base_Animation_AppCompat_Dialog = 0x7f0d000e;
  public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0d000f;
  public static final int Base_Animation_AppCompat_Tooltip = 0x7f0d0010;
  /**
   * Declaration order and value order split here. Base_DialogWindowTitleBackground_AppCompat is
   * declared first yet holds 0x0012, while Base_DialogWindowTitle_AppCompat on the next line holds
   * 0x0011. In character codes 'B' (0x42) sorts before '_' (0x5F), which fixes the declaration
   * order, but the numbering does not follow it. Neighbouring lines cannot be read as neighbouring
   * values.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0d0012;
  public static final int Base_DialogWindowTitle_AppCompat = 0x7f0d0011;
  /**
   * The 48 Base_TextAppearance_ fields from here to
   * Base_TextAppearance_Widget_AppCompat_Toolbar_Title rise by exactly one per line, from 0x0013
   * to 0x0042.
   */
  public static final int Base_TextAppearance_AppCompat = 0x7f0d0013;
  public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0d0014;
  public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0d0015;
  public static final int Base_TextAppearance_AppCompat_Button = 0x7f0d0016;
  public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0d0017;
  public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0d0018;
  public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0d0019;
  public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0d001a;
  public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0d001b;
  public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0d001c;
  public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0d001d;
  public static final int Base_TextAppearance_AppCompat_Large = 0x7f0d001e;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0d001f;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0d0020;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0d0021;
  public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0d0022;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0d0023;
  public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0d0024;
  public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0d0025;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0d0026;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0d0027;
  public static final int Base_TextAppearance_AppCompat_Small = 0x7f0d0028;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0d0029;
  public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0d002a;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0d002b;
  public static final int Base_TextAppearance_AppCompat_Title = 0x7f0d002c;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0d002d;
  public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f0d002e;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0d002f;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0d0030;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0d0031;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0d0032;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0d0033;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0d0034;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0d0035;
  public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f0d0036;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f0d0037;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f0d0038;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0d0039;
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0d003a;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f0d003b;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0d003c;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0d003d;
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0d003e;
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0d003f;
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0d0040;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0d0041;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0d0042;
  /**
   * The Base_ThemeOverlay_AppCompat group is declared before the Base_Theme_AppCompat group
   * because 'O' sorts before '_'. Even so, its values, 0x0051 to 0x0057, sit above the whole
   * Base_Theme_AppCompat group, which spans 0x0043 to 0x0050.
   */
  public static final int Base_ThemeOverlay_AppCompat = 0x7f0d0051;
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0d0052;
  public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0d0053;
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0d0054;
  public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f0d0055;
  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f0d0056;
  public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0d0057;
  public static final int Base_Theme_AppCompat = 0x7f0d0043;
  public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0d0044;
  public static final int Base_Theme_AppCompat_Dialog = 0x7f0d0045;
  /**
   * Base_Theme_AppCompat_DialogWhenLarge holds 0x0049, above the three Dialog_ fields declared
   * after it at 0x0046 to 0x0048. The same split recurs at
   * Base_Theme_AppCompat_Light_DialogWhenLarge, 0x0050 against 0x004d to 0x004f.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0d0049;
  public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f0d0046;
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0d0047;
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f0d0048;
  public static final int Base_Theme_AppCompat_Light = 0x7f0d004a;
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0d004b;
  public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0d004c;
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0d0050;
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0d004d;
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0d004e;
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0d004f;
  /**
   * Within each Base_V prefix the ThemeOverlay field is declared first but numbered after the
   * Theme fields. Base_V11_ThemeOverlay_AppCompat_Dialog is 0x005a while the two Base_V11_Theme
   * fields below it are 0x0058 and 0x0059. V21 repeats this with 0x0061 over 0x005d to 0x0060, and
   * V7 with 0x006d over 0x0069 to 0x006c.
   */
  public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x7f0d005a;
  public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f0d0058;
  public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0d0059;
  /**
   * The two Base_V12 fields take 0x005b and 0x005c, one past the V11 ThemeOverlay value 0x005a.
   * This keeps the V11 and V12 groups in a single unbroken run.
   */
  public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f0d005b;
  public static final int Base_V12_Widget_AppCompat_EditText = 0x7f0d005c;
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f0d0061;
  public static final int Base_V21_Theme_AppCompat = 0x7f0d005d;
  public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0d005e;
  public static final int Base_V21_Theme_AppCompat_Light = 0x7f0d005f;
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0d0060;
  /**
   * Base_V22, Base_V23 and Base_V26 each add consecutive values, 0x0062 through 0x0068.
   * Base_V26_Widget_AppCompat_Toolbar takes the last of them.
   */
  public static final int Base_V22_Theme_AppCompat = 0x7f0d0062;
  public static final int Base_V22_Theme_AppCompat_Light = 0x7f0d0063;
  public static final int Base_V23_Theme_AppCompat = 0x7f0d0064;
  public static final int Base_V23_Theme_AppCompat_Light = 0x7f0d0065;
  public static final int Base_V26_Theme_AppCompat = 0x7f0d0066;
  public static final int Base_V26_Theme_AppCompat_Light = 0x7f0d0067;
  public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f0d0068;
  /**
   * Names compare digit characters one at a time, so the V7 group is declared after V26 even
   * though 7 is less than 26. Its values, 0x0069 to 0x0070, also come after the V26 values 0x0066
   * to 0x0068.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f0d006d;
  public static final int Base_V7_Theme_AppCompat = 0x7f0d0069;
  public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0d006a;
  public static final int Base_V7_Theme_AppCompat_Light = 0x7f0d006b;
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0d006c;
  /**
   * The three Base_V7_Widget fields continue at 0x006e to 0x0070, right after the V7 ThemeOverlay
   * value 0x006d. Base_Widget_AppCompat_ActionBar then picks up at 0x0071.
   */
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0d006e;
  public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0d006f;
  public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f0d0070;
  public static final int Base_Widget_AppCompat_ActionBar = 0x7f0d0071;
  public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0d0072;
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0d0073;
  public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0d0074;
  public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0d0075;
  public static final int Base_Widget_AppCompat_ActionButton = 0x7f0d0076;
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0d0077;
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0d0078;
  public static final int Base_Widget_AppCompat_ActionMode = 0x7f0d0079;
  public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0d007a;
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0d007b;
  public static final int Base_Widget_AppCompat_Button = 0x7f0d007c;
  /**
   * Base_Widget_AppCompat_ButtonBar is declared before the Button_ variants yet holds 0x0082,
   * above their 0x007d to 0x0081. The name sorts first because 'B' comes before '_', but the
   * numbering places the Button_ variants first.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0d0082;
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0d0083;
  public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0d007d;
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0d007e;
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0d007f;
  public static final int Base_Widget_AppCompat_Button_Colored = 0x7f0d0080;
  public static final int Base_Widget_AppCompat_Button_Small = 0x7f0d0081;
  /**
   * Numbering resumes at 0x0084, one past Base_Widget_AppCompat_ButtonBar_AlertDialog at 0x0083.
   * From here to Base_Widget_AppCompat_Toolbar_Button_Navigation at 0x00a9, each line is one above
   * the last.
   */
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0d0084;
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0d0085;
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0d0086;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0d0087;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0d0088;
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0d0089;
  public static final int Base_Widget_AppCompat_EditText = 0x7f0d008a;
  public static final int Base_Widget_AppCompat_ImageButton = 0x7f0d008b;
  public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0d008c;
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0d008d;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0d008e;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0d008f;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0d0090;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0d0091;
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0d0092;
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0d0093;
  public static final int Base_Widget_AppCompat_ListMenuView = 0x7f0d0094;
  public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0d0095;
  public static final int Base_Widget_AppCompat_ListView = 0x7f0d0096;
  public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0d0097;
  public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0d0098;
  public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0d0099;
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0d009a;
  public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0d009b;
  public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0d009c;
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0d009d;
  public static final int Base_Widget_AppCompat_RatingBar = 0x7f0d009e;
  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f0d009f;
  public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f0d00a0;
  public static final int Base_Widget_AppCompat_SearchView = 0x7f0d00a1;
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0d00a2;
  public static final int Base_Widget_AppCompat_SeekBar = 0x7f0d00a3;
  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f0d00a4;
  public static final int Base_Widget_AppCompat_Spinner = 0x7f0d00a5;
  public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f0d00a6;
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f0d00a7;
  public static final int Base_Widget_AppCompat_Toolbar = 0x7f0d00a8;
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0d00a9;
  /**
   * Numbering runs unbroken from the Base_ fields into names without that prefix.
   * CandidateGroupButtonStyle takes 0x00aa, one past the previous line's 0x00a9.
   */
  public static final int CandidateGroupButtonStyle = 0x7f0d00aa;
  public static final int CandidateHorizontalScrollLayoutStyle = 0x7f0d00ab;
  public static final int CandidateLayoutStyle = 0x7f0d00ac;
  public static final int CheckBox = 0x7f0d00ad;
  public static final int CheckBox_Settings = 0x7f0d00ae;
  public static final int CheckBox_Simple = 0x7f0d00af;
  public static final int HorizontalImageViewListItemStyle = 0x7f0d00b0;
  public static final int ListCardLoading = 0x7f0d00b1;
  public static final int ListSectionBar = 0x7f0d00b2;
  public static final int ListSectionBarSmallPaddingTop = 0x7f0d00b3;
  public static final int LoginItem = 0x7f0d00b4;
  public static final int LoginItem_TextLink = 0x7f0d00b5;
  public static final int MD_ActionButton = 0x7f0d00b6;
  /**
   * MD_ActionButtonStacked is declared before MD_ActionButton_Text but holds 0x00b8 to its 0x00b7.
   * In declaration 'S' sorts before '_', while the numbering gives the underscore-continued name
   * the lower value.
   */
  public static final int MD_ActionButtonStacked = 0x7f0d00b8;
  public static final int MD_ActionButton_Text = 0x7f0d00b7;
  public static final int MD_Dark = 0x7f0d00b9;
  public static final int MD_Light = 0x7f0d00ba;
  public static final int MD_WindowAnimation = 0x7f0d00bb;
  public static final int NavDrawerTextStyle = 0x7f0d00bc;
  /**
   * The fourteen Platform_ fields run from 0x00bd to 0x00ca, each one above the previous line.
   */
  public static final int Platform_AppCompat = 0x7f0d00bd;
  public static final int Platform_AppCompat_Light = 0x7f0d00be;
  public static final int Platform_ThemeOverlay_AppCompat = 0x7f0d00bf;
  public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f0d00c0;
  public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f0d00c1;
  public static final int Platform_V11_AppCompat = 0x7f0d00c2;
  public static final int Platform_V11_AppCompat_Light = 0x7f0d00c3;
  public static final int Platform_V14_AppCompat = 0x7f0d00c4;
  public static final int Platform_V14_AppCompat_Light = 0x7f0d00c5;
  public static final int Platform_V21_AppCompat = 0x7f0d00c6;
  public static final int Platform_V21_AppCompat_Light = 0x7f0d00c7;
  public static final int Platform_V25_AppCompat = 0x7f0d00c8;
  public static final int Platform_V25_AppCompat_Light = 0x7f0d00c9;
  public static final int Platform_Widget_AppCompat_Spinner = 0x7f0d00ca;
  /**
   * ReportTrainImage at 0x00cb and the four RoundedImageViewStyle fields at 0x00cc to 0x00cf keep
   * the one-per-line step.
   */
  public static final int ReportTrainImage = 0x7f0d00cb;
  public static final int RoundedImageViewStyle = 0x7f0d00cc;
  public static final int RoundedImageViewStyle_Large = 0x7f0d00cd;
  public static final int RoundedImageViewStyle_Midium = 0x7f0d00ce;
  public static final int RoundedImageViewStyle_Small = 0x7f0d00cf;
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0d00d0;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0d00d1;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0d00d2;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0d00d3;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0d00d4;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0d00d5;
  /**
   * RtlOverlay_Widget_AppCompat_SearchView_MagIcon holds 0x00db, the highest in the RtlOverlay
   * group. It is still declared before the five Search_DropDown fields at 0x00d6 to 0x00da,
   * because 'V' sorts before '_' in the names.
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0d00db;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0d00d6;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0d00d7;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0d00d8;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0d00d9;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0d00da;
  /**
   * The two RtlUnderlay fields take 0x00dc and 0x00dd, one past the RtlOverlay maximum 0x00db.
   */
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f0d00dc;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0d00dd;
  public static final int SectionTextStyle = 0x7f0d00de;
  public static final int SettingsHorizontalLayout = 0x7f0d00df;
  public static final int SettingsInnerLayout = 0x7f0d00e0;
  public static final int SettingsSubText = 0x7f0d00e1;
  public static final int SettingsText = 0x7f0d00e2;
  public static final int SimpleListEmptyView = 0x7f0d00e3;
  public static final int SimpleListItem = 0x7f0d00e4;
  public static final int SimpleListItem_ReportItem = 0x7f0d00e5;
  public static final int SimpleListItem_ReportItem_Bottom = 0x7f0d00e6;
  public static final int SimpleListItem_ReportItem_Card = 0x7f0d00e7;
  /**
   * SimpleListItem_ReportItem_CardNoGravity holds 0x00e9, skipping the 0x00e8 that belongs to
   * SimpleListItem_ReportItem_Card_Bottom further down. The CardNoGravity and CardRow names sort
   * before Card_ because capital letters precede the underscore.
   */
  public static final int SimpleListItem_ReportItem_CardNoGravity = 0x7f0d00e9;
  public static final int SimpleListItem_ReportItem_CardRow = 0x7f0d00ea;
  public static final int SimpleListItem_ReportItem_CardRow_Bottom = 0x7f0d00eb;
  public static final int SimpleListItem_ReportItem_CardRow_Title = 0x7f0d00ec;
  /**
   * SimpleListItem_ReportItem_Card_Bottom, declared after the CardRow fields, holds 0x00e8. That
   * is the value between SimpleListItem_ReportItem_Card at 0x00e7 and CardNoGravity at 0x00e9.
   */
  public static final int SimpleListItem_ReportItem_Card_Bottom = 0x7f0d00e8;
  public static final int SimpleListItem_ReportItem_Title = 0x7f0d00ed;
  public static final int SimpleListItem_SpinnerItem = 0x7f0d00ee;
  public static final int SimpleListView = 0x7f0d00ef;
  public static final int SmoothProgressBar = 0x7f0d00f0;
  /**
   * From here through TextAppearance_Widget_AppCompat_Toolbar_Title, the 61 fields rise by one per
   * line, from 0x00f1 to 0x012d. The low bits cross from two to three hex digits at 0x0100, on
   * TextAppearance_AppCompat_Light_Widget_PopupMenu_Large.
   */
  public static final int TextAppearance_AppCompat = 0x7f0d00f1;
  public static final int TextAppearance_AppCompat_Body1 = 0x7f0d00f2;
  public static final int TextAppearance_AppCompat_Body2 = 0x7f0d00f3;
  public static final int TextAppearance_AppCompat_Button = 0x7f0d00f4;
  public static final int TextAppearance_AppCompat_Caption = 0x7f0d00f5;
  public static final int TextAppearance_AppCompat_Display1 = 0x7f0d00f6;
  public static final int TextAppearance_AppCompat_Display2 = 0x7f0d00f7;
  public static final int TextAppearance_AppCompat_Display3 = 0x7f0d00f8;
  public static final int TextAppearance_AppCompat_Display4 = 0x7f0d00f9;
  public static final int TextAppearance_AppCompat_Headline = 0x7f0d00fa;
  public static final int TextAppearance_AppCompat_Inverse = 0x7f0d00fb;
  public static final int TextAppearance_AppCompat_Large = 0x7f0d00fc;
  public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0d00fd;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0d00fe;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0d00ff;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0d0100;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0d0101;
  public static final int TextAppearance_AppCompat_Medium = 0x7f0d0102;
  public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0d0103;
  public static final int TextAppearance_AppCompat_Menu = 0x7f0d0104;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0d0105;
  public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0d0106;
  public static final int TextAppearance_AppCompat_Small = 0x7f0d0107;
  public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0d0108;
  public static final int TextAppearance_AppCompat_Subhead = 0x7f0d0109;
  public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0d010a;
  public static final int TextAppearance_AppCompat_Title = 0x7f0d010b;
  public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0d010c;
  public static final int TextAppearance_AppCompat_Tooltip = 0x7f0d010d;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0d010e;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0d010f;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0d0110;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0d0111;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0d0112;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0d0113;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0d0114;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0d0115;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0d0116;
  public static final int TextAppearance_AppCompat_Widget_Button = 0x7f0d0117;
  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f0d0118;
  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f0d0119;
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0d011a;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0d011b;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f0d011c;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0d011d;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0d011e;
  public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0d011f;
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0d0120;
  public static final int TextAppearance_Compat_Notification = 0x7f0d0121;
  public static final int TextAppearance_Compat_Notification_Info = 0x7f0d0122;
  public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0d0123;
  public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0d0124;
  public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0d0125;
  public static final int TextAppearance_Compat_Notification_Media = 0x7f0d0126;
  public static final int TextAppearance_Compat_Notification_Time = 0x7f0d0127;
  public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0d0128;
  public static final int TextAppearance_Compat_Notification_Title = 0x7f0d0129;
  public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0d012a;
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0d012b;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0d012c;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0d012d;
  /**
   * TextLevelStyle and TextLinkStyle take 0x012e and 0x012f, directly after the TextAppearance
   * run.
   */
  public static final int TextLevelStyle = 0x7f0d012e;
  public static final int TextLinkStyle = 0x7f0d012f;
  /**
   * The seven ThemeOverlay_ fields hold 0x0147 to 0x014d, above every Theme_ field from 0x0130 to
   * 0x0146, though they are declared before them. This mirrors the inversion between the
   * Base_ThemeOverlay and Base_Theme groups.
   */
  public static final int ThemeOverlay_AppCompat = 0x7f0d0147;
  public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0d0148;
  public static final int ThemeOverlay_AppCompat_Dark = 0x7f0d0149;
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0d014a;
  public static final int ThemeOverlay_AppCompat_Dialog = 0x7f0d014b;
  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f0d014c;
  public static final int ThemeOverlay_AppCompat_Light = 0x7f0d014d;
  public static final int Theme_AppCompat = 0x7f0d0130;
  public static final int Theme_AppCompat_CompactMenu = 0x7f0d0131;
  public static final int Theme_AppCompat_DayNight = 0x7f0d0132;
  public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f0d0133;
  public static final int Theme_AppCompat_DayNight_Dialog = 0x7f0d0134;
  /**
   * Each DialogWhenLarge field is declared ahead of the matching Dialog_Alert and Dialog_MinWidth
   * fields but numbered after them. Here it is 0x0137 against 0x0135 and 0x0136. The same happens
   * at Theme_AppCompat_DialogWhenLarge (0x013c) and Theme_AppCompat_Light_DialogWhenLarge
   * (0x0142).
   */
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f0d0137;
  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f0d0135;
  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f0d0136;
  public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f0d0138;
  public static final int Theme_AppCompat_Dialog = 0x7f0d0139;
  public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0d013c;
  public static final int Theme_AppCompat_Dialog_Alert = 0x7f0d013a;
  public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0d013b;
  public static final int Theme_AppCompat_Light = 0x7f0d013d;
  public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0d013e;
  public static final int Theme_AppCompat_Light_Dialog = 0x7f0d013f;
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0d0142;
  public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0d0140;
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0d0141;
  public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0d0143;
  public static final int Theme_AppCompat_NoActionBar = 0x7f0d0144;
  /**
   * Theme_IAPTheme and Theme_SmoothProgressBarDefaults close the Theme_ fields at 0x0145 and
   * 0x0146. Their values sit just below the ThemeOverlay_ range that starts at 0x0147.
   */
  public static final int Theme_IAPTheme = 0x7f0d0145;
  public static final int Theme_SmoothProgressBarDefaults = 0x7f0d0146;
  /**
   * This field has no initializer, so it is a blank final that the static block at the end of the
   * class assigns. Unlike every other field here, it is not a compile-time constant. It cannot be
   * a switch case label or an annotation element value, and callers load it from this class at run
   * time instead of having the number copied in when they compile.
   */
  public static final int TransparentDialogTheme;
  /**
   * Numbering resumes at 0x014f, one past the 0x014e that the static block gives
   * TransparentDialogTheme. The span from 0x0147 to 0x0152 thus covers the ThemeOverlay_ fields,
   * TransparentDialogTheme and these four fields without a gap.
   */
  public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f0d014f;
  public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f0d0150;
  public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f0d0151;
  public static final int WalletFragmentDefaultStyle = 0x7f0d0152;
  /**
   * The Widget_AppCompat_ fields start at 0x0153 and end at 0x019a with
   * Widget_AppCompat_Toolbar_Button_Navigation.
   */
  public static final int Widget_AppCompat_ActionBar = 0x7f0d0153;
  public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0d0154;
  public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0d0155;
  public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0d0156;
  public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0d0157;
  public static final int Widget_AppCompat_ActionButton = 0x7f0d0158;
  public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0d0159;
  public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0d015a;
  public static final int Widget_AppCompat_ActionMode = 0x7f0d015b;
  public static final int Widget_AppCompat_ActivityChooserView = 0x7f0d015c;
  public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0d015d;
  public static final int Widget_AppCompat_Button = 0x7f0d015e;
  /**
   * Widget_AppCompat_ButtonBar holds 0x0164, above the five Button_ fields declared after it at
   * 0x015f to 0x0163. This is the same order split seen for Base_Widget_AppCompat_ButtonBar.
   */
  public static final int Widget_AppCompat_ButtonBar = 0x7f0d0164;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0d0165;
  public static final int Widget_AppCompat_Button_Borderless = 0x7f0d015f;
  public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f0d0160;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0d0161;
  public static final int Widget_AppCompat_Button_Colored = 0x7f0d0162;
  public static final int Widget_AppCompat_Button_Small = 0x7f0d0163;
  /**
   * After Widget_AppCompat_ButtonBar_AlertDialog at 0x0165, values again rise one per line through
   * the rest of the Widget_AppCompat_ fields.
   */
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f0d0166;
  public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f0d0167;
  public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0d0168;
  public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0d0169;
  public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0d016a;
  public static final int Widget_AppCompat_EditText = 0x7f0d016b;
  public static final int Widget_AppCompat_ImageButton = 0x7f0d016c;
  public static final int Widget_AppCompat_Light_ActionBar = 0x7f0d016d;
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0d016e;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0d016f;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0d0170;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0d0171;
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0d0172;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0d0173;
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0d0174;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0d0175;
  public static final int Widget_AppCompat_Light_ActionButton = 0x7f0d0176;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0d0177;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0d0178;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0d0179;
  public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0d017a;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0d017b;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0d017c;
  public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0d017d;
  public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0d017e;
  public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0d017f;
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0d0180;
  public static final int Widget_AppCompat_Light_SearchView = 0x7f0d0181;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0d0182;
  public static final int Widget_AppCompat_ListMenuView = 0x7f0d0183;
  public static final int Widget_AppCompat_ListPopupWindow = 0x7f0d0184;
  public static final int Widget_AppCompat_ListView = 0x7f0d0185;
  public static final int Widget_AppCompat_ListView_DropDown = 0x7f0d0186;
  public static final int Widget_AppCompat_ListView_Menu = 0x7f0d0187;
  public static final int Widget_AppCompat_PopupMenu = 0x7f0d0188;
  public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0d0189;
  public static final int Widget_AppCompat_PopupWindow = 0x7f0d018a;
  public static final int Widget_AppCompat_ProgressBar = 0x7f0d018b;
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0d018c;
  public static final int Widget_AppCompat_RatingBar = 0x7f0d018d;
  public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f0d018e;
  public static final int Widget_AppCompat_RatingBar_Small = 0x7f0d018f;
  public static final int Widget_AppCompat_SearchView = 0x7f0d0190;
  public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f0d0191;
  public static final int Widget_AppCompat_SeekBar = 0x7f0d0192;
  public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f0d0193;
  public static final int Widget_AppCompat_Spinner = 0x7f0d0194;
  public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0d0195;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0d0196;
  public static final int Widget_AppCompat_Spinner_Underlined = 0x7f0d0197;
  public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f0d0198;
  public static final int Widget_AppCompat_Toolbar = 0x7f0d0199;
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0d019a;
  /**
   * The eight Widget_ButtonStyle fields run from 0x019b to 0x01a2, one per line.
   */
  public static final int Widget_ButtonStyle = 0x7f0d019b;
  public static final int Widget_ButtonStyle_FlatOrange = 0x7f0d019c;
  public static final int Widget_ButtonStyle_Frame = 0x7f0d019d;
  public static final int Widget_ButtonStyle_Frame_Orange = 0x7f0d019e;
  public static final int Widget_ButtonStyle_Frame_Twitter = 0x7f0d019f;
  public static final int Widget_ButtonStyle_Frame_White = 0x7f0d01a0;
  public static final int Widget_ButtonStyle_LightGray = 0x7f0d01a1;
  public static final int Widget_ButtonStyle_Orange = 0x7f0d01a2;
  /**
   * Widget_Compat_ and Widget_Divider_ fields continue the same step, 0x01a3 through 0x01a9.
   */
  public static final int Widget_Compat_NotificationActionContainer = 0x7f0d01a3;
  public static final int Widget_Compat_NotificationActionText = 0x7f0d01a4;
  public static final int Widget_Divider = 0x7f0d01a5;
  public static final int Widget_Divider_DrawerBottom = 0x7f0d01a6;
  public static final int Widget_Divider_DrawerTop = 0x7f0d01a7;
  public static final int Widget_Divider_GroupBottom = 0x7f0d01a8;
  public static final int Widget_Divider_GroupTop = 0x7f0d01a9;
  /**
   * The eight Widget_MaterialProgressBar_ fields take 0x01aa to 0x01b1. The NoPadding names sort
   * after their base names and receive the next value each time.
   */
  public static final int Widget_MaterialProgressBar_ProgressBar = 0x7f0d01aa;
  public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 0x7f0d01ab;
  public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 0x7f0d01ac;
  public static final int Widget_MaterialProgressBar_ProgressBar_Large = 0x7f0d01ad;
  public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 0x7f0d01ae;
  public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 0x7f0d01af;
  public static final int Widget_MaterialProgressBar_ProgressBar_Small = 0x7f0d01b0;
  /**
   * The last declaration also holds the highest value, 0x7f0d01b1. The low 16 bits of every field
   * in the class therefore stay between 0x0000 and 0x01b1.
   */
  public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 0x7f0d01b1;

  static {
    // Runs once when the JVM initializes the class and gives TransparentDialogTheme 0x7f0d014e.
    // That is the value between ThemeOverlay_AppCompat_Light at 0x7f0d014d and
    // WalletFragmentDefaultButtonTextAppearance at 0x7f0d014f. Because the field is final, it
    // cannot be reassigned afterwards. Because it is read at run time, a change to this number
    // reaches callers without recompiling them, which is not true for the other fields.
    TransparentDialogTheme = 0x7f0d014e;
  }
}
