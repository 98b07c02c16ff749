/*
 * Handles the home feedback row. While the shared preference FeedbackSent is still false, it opens
 * the feedback screen; otherwise it shows a long toast, in the current language, saying feedback
 * was already submitted. HomeActivity reads the same preference file and key to dim this row.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.feedback.FeedbackActivity;

public class FeedbackRowClickListener implements View.OnClickListener {

	Activity activity;
	
	FeedbackRowClickListener(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * FeedbackSent defaults to false, so a user with no stored value reaches the feedback screen.
	 * Any language other than LANG_ENGLISH gets the Spanish toast text.
	 */
	@Override
	public void onClick(View view) {
		
		// if not already sent feedback then start the feedback screen
		if(!activity.getSharedPreferences("com.talnetix.incarceration", Context.MODE_PRIVATE).getBoolean("FeedbackSent", false))
			ScreenLauncher.launchScreen(activity, FeedbackActivity.class, false);
		else{
			//display toast
			if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH)
				Toast.makeText(activity, activity.getString(R.string.feedback_already_submitted_text_english), Toast.LENGTH_LONG).show();
			else
				Toast.makeText(activity, activity.getString(R.string.feedback_already_submitted_text_spanish), Toast.LENGTH_LONG).show();
		}
		
		// Logged on every click, whether the screen opened or the toast appeared.
		AnalyticsHelper.sendEvent(activity, "homemenu", "navclick", "feedback");
	}

}
