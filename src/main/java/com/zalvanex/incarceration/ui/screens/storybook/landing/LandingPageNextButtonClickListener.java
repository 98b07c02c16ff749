/*
 * Click listener that keeps the activity it was created with and, on click, opens the
 * personalization screen through ScreenLauncher with the "back" extra set to false.
 */
package com.zalvanex.incarceration.ui.screens.storybook.landing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.personalization.PersonalizationActivity;

/**
 * Launches the PersonalizationActivity from the landing page.
 */
public class LandingPageNextButtonClickListener implements View.OnClickListener {
	
	/**
	 * The activity used as the launch context for ScreenLauncher.
	 */
	Activity activity;
	
	public LandingPageNextButtonClickListener( Activity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
        extras.putBoolean("back", false);
		ScreenLauncher.launchScreen(activity, PersonalizationActivity.class, true, extras);
	}
	
}
