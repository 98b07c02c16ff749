/*
 * Click handler for page 21's next arrow: it opens page 22 through ScreenLauncher with a bundle
 * whose "back" flag is false, then logs the arrow click to analytics.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page21;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page22.Page22Activity;

public class Page21NextButtonClickListener implements View.OnClickListener {
	
	Activity activity;
	
	public Page21NextButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		b.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page22Activity.class, true, b);
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
	}
}
