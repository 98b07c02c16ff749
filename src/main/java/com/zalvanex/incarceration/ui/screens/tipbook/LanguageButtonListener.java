/*
 * Reacts to the language toggle: unchecked stores English and checked stores Spanish, through
 * LanguageHelper on the given activity. Every change, in either direction, also sends one
 * analytics event for the content-screen language toggle.
 */
package com.zalvanex.incarceration.ui.screens.tipbook;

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
		if(!isChecked){
			LanguageHelper.setLanguage(activity, Constants.LANG_ENGLISH);
		}
		else{
			LanguageHelper.setLanguage(activity, Constants.LANG_SPANISH);
		}
		AnalyticsHelper.sendEvent(activity, "utilityclick", "toggle", "language-contentscreen");
	}
	

}
