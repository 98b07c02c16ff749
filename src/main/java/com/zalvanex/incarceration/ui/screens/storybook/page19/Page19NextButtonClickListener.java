/*
 * Moves from story page 19 to page 20 when its view is tapped, passing a false "back" extra
 * through ScreenLauncher, then logs the arrow click to analytics.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page19;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page20.Page20Activity;

public class Page19NextButtonClickListener implements View.OnClickListener{

    Activity activity;

    public Page19NextButtonClickListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putBoolean("back", false);
        // The activity given at construction supplies the context for both the launch and the
        // event.
        ScreenLauncher.launchScreen(activity, Page20Activity.class, true, extras);
        AnalyticsHelper.sendEvent(activity,"storybook","utilityclick","menuarrow");
    }
}
