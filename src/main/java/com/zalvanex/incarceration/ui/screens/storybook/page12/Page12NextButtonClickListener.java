/*
 * A click handler for page 12 that opens Page13Activity through ScreenLauncher, passing a "back"
 * extra set to false, then records the click as an analytics event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page12;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page13.Page13Activity;

public class Page12NextButtonClickListener implements View.OnClickListener {

	Activity activity;
	
	public Page12NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page13Activity.class, true, extras);
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
	}
}
