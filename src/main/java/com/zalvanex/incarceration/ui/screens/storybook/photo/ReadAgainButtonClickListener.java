/*
 * Handles the read-again tap by starting PersonalizationActivity with the back flag set to true,
 * then logging a storybook utility-click event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.photo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.personalization.PersonalizationActivity;

public class ReadAgainButtonClickListener implements View.OnClickListener
    {
        Activity activity;

        public ReadAgainButtonClickListener(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            // No check guards this launch, unlike the camera listener, so every tap opens the
            // screen and sends the event.
            Bundle extras = new Bundle();
            extras.putBoolean("back", true);
            ScreenLauncher.launchScreen(activity, PersonalizationActivity.class, true, extras);
            AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "readagain");
        }

    }
