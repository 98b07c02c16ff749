/*
 * Forward arrow handler for page 20: it opens Page21Activity through ScreenLauncher with a "back"
 * extra set to false, then records a storybook utility click in analytics. It launches from the
 * activity passed to its constructor.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page20;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page21.Page21Activity;

public class Page20NextButtonClickListener implements View.OnClickListener {

	Activity activity;

	public Page20NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page21Activity.class, true,
				extras);
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick",
				"menuarrow");
	}

}
