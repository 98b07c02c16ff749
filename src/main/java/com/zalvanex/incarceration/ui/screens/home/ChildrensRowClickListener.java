/*
 * Opens the storybook landing screen from the home menu with a bundle whose back flag is false,
 * then logs a navigation event labelled storybook.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.landing.LandingActivity;

public class ChildrensRowClickListener implements View.OnClickListener {

	Activity activity;
	
	ChildrensRowClickListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Bundle params = new Bundle();
		// This is the only key in the bundle given to launchScreen, and it is false whenever the
		// storybook is opened from the home row.
		params.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, LandingActivity.class, false, params);
		AnalyticsHelper.sendEvent(activity, "homemenu", "navclick", "storybook");
	}
}
