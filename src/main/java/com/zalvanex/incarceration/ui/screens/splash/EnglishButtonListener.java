/*
 * Click handler for the English button on the splash screen. It stores English as the app
 * language, then reads the FirstTimeAppLaunch preference to pick the next screen: the video
 * tutorial on a first launch, the home screen otherwise. After the screen is launched, it sends an
 * analytics click event.
 */
package com.zalvanex.incarceration.ui.screens.splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.home.HomeActivity;
import com.zalvanex.incarceration.ui.screens.video_tutorial.VideoTutorialActivity;

public class EnglishButtonListener implements View.OnClickListener {

	Activity activity;

	public EnglishButtonListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		LanguageHelper.setLanguage(activity, Constants.LANG_ENGLISH);

		SharedPreferences sharedPrefs = activity
				.getSharedPreferences("com.talnetix.incarceration",
						Context.MODE_PRIVATE);
		// The default of true means a missing key counts as a first launch, so a fresh install
		// goes to the tutorial. This class only reads the flag and never writes it.
		boolean _isFirstTime = sharedPrefs.getBoolean("FirstTimeAppLaunch",
				true);

		if (_isFirstTime) {
			ScreenLauncher.launchScreen(activity,
					VideoTutorialActivity.class, true);
		} else {
			ScreenLauncher.launchScreen(activity, HomeActivity.class,
					true);
		}

		// This runs after launchScreen, so the event is sent whichever screen was chosen.
		AnalyticsHelper.sendEvent(activity,
				"utilityclick",
				"toggle",
				"splashlanguage-english");
	}
}
