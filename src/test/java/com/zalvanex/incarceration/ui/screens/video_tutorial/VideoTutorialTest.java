/*
 * Robolectric tests of the tutorial screen on first launch, reached from the splash screen's
 * language button, and of its error and offline paths. A test first checks that the video streams
 * from the server URL behind a loading dialog, which closes when the player reports it is
 * prepared. Done, like a playback error, then clears FirstTimeAppLaunch, opens HomeActivity and
 * finishes the screen. With no network on a later launch, the screen shows a toast and finishes
 * without opening anything.
 */
package com.zalvanex.incarceration.ui.screens.video_tutorial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.VideoView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.AppTestCase;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.screens.home.HomeActivity;
import com.zalvanex.incarceration.ui.screens.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tutorial video, opened by the splash on first launch (later launches: About). */
public class VideoTutorialTest extends AppTestCase {

	final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Tests read the app's preference file here to check whether FirstTimeAppLaunch was written.
	 */
	final SharedPreferences prefs = app.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);

	VideoTutorialActivity open() {
		return Robolectric.buildActivity(VideoTutorialActivity.class,
				new Intent(app, VideoTutorialActivity.class)).setup().get();
	}

	static VideoView video(VideoTutorialActivity tutorial) {
		return (VideoView) tutorial.findViewById(R.id.video_tutorial_video);
	}

	@Test
	public void firstLaunchStreamsTheLanguagesVideoThenDoneClearsTheFlagAndOpensHome() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.findViewById(R.id.button_english).performClick();
		VideoTutorialActivity tutorial = Robolectric.buildActivity(VideoTutorialActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();

		VideoView video = video(tutorial);
		assertEquals(app.getString(R.string.server_video_url_prefix) + "tutorial_english.mp4",
				shadowOf(video).getVideoURIString());
		// On first launch the download button is hidden.
		assertEquals(View.GONE, tutorial.findViewById(R.id.video_tutorial_button_download).getVisibility());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertFalse(video.isPlaying());
		// The shadowed VideoView never prepares by itself, so the test fires its prepared listener
		// directly. The dialog then closes and playback starts.
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		assertFalse(loading.isShowing());
		assertTrue(video.isPlaying());

		tutorial.findViewById(R.id.video_tutorial_button_done).performClick();
		// The default here is true, so reading false proves the screen stored the flag.
		assertFalse(prefs.getBoolean("FirstTimeAppLaunch", true));
		assertEquals(HomeActivity.class.getName(),
				shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
		assertTrue(tutorial.isFinishing());
	}

	@Test
	public void aPlaybackErrorOrNoNetworkToastsThenTakesTheDonePath() {
		// first launch, Spanish: the player reports an error
		LanguageHelper.setLanguage(app, Constants.LANG_SPANISH);
		VideoTutorialActivity tutorial = open();
		shadowOf(video(tutorial)).getOnErrorListener().onError(null, 1, 0);
		// The error toast uses the string for the current language, which is Spanish in this test.
		assertEquals(app.getString(R.string.network_error_spanish), ShadowToast.getTextOfLatestToast());
		// An error takes the same path as Done: it clears the flag and starts HomeActivity.
		assertFalse(prefs.getBoolean("FirstTimeAppLaunch", true));
		assertEquals(HomeActivity.class.getName(),
				shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());

		// a later launch, English, offline: back to the screen before
		LanguageHelper.setLanguage(app, Constants.LANG_ENGLISH);
		// A null active network makes the device offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tutorial = open();
		assertEquals(app.getString(R.string.network_available_english), ShadowToast.getTextOfLatestToast());
		assertTrue(tutorial.isFinishing());
		// Offline on a later launch, the screen finishes without starting another activity, so the
		// user is back on the screen before.
		assertNull(shadowOf(tutorial).getNextStartedActivity());
	}
}
