/*
 * Handles the next-page tap. It opens PhotoActivity through ScreenLauncher with a bundle whose
 * "back" flag is false, then records a storybook menu-arrow click in analytics.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page26;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.photo.PhotoActivity;

public class Page26NextButtonClickListener implements View.OnClickListener {

	Activity activity;

	public Page26NextButtonClickListener(Activity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, PhotoActivity.class, true, bundle);
		AnalyticsHelper
				.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
	}
}
