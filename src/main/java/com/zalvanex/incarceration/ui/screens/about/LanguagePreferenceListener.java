/*
 * Reacts to changes of the "language" preference by rewriting the about screen's texts through
 * UiInitializer.setStrings. It then logs an analytics screen view tagged with the newly active
 * language.
 */
package com.zalvanex.incarceration.ui.screens.about;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class LanguagePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	Activity activity;
	
	
	
	public LanguagePreferenceListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// Other preference keys are ignored, so the screen is only redrawn for language changes.
		if (key.equals("language")) {
			UiInitializer.setStrings(activity);
			
			// Any language other than English is logged as the Spanish view.
			if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
				AnalyticsHelper.sendView(activity, "incarceration/aboutapp/EN");
			} else {
				AnalyticsHelper.sendView(activity, "incarceration/aboutapp/SP");
			}

		}
	}

}
