/*
 * Moves from page 5 to page 6 when clicked, passing a bundle with "back" set to false, then
 * records an analytics event for the menu arrow.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page5;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page6.Page6Activity;

public class Page5NextButtonClickListener implements View.OnClickListener {

	Activity activity;

	public Page5NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		b.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page6Activity.class, true, b);
		
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
	}
}
