/*
 * Starts SplashActivity from a launcher intent and checks two things: the language buttons slide
 * up after the splash's delay, and a language button stores its language and then opens the
 * tutorial on a first launch or Home afterwards. Each test calls start() and moves the looper
 * clock on with idleFor.
 */
package com.zalvanex.incarceration;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.screens.home.HomeActivity;
import com.zalvanex.incarceration.ui.screens.splash.SplashActivity;
import com.zalvanex.incarceration.ui.screens.video_tutorial.VideoTutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts at the splash, and a language button goes on. */
public class StartTest extends AppTestCase {

	/**
	 * This is the same intent AppStart uses, so the splash sees what the launcher would send.
	 */
	SplashActivity start() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
	}

	@Test
	public void splashShowsThenButtonsSlideUpAfterThreeSeconds() {
		SplashActivity splash = start();
		LinearLayout languages = (LinearLayout) splash.findViewById(R.id.language_container);
		int topMargin = ((LinearLayout.LayoutParams) languages.getLayoutParams()).topMargin;
		assertTrue(topMargin > 0);

		// At 2900 ms the margin has not moved yet, and by 3900 ms it is 0, so the slide begins at
		// three seconds and ends within the following second.
		idleFor(2900);
		assertEquals(topMargin, ((LinearLayout.LayoutParams) languages.getLayoutParams()).topMargin);
		idleFor(1000);
		assertEquals(0, ((LinearLayout.LayoutParams) languages.getLayoutParams()).topMargin);
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("applaunch"));
	}

	@Test
	public void languageButtonStoresLanguageAndOpensTutorialOnFirstLaunchThenHome() {
		SplashActivity splash = start();
		splash.findViewById(R.id.button_spanish).performClick();
		assertEquals(Constants.LANG_SPANISH, LanguageHelper.getLanguage(splash));
		assertEquals(VideoTutorialActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// The splash finishes after a choice is made, so a later start needs a new activity.
		assertTrue(splash.isFinishing());

		// With FirstTimeAppLaunch false, the next start has to skip the tutorial and open Home.
		splash.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("FirstTimeAppLaunch", false).commit();
		splash = start();
		splash.findViewById(R.id.button_english).performClick();
		assertEquals(Constants.LANG_ENGLISH, LanguageHelper.getLanguage(splash));
		assertEquals(HomeActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
