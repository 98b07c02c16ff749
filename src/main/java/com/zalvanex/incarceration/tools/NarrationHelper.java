/*
 * Saves and reads a narration on/off flag under the key "Narration" in the shared preferences
 * file; when nothing is stored yet, getNarration reports true.
 */
package com.zalvanex.incarceration.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvanex.incarceration.Constants;

public class NarrationHelper {
	public static void setNarration(Context context, boolean narration) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putBoolean("Narration", narration);
		editor.commit();
	}
	
	public static boolean getNarration(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
		return sharedPrefs.getBoolean("Narration", true);
	}
}
