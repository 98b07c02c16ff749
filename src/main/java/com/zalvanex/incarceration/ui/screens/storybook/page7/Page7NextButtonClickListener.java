/*
 * Handles the page 7 forward button: launches page 8 with a bundle whose "back" flag is false,
 * passing true as the third launchScreen argument, then logs a storybook utility click to
 * analytics.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page7;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page8.Page8Activity;

public class Page7NextButtonClickListener implements View.OnClickListener {
    Activity activity;

    public Page7NextButtonClickListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("back", false);
        ScreenLauncher.launchScreen(activity, Page8Activity.class, true, bundle);
        AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
    }
}
