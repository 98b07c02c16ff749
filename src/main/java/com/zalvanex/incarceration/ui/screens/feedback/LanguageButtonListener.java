/*
 * Turns the screen's language switch into a stored language setting: unchecked means English and
 * checked means Spanish. Each toggle also sends an analytics event; this listener changes no views
 * itself.
 */
package com.zalvanex.incarceration.ui.screens.feedback;

import android.app.Activity;
import android.widget.CompoundButton;

import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class LanguageButtonListener implements
		CompoundButton.OnCheckedChangeListener {

	Activity activity;

	public LanguageButtonListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked)
			LanguageHelper.setLanguage(activity, Constants.LANG_ENGLISH);
		else
			LanguageHelper.setLanguage(activity, Constants.LANG_SPANISH);
		AnalyticsHelper.sendEvent(activity, "utilityclick", "toggle",
				"language-contentscreen");
	}

}
