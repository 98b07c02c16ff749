/*
 * Click handler that moves from page 10 to page 11 through ScreenLauncher, passing a bundle with
 * "back" set to false, and then logs an analytics event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page10;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page11.Page11Activity;

public class Page10NextButtonClickListener implements View.OnClickListener {

	/**
	 * Held so the launcher and analytics calls have a context for the click.
	 */
	Activity activity;
	
	public Page10NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page11Activity.class, true, bundle);
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
	}

}
