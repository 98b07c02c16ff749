/*
 * Switches the app language when the about-screen switch is toggled. Unchecked selects English and
 * checked selects Spanish, and each toggle is then reported as an analytics event.
 */
package com.zalvanex.incarceration.ui.screens.about;

import android.app.Activity;
import android.widget.CompoundButton;

import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class LanguageButtonListener implements CompoundButton.OnCheckedChangeListener {

	Activity activity;
	
	public LanguageButtonListener(Activity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 0 = English, 1 = Spanish
		if (!isChecked) {
			LanguageHelper.setLanguage(activity, Constants.LANG_ENGLISH);
		} else{
			LanguageHelper.setLanguage(activity, Constants.LANG_SPANISH);
		}
		
		// Sent on every toggle in either direction, after the language has already been set.
		AnalyticsHelper.sendEvent(activity, "utilityclick", "toggle", "language-contentscreen");

	}

}
