/*
 * Helpers for rail names. They check names and codes against beltline string-array resources, read
 * a report's ownership flag, cache prefix and suffix arrays, and build direction labels. The label
 * path runs getRailnameWithDirection, then buildRailnameWithDirection, then appendDirectionLabel,
 * then getDirectionPrefix. getDirectionPrefix strips parenthesized text from the direction and
 * formats it through a string resource. The affix arrays are static and filled only by
 * loadRailnameAffixes.
 */
package app.rail;

import android.content.Context;

import com.sysazo.value.ReportValue;

import app.resource.StringIds;
import app.resource.TextResources;
import app.util.StringUtils;

public class RailnameUtil {
	private static final String TAG = "q";
	private static String[] railnamePrefixes;
	private static String[] railnameSuffixes;
	private static String[] railnameSuffixesWithOptionWord;
	private static String[][] railnameSuffixGroups;
	
	public enum RailDirection {
		FORWARD("forward"),
		MIDDLE("middle"),
		BACKWARD("backward"),
		NONE("");
		
		String id;
		
		private RailDirection(String id) {
			this.id = id;
		}
		
		/**
		 * Unknown or null ids return NONE, because equals(null) is false for every constant.
		 */
		public static RailDirection get(String id) {
			for (RailDirection value : RailDirection.values()) {
				if (value.getId().equals(id)) return value;
			}
			return NONE;
		}
		
		public String getId() {
			return id;
		}
	}
	
	/**
	 * Reads the array from resources on each call and scans it linearly. A null railCode gives
	 * false.
	 */
	public static boolean isBeltlineRailCode(Context context, String railCode) {
		String[] arr = context.getResources().getStringArray(TextResources.beltline_railcodes);
		for (String code : arr) {
			if (code.equals(railCode)) return true;
		}
		return false;
	}
	
	public static boolean isBeltlineRailName(Context context, String railName) {
		String[] arr = context.getResources().getStringArray(TextResources.beltline_railnames);
		for (String name : arr) {
			if (name.equals(railName)) return true;
		}
		return false;
	}
	
	/**
	 * The constant is compared first, so a null getMine gives false instead of throwing.
	 */
	public static boolean isMineReport(ReportValue report) {
		return "1".equals(report.getMine());
	}

	public static void loadRailnameAffixes(Context context) {
		DebugLog.debug(context, TAG, "loadRailnamePrefixSuffix");
		
		// Returns early only when all three arrays are set. railnameSuffixGroups is assigned in
		// the same pass.
		if (railnamePrefixes != null && railnameSuffixes != null
				&& railnameSuffixesWithOptionWord != null) {
			// Don't load again
			return;
		}
		
		railnamePrefixes = context.getResources().getStringArray(TextResources.railnames_prefix);
		railnameSuffixes = context.getResources().getStringArray(TextResources.railnames_suffix);
		railnameSuffixesWithOptionWord = context.getResources().getStringArray(TextResources.railnames_suffix_with_option_word);
		// The groups reference the same two arrays, with plain suffixes at index 0 and option-word
		// suffixes at index 1.
		railnameSuffixGroups = new String[][] {railnameSuffixes, railnameSuffixesWithOptionWord};
	}

	public static String buildDirectionLabel(Context context, String railName, String direction, boolean useBrackets) {
		// An empty or null railName skips the beltline check and falls through to the direction
		// prefix.
		if (!StringUtils.isEmpty(railName) && RailnameUtil.isBeltlineRailName(context, railName)) {
			return ""; // Always return empty string if rail is beltline
		}
		
		return RailnameUtil.getDirectionPrefix(context, direction, useBrackets);
	}
	
	public static String appendDirectionLabel(Context context, String railName, String direction, boolean useBrackets, boolean hideBeltlineDirection) {
		StringBuilder sb = new StringBuilder(railName);
		
		// Appends unless hideBeltlineDirection is set and the name is a beltline. For example,
		// with hide=true and a beltline name, the rail name comes back unchanged. A null railName
		// throws NullPointerException in the StringBuilder above.
		if (!hideBeltlineDirection || (hideBeltlineDirection && !isBeltlineRailName(context, railName))) {
			sb.append(getDirectionPrefix(context, direction, useBrackets));
		}
		
		return sb.toString();
	}
	
	public static String buildRailnameWithDirection(Context context, String railName, String direction, boolean useBrackets) {
		return appendDirectionLabel(context, railName, direction, useBrackets, true);
	}
	
	/**
	 * Callers pass the direction text as the railName argument.
	 */
	public static String getDirectionPrefix(Context context, String railName, boolean useSquareBrackets) {
		// An empty direction gives an empty label, so appended results are just the rail name.
		if (StringUtils.isEmpty(railName)) {
			return "";
		}

		String direction = StringUtils.removeParenthesized(railName);
		return useSquareBrackets ?
			context.getResources().getString(StringIds.contents_direction_prefix_with_square_brackets, direction) :
			context.getResources().getString(StringIds.contents_direction_prefix, direction);
	}
	
	public static String getRailnameWithDirection(Context context, String railName, String direction) {
		// Always uses square brackets and hides the direction for beltline names.
		return buildRailnameWithDirection(context, railName, direction, true);
	}
}
