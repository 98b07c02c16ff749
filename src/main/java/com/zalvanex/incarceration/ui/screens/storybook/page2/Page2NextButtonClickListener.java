/*
 * Handles page two's next arrow: it opens page three with a "back" extra set to false, then logs
 * an analytics click event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page3.Page3Activity;

public class Page2NextButtonClickListener implements View.OnClickListener {
	
	/**
	 * Used both as the launch context and for analytics.
	 */
	Activity activity;

	public Page2NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page3Activity.class, true, extras);
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
	}
}
