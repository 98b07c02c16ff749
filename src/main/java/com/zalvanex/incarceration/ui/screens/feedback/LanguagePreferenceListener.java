/*
 * Reacts to a change of the "language" preference while the feedback screen is open: it relabels
 * the switch and title, reloads the survey texts in the new language and redraws the list through
 * the static adapter, then logs a screen view for that language. Changes to any other key are
 * ignored.
 */
package com.zalvanex.incarceration.ui.screens.feedback;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class LanguagePreferenceListener implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	Activity activity;

	public LanguagePreferenceListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if (key.equals("language")) {
			UiInitializer.setStrings(activity);
			// Saved answers stay valid across the reload because they are stored by position and
			// option id with English text, and the English texts do not change.
			FeedbackActivity.getQuestionsFromJSON(activity);
			FeedbackActivity.mAdapter.notifyDataSetChanged();
			if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
				AnalyticsHelper.sendView(activity,
						"incarceration/feedback/EN");
			} else {
				AnalyticsHelper.sendView(activity,
						"incarceration/feedback/SP");
			}
		}
	}
}
