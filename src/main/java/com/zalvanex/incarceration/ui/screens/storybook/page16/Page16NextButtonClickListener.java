/*
 * Handles the page's next arrow: it opens Page17Activity through ScreenLauncher with a bundle
 * holding back=false, then logs an analytics event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page16;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page17.Page17Activity;

public class Page16NextButtonClickListener implements View.OnClickListener {

    /**
     * Screen to launch from and to report analytics against.
     */
    Activity activity;

    public Page16NextButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("back", false);
        ScreenLauncher.launchScreen(activity, Page17Activity.class, true, bundle);

        // Analytics Tracking
        AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
    }

}
