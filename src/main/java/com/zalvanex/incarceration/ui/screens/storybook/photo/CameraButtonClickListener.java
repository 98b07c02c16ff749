/*
 * Handles a tap on the take-picture control: when the camera check passes, it builds launch extras
 * for CameraActivity, starts that screen through ScreenLauncher and then logs a storybook
 * analytics event. When the check fails, the tap does nothing and sends no event.
 */
package com.zalvanex.incarceration.ui.screens.storybook.photo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.CameraHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.camera.CameraActivity;

public class CameraButtonClickListener implements View.OnClickListener
    {
        /**
         * Host activity, used as the context for the camera checks, the screen launch and the
         * analytics event.
         */
        Activity activity;

        public CameraButtonClickListener(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            if (CameraHelper.checkCamera(activity))
            {
                Bundle extras = new Bundle();
                extras.putBoolean("back", false);
                // Prefer the front camera when the device has one
                if (CameraHelper.checkFrontCamera(activity))
                    extras.putInt("CameraType", 1);
                else
                    extras.putInt("CameraType", 0);
                // -999 means no overlay has been chosen
                extras.putInt("ChosenOverlay", Constants.CHOSEN_OVERLAY_NULL);
                ScreenLauncher.launchScreen(activity, CameraActivity.class, true, extras);
                // This runs after the launch call, so the event is logged only on the path that
                // opens the camera.
                AnalyticsHelper.sendEvent(activity, "storybook", "photoclick", "takepicture");
            }
        }

    }
