/*
 * Opens the about screen when its view is clicked, then passes the labels homemenu, navclick and
 * aboutapp to AnalyticsHelper.sendEvent.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.about.AboutActivity;

public class AboutRowClickListener implements View.OnClickListener {

	/**
	 * Activity the listener was built for; it is both the launch origin and the context for the
	 * analytics call.
	 */
	Activity activity;
	
	AboutRowClickListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		ScreenLauncher.launchScreen(activity, AboutActivity.class, false);
		AnalyticsHelper.sendEvent(activity, "homemenu", "navclick", "aboutapp");
	}
}
