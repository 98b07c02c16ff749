/*
 * Shows the narration screen with views built by UiInitializer, and logs a home-button event on
 * back.
 */
package com.zalvanex.incarceration.ui.screens.storybook.narration;

import android.app.Activity;
import android.os.Bundle;

import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class NarrationActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		UiInitializer.InitializeUI(this);
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// Runs in onStart, so the EN or SP view is reported again each time the screen becomes
		// visible.
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			AnalyticsHelper.sendView(this, 
					"incarceration/storybook/personalization/EN");
		else
			AnalyticsHelper.sendView(this, 
					"incarceration/storybook/personalization/SP");
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}
	
}
