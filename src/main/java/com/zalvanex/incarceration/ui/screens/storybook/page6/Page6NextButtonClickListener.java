/*
 * Handles the page 6 forward arrow: it opens Page7Activity with a "back" extra set to false and
 * records an analytics event for the click. The activity passed to the constructor is the context
 * used for both calls.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page6;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page7.Page7Activity;

// Launches the next story book page
public class Page6NextButtonClickListener implements View.OnClickListener {
	Activity activity;
	public Page6NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page7Activity.class,true,extras);
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
	}

}
