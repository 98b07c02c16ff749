/*
 * Handles a tap on this page's next arrow: it launches the page-23 screen through ScreenLauncher
 * with a "back" extra set to false and the flag true, then sends a storybook analytics event for
 * the arrow click.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page22;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page23.Page23Activity;

public class Page22NextButtonClickListener implements View.OnClickListener {

	Activity activity;
	
	public Page22NextButtonClickListener( Activity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean( "back", false );
		ScreenLauncher.launchScreen( activity, Page23Activity.class, true, extras );
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
	}

}
