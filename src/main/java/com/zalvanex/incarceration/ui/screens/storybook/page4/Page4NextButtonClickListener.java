/*
 * Moves the storybook forward from page four: a click launches Page5Activity with a "back" extra
 * set to false, then logs a storybook menu-arrow click event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page4;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page5.Page5Activity;

public class Page4NextButtonClickListener implements View.OnClickListener{

	/**
	 * The same activity launches the next screen and serves as the analytics context.
	 */
	Activity activity;
	
	public Page4NextButtonClickListener(Activity activity) {
		this.activity = activity;		
	}
	
	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page5Activity.class, true, extras);
		AnalyticsHelper.sendEvent(activity,"storybook","utilityclick","menuarrow");
	}	
}
