/*
 * Stores the chosen language whenever a two-state toggle changes, with unchecked meaning English
 * and checked meaning Spanish, and sends a utility toggle event.
 */
package com.zalvanex.incarceration.ui.screens.more;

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
		// This also fires for setChecked calls made from code, so those calls save the language
		// too.
		if (!isChecked) {
			LanguageHelper.setLanguage(activity, Constants.LANG_ENGLISH);
		} else {
			LanguageHelper.setLanguage(activity, Constants.LANG_SPANISH);
		}
	    AnalyticsHelper.sendEvent(activity, "utilityclick", "toggle", "language-contentscreen");
	}
	
}
