/*
 * Shared constants: the preferences file name every helper opens, and the language codes stored
 * there.
 */
package com.zalvanex.incarceration;

public class Constants {
	public static final String PREF_FILE_NAME = "com.talnetix.incarceration";
	
	public static final int LANG_ENGLISH = 0;
	public static final int LANG_SPANISH = 1;
	
	public static final int CHOSEN_OVERLAY_NULL = -999;
}
