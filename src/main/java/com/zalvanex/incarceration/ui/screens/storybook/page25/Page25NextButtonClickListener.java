/*
 * Opens page 26 when the page's next arrow is clicked, passing a bundle whose back flag is false,
 * then records the arrow click in analytics.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page25;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page26.Page26Activity;

public class Page25NextButtonClickListener implements View.OnClickListener {
	/**
	 * Used both to launch the next screen and to send the analytics event.
	 */
	Activity activity;

	public Page25NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		args.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page26Activity.class, true, args);
		AnalyticsHelper.sendEvent(activity,
				"storybook",
				"utilityclick",
				"menuarrow");
	}
}
