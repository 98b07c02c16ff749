/*
 * When the next arrow is tapped, opens page 24 through ScreenLauncher, passing a bundle with
 * "back" set to false, and then records an analytics event for the arrow click.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page23;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page24.Page24Activity;

public class Page23NextButtonClickListener implements View.OnClickListener {

	/**
	 * Serves both as the context for launching the screen and for the analytics event.
	 */
	Activity activity;

	public Page23NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page24Activity.class, true,
				bundle);
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
	}

}
