/*
 * Delayed task posted by SplashActivity. It finds the language button container in the activity's
 * layout and starts a SplashAnimation on it that lasts 700 ms.
 */
package com.zalvanex.incarceration.ui.screens.splash;

import android.app.Activity;
import android.widget.LinearLayout;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.ui.animations.SplashAnimation;

public class SplashRunnable implements Runnable {
	
	Activity activity;
	
	public SplashRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This lookup depends on UiInitializer.setLayout having already run. Without the layout,
		// findViewById returns null and startAnimation would throw.
		LinearLayout languageContainer = (LinearLayout) activity.findViewById(R.id.language_container);

		SplashAnimation splashAnimation = new SplashAnimation(languageContainer);
		splashAnimation.setDuration(700);
		languageContainer.startAnimation(splashAnimation);
	}
}
