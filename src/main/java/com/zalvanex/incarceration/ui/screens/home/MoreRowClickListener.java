/*
 * Opens the more-resources screen from the home menu and logs a navigation event labelled
 * resources.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.more.MoreActivity;

public class MoreRowClickListener implements View.OnClickListener {
	
	/**
	 * Origin of the launch and the context for analytics.
	 */
	Activity activity;
	
	MoreRowClickListener(Activity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ScreenLauncher.launchScreen(activity, MoreActivity.class, false);
		AnalyticsHelper.sendEvent(activity, "homemenu", "navclick", "resources");
	}

}
