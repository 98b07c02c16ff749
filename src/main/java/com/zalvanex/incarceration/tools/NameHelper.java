/*
 * Saves and reads the user's name under the key "Name" in the shared preferences file; getName
 * returns null until setName has stored a value.
 */
package com.zalvanex.incarceration.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvanex.incarceration.Constants;

public class NameHelper {
	public static void setName(Context context, String name) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("Name", name);
		editor.commit();
	}
	
	public static String getName(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
		return sharedPrefs.getString("Name", null);
	}
}
