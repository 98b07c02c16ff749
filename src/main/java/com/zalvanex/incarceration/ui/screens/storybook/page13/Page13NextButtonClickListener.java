/*
 * Click handler that moves the storybook from page 13 to Page14Activity through ScreenLauncher,
 * passing a "back" extra set to false, then logs a storybook arrow click to analytics.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page13;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page14.Page14Activity;

public class Page13NextButtonClickListener implements View.OnClickListener {

	Activity activity;

	public Page13NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page14Activity.class, true,
				extras);
		AnalyticsHelper.sendEvent(activity,
				"storybook",
				"utilityclick",
				"menuarrow");
	}
}
