/*
 * Turns the home screen switch into the language setting: unchecked stores English and checked
 * stores Spanish, matching how UiInitializer.setStrings sets the switch for each language.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.widget.CompoundButton;

import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class LanguageButtonListener implements CompoundButton.OnCheckedChangeListener{

	Activity activity;
	
	public LanguageButtonListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		if(!isChecked)
			LanguageHelper.setLanguage(activity, Constants.LANG_ENGLISH);
		else
			LanguageHelper.setLanguage(activity, Constants.LANG_SPANISH);
		
		// Sent on every change in either direction.
		AnalyticsHelper.sendEvent(activity, "utilityclick", "toggle", "language-contentscreen");
	}
	

}
