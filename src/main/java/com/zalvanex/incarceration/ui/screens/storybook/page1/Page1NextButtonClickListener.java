/*
 * Handles the next arrow on page one: it opens page two with a bundle whose "back" flag is false,
 * then sends a storybook analytics event. The activity passed in is used both to launch the screen
 * and to send the event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page2.Page2Activity;

public class Page1NextButtonClickListener implements View.OnClickListener {

    Activity activity;

    public Page1NextButtonClickListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("back", false);
        ScreenLauncher.launchScreen(activity, Page2Activity.class, true, bundle);
        AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
    }

}
