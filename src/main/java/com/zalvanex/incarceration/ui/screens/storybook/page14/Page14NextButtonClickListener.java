/*
 * Click handler that opens Page15Activity from the Activity it was built with, passing a Bundle
 * whose "back" flag is false, then records an analytics event for the menu arrow.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page14;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page15.Page15Activity;

public class Page14NextButtonClickListener implements View.OnClickListener {
	
	Activity activity;
 
    public Page14NextButtonClickListener (Activity activity) {
    	this.activity = activity;
    }
 
    @Override
    public void onClick(View v) {
    	Bundle extras = new Bundle();
		extras.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, Page15Activity.class, true, extras);
        AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
    }
}
