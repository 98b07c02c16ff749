/*
 * Moves forward from the personalization page to the narration screen when its next button is
 * clicked.
 */
package com.zalvanex.incarceration.ui.screens.storybook.personalization;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.narration.NarrationActivity;

public class PersonalizationPageNextButtonClickListener implements View.OnClickListener {

    /**
     * The hosting screen, which is used as the context for the launch.
     */
    Activity activity;

    public PersonalizationPageNextButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("back", false);
        // The true flag and the bundle go to ScreenLauncher as given, and their handling happens
        // there.
        ScreenLauncher.launchScreen(activity, NarrationActivity.class, true, arguments);

    }
}
