/*
 * Entry screen: builds the splash UI through UiInitializer, then schedules SplashRunnable to
 * animate the language buttons in after a fixed delay, and logs an app-launch event.
 */
package com.zalvanex.incarceration.ui.screens.splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.zalvanex.incarceration.tools.AnalyticsHelper;

public class SplashActivity extends Activity {

	/**
	 * Delay in milliseconds, so the animation starts 3 seconds after onCreate.
	 */
	private final int SPLASH_DISPLAY_LENGTH = 3000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UiInitializer.InitializeUI(this);

		// The Handler is created on the main thread, so the runnable runs on the UI thread, after
		// the layout is set.
		new Handler().postDelayed(new SplashRunnable(this),
				SPLASH_DISPLAY_LENGTH);
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs each time the activity becomes visible, so this event can fire more than
		// once.
		AnalyticsHelper.sendEvent(SplashActivity.this,
				"launch",
				"launch",
				"applaunch");
	}
}
