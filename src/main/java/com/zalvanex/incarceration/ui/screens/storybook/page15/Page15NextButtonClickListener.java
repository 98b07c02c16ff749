/*
 * Moves the storybook forward from page 15 to page 16, passing a "back" flag of false, and records
 * the arrow tap as an analytics event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page15;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page16.Page16Activity;

public class Page15NextButtonClickListener implements OnClickListener {

	Activity activity;

	/**
	 * The given activity is used both to launch the next screen and as the analytics context.
	 */
	public Page15NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page16Activity.class, true,
				extras);
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick",
				"menuarrow");
	}

}
