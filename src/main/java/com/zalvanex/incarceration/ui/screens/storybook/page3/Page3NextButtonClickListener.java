/*
 * Handles the next arrow on page 3: it opens the page 4 screen with a "back" flag of false, then
 * records a storybook analytics event. The activity passed to the constructor serves as both the
 * launch source and the analytics context.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page3;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page4.Page4Activity;

public class Page3NextButtonClickListener implements View.OnClickListener {
	
	Activity activity;
	
	public Page3NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		b.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page4Activity.class, true, b);
		AnalyticsHelper.sendEvent(activity, "storybook" ,"utilityclick", "menuarrow");
	}

}
