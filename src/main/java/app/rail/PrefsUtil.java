/*
 * Static wrappers over Android SharedPreferences, where prefName is the name of the preference
 * file and pref is the key inside it. Every call opens the file in private mode again. Getters
 * return the stored value or the given default. Each setter or remover makes one change through an
 * editor and commits it before returning.
 */
package app.rail;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
	
	public static SharedPreferences getPrefs(Context context, String prefName) {
		// Calling toString on a String returns the same string, and a null prefName throws
		// NullPointerException here.
		return context.getSharedPreferences(prefName.toString(), Context.MODE_PRIVATE);
	}
	
	public static int getIntPref(Context context, String prefName, String pref, int defaultValue) {
		SharedPreferences prefs = getPrefs(context, prefName);
		// SharedPreferences throws ClassCastException if the key holds a value of another type.
		return prefs.getInt(pref, defaultValue);
	}
	
	public static void putIntPref(Context context, String prefName, String pref, int value) {
		SharedPreferences prefs = getPrefs(context, prefName);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(pref, value);
		// commit writes to storage synchronously and blocks the caller until the write ends. Its
		// boolean result is not checked.
		editor.commit();
	}
	
	public static boolean getBooleanPref(Context context, String prefName, String pref, boolean defaultValue) {
		SharedPreferences prefs = getPrefs(context, prefName);
		return prefs.getBoolean(pref, defaultValue);
	}
	
	public static String getStringPref(Context context, String prefName, String pref, String defaultValue) {
		SharedPreferences prefs = getPrefs(context, prefName);
		return prefs.getString(pref, defaultValue);
	}
	
	public static void putBooleanPref(Context context, String prefName, String pref, boolean value) {
		SharedPreferences prefs = getPrefs(context, prefName);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(pref, value);
		editor.commit();
	}
	
	public static void putStringPref(Context context, String prefName, String pref, String value) {
		SharedPreferences prefs = getPrefs(context, prefName);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(pref, value);
		editor.commit();
	}
	
	public static void removePref(Context context, String prefName, String pref) {
		SharedPreferences prefs = getPrefs(context, prefName);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(pref);
		editor.commit();
	}
}
