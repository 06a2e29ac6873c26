/*
 * Holds array resource IDs as int constants, from 2130837504 (beltline_railcodes) to 2130837524
 * (withdraw_questionnaires). Only level_images, level_selector and status_selector are initialized
 * inline. Every other field is a blank final assigned in the static block.
 */
package app.resource;

/**
 * 配列(リソース)のIDを保持するクラス
 */
public final class TextResources {

	public static final int beltline_railcodes;

	public static final int beltline_railnames;

	public static final int generations;

	/** 混雑度の画像配列 */
	public static final int level_images = 2130837507;

	/**
	 * level_images is 2130837507, and this field, level_images_on and level_long_images follow it
	 * at 2130837508, 2130837509 and 2130837510.
	 */
	public static final int level_images_off;

	public static final int level_images_on;

	public static final int level_long_images;

	public static final int level_selector = 2130837511;

	public static final int level_texts;

	public static final int memo_hint_texts;

	public static final int prefectures;

	public static final int railnames_prefix;

	public static final int railnames_suffix;

	public static final int railnames_suffix_with_option_word;

	public static final int sex;

	public static final int status_images;

	public static final int status_images_off;

	public static final int status_images_on;

	/**
	 * As an inline constant, status_selector (2130837522) can be a case label. Its neighbours
	 * status_images_on (2130837521) and status_texts (2130837523) cannot.
	 */
	public static final int status_selector = 2130837522;

	public static final int status_texts;

	public static final int withdraw_questionnaires;

	static {
		// This runs once at class initialization and must assign each blank final exactly once.
		beltline_railcodes = 2130837504;
		beltline_railnames = 2130837505;
		generations = 2130837506;
		level_images_off = 2130837508;
		level_images_on = 2130837509;
		level_long_images = 2130837510;
		level_texts = 2130837512;
		memo_hint_texts = 2130837513;
		prefectures = 2130837514;
		railnames_prefix = 2130837515;
		railnames_suffix = 2130837516;
		railnames_suffix_with_option_word = 2130837517;
		sex = 2130837518;
		status_images = 2130837519;
		status_images_off = 2130837520;
		status_images_on = 2130837521;
		status_texts = 2130837523;
		withdraw_questionnaires = 2130837524;
	}


}
