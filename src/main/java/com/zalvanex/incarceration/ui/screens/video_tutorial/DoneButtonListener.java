/*
 * Handles leaving the tutorial screen. The constructor caches the activity and the first-launch
 * preference in static fields. launchHomeOrGoBack is also called from the video error and offline
 * paths. It goes back on later visits; on first launch it clears the flag and opens the home
 * screen.
 */
package com.zalvanex.incarceration.ui.screens.video_tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.home.HomeActivity;

public class DoneButtonListener implements View.OnClickListener {

	/**
	 * Static so launchHomeOrGoBack works without an instance; each construction overwrites it.
	 */
	static Activity activity;
	static boolean firstLaunch;

	public DoneButtonListener(Activity activity) {
		DoneButtonListener.activity = activity;
		SharedPreferences settings = activity.getSharedPreferences("com.talnetix.incarceration", Context.MODE_PRIVATE);
		firstLaunch = settings.getBoolean("FirstTimeAppLaunch", true);
	}

	@Override
	public void onClick(View v) {
		launchHomeOrGoBack();
	}

	static void launchHomeOrGoBack() {
		if(!firstLaunch) {
			activity.onBackPressed();
		} else {
			// commit writes synchronously, so the flag is stored before the home screen starts.
			activity.getSharedPreferences("com.talnetix.incarceration", Context.MODE_PRIVATE).
			edit().putBoolean("FirstTimeAppLaunch", false).commit();

			ScreenLauncher.launchScreen(activity, HomeActivity.class, true);
		}
	}
}
