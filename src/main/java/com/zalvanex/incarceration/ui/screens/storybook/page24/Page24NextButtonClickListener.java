/*
 * Click handler for page 24's next arrow. It opens page 25 with a "back" extra set to false and
 * logs the arrow tap as an analytics event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page24;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page25.Page25Activity;

public class Page24NextButtonClickListener implements View.OnClickListener {

    /**
     * Serves both as the screen to launch from and as the analytics context.
     */
    Activity activity;

    public Page24NextButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle intentExtras = new Bundle();
        intentExtras.putBoolean("back", false);
        ScreenLauncher.launchScreen(activity, Page25Activity.class, true, intentExtras);
        AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "menuarrow");
    }
}
