package com.zalvanex.incarceration.ui.screens.storybook.page8;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page9.Page9Activity;

/**
 * Goes from page 8 to page 9 of the storybook.
 */
public class Page8NextButtonClickListener implements View.OnClickListener {

    Activity activity;

    /**
     * Creates a Page8NextButtonClickListener object to go to the next page.
     * @param activity The current activity
     */
    public Page8NextButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // This is the forward arrow, so the "back" entry is false.
        bundle.putBoolean("back", false);
        ScreenLauncher.launchScreen(activity, Page9Activity.class, true, bundle);
        // The analytics event is sent after the launch request, using the stored activity.
        AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
    }
}
