/*
 * Stores the chosen language code under the key "language" in the shared preferences file and lets
 * screens subscribe to changes of that file.
 */
package com.zalvanex.incarceration.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvanex.incarceration.Constants;

public class LanguageHelper {
	/**
	 * commit writes before returning; its boolean result is not checked.
	 */
	public static void setLanguage(Context context, int language) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt("language", language);
		editor.commit();
	}
	
	public static int getLanguage(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
		// With nothing stored yet, English is returned.
		return sharedPrefs.getInt("language", Constants.LANG_ENGLISH);
	}
	
	/**
	 * The listener fires for a change to any key in this file, not just the language. The caller
	 * must keep a reference to it and pass the same instance to removePreferenceListener.
	 */
	public static void setPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
		sharedPrefs.registerOnSharedPreferenceChangeListener(listener);
	}
	
	public static void removePreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
		sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener);
	}
	
}
