/*
 * Moves from story page 18 to page 19 when clicked, passing a "back" flag set to false, and logs
 * the arrow click to analytics.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page18;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page19.Page19Activity;

public class Page18NextButtonClickListener implements View.OnClickListener {

	Activity activity;
	
	/**
	 * The activity is used both to launch the next screen and as the analytics context.
	 */
	public Page18NextButtonClickListener (Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
        bundle.putBoolean("back", false);
        ScreenLauncher.launchScreen(activity, Page19Activity.class, true, bundle);
        AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
	}
}
