/*
 * Handles the page-nine forward arrow: it opens the page-ten screen through ScreenLauncher with a
 * "back" extra set to false, then reports the tap to analytics.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page9;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page10.Page10Activity;

public class Page9NextButtonClickListener implements View.OnClickListener {

	Activity activity;
	public Page9NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		Bundle extras = new Bundle();
		extras.putBoolean("back", false);
		
		ScreenLauncher.launchScreen(activity, Page10Activity.class, true, extras);

		// Logged after the launch request, under the storybook category.
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");

	}

}
