/*
 * Refreshes the home screen after the language preference changes. It reapplies the row labels and
 * switch state, redraws the question list and reports a language-tagged screen view. UiInitializer
 * registers it through LanguageHelper.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class LanguagePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	Activity activity;
	
	public LanguagePreferenceListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
				
		// Changes to any other key are ignored.
		if(key.equals("language")){
			UiInitializer.setStrings(activity);						
			// notifyDataSetChanged makes QuestionListAdapter rebind its rows, and getView reads
			// the language on each bind, so the question titles switch as well.
			ListView lv = (ListView)activity.findViewById(R.id.home_question_list_view);
			((QuestionListAdapter)lv.getAdapter()).notifyDataSetChanged();
						
			if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH){
				AnalyticsHelper.sendView(activity, "incarceration/homescreen/EN");
			}
			else{
				AnalyticsHelper.sendView(activity, "incarceration/homescreen/SP");
			}
		}
	}
}
