/*
 * Handles the page-11 next button: builds an extras Bundle with "back" set to false, asks
 * ScreenLauncher to open Page12Activity from the stored activity, then sends a storybook analytics
 * event for the arrow click.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page11;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page12.Page12Activity;

public class Page11NextButtonClickListener implements View.OnClickListener {

	Activity activity;

	public Page11NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// create and populate extras bundle
		Bundle myExtras = new Bundle();
		myExtras.putBoolean("back", false);

		// launch next screen
		ScreenLauncher.launchScreen(activity, Page12Activity.class, true, myExtras);
		AnalyticsHelper.sendEvent(activity,
				"storybook",
				"utilityclick",
				"menuarrow");
	}
}
