/*
 * Opens the privacy policy screen when the attached view is clicked, passing the launcher the
 * current activity, the target class and false.
 */
package com.zalvanex.incarceration.ui.screens.about;

import android.app.Activity;
import android.view.View;

import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.privacypolicy.PrivacyPolicyActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {

	Activity activity;
	
	public PrivacyPolicyClickListener (Activity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		ScreenLauncher.launchScreen(activity, PrivacyPolicyActivity.class, false);
	}

}
