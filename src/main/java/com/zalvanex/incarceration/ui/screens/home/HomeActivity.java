/*
 * Hosts the home screen. onCreate hands all view setup to UiInitializer, onResume fades the
 * feedback row once feedback has been sent, and onStart reports a screen view tagged EN or SP by
 * the current language.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.nineoldandroids.view.ViewHelper;
import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class HomeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// UiInitializer calls setContentView among its steps, which is why findViewById in
		// onResume can find the feedback row.
		UiInitializer.InitializeUI(this);
	}
	
	@Override
	protected void onResume() {
		SharedPreferences prefs = getSharedPreferences("com.talnetix.incarceration", Context.MODE_PRIVATE);
		boolean feedbackSent = prefs.getBoolean("FeedbackSent", false);
		// Half opacity marks the row as already used; FeedbackRowClickListener checks the same key
		// to show a toast instead of the screen.
		if(feedbackSent)
			ViewHelper.setAlpha(findViewById(R.id.home_feedback_row), 0.5f);
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){		
			AnalyticsHelper.sendView(this, "incarceration/homescreen/EN");
		}
		else{
			AnalyticsHelper.sendView(this, "incarceration/homescreen/SP");
		}
	}
}
