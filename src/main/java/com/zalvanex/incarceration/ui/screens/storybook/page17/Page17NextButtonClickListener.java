/*
 * Opens page 18 when tapped, passing a bundle with "back" set to false to ScreenLauncher, and then
 * sends a storybook analytics event. The Activity passed to the constructor is used both to launch
 * the screen and to report the event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page17;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page18.Page18Activity;

public class Page17NextButtonClickListener implements View.OnClickListener {

    Activity activity;

    public Page17NextButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("back", false);
        ScreenLauncher.launchScreen(activity, Page18Activity.class, true, bundle);
        AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
    }

}
