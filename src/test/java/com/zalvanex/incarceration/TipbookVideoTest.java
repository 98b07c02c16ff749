/*
 * Robolectric tests of the video screen that a tip book's video page opens. openVideo uses
 * TipBookTest's helpers to open tip book "q01", show page 3 and tap its picture, then builds the
 * video screen from the intent that tap started. prepare fires the VideoView's prepared listener
 * by hand. Each test follows the same order: open the screen, prepare the player, then answer any
 * dialog. The tests share the app's preference file, where the "VideoDownloadDialogShown" flag
 * decides whether the hint appears, and the connectivity state, which decides whether loading
 * starts at all.
 */
package com.zalvanex.incarceration;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.widget.VideoView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.ui.screens.tipbook.TipBookActivity;
import com.zalvanex.incarceration.ui.screens.tipbook_video.TipbookVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video page's picture opens the video screen; the download hint shows before the first playback only. */
public class TipbookVideoTest extends AppTestCase {

	/** Opens q01's video page (v1) and taps its picture; returns the video screen it starts. */
	static TipbookVideoActivity openVideo() {
		TipBookActivity tipBook = TipBookTest.openTipBook("q01");
		TipBookTest.showPage(tipBook, 3).getView().findViewById(R.id.article_image).performClick();
		// getNextStartedActivity hands back the intent the tap asked to start, and the screen is
		// built from that very intent, so whatever the page put into it reaches the video screen.
		Intent opened = shadowOf(tipBook).getNextStartedActivity();
		return Robolectric.buildActivity(TipbookVideoActivity.class, opened).setup().get();
	}

	/** Under Robolectric a VideoView never prepares: the test calls its listener as the device's player would. */
	static ShadowVideoView prepare(TipbookVideoActivity screen) {
		ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.tipbook_video));
		// The listener gets a fresh, unprepared MediaPlayer; the screen's reaction to the callback
		// is what the tests check, not the player object.
		video.getOnPreparedListener().onPrepared(new MediaPlayer());
		return video;
	}

	@Test
	public void firstTimeTheDownloadHintShowsOnceThePlayerIsPreparedAndOkStoresItThenPlays() {
		TipbookVideoActivity screen = openVideo();
		// Opening the screen logs a view under the "Analytics" tag; only a substring of the
		// collected logs is checked.
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("feelsecurevideo"));
		// With no language set, the screen builds its URI from the resource prefix and the English
		// file name of video v1.
		assertEquals(screen.getString(R.string.server_video_url_prefix) + "v1_english.mp4",
				shadowOf((VideoView) screen.findViewById(R.id.tipbook_video)).getVideoURIString());
		AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
		// getLatestAlertDialog also finds ProgressDialogs, because ProgressDialog extends
		// AlertDialog; here the loading dialog is already showing before preparation.
		assertTrue(loading instanceof ProgressDialog && loading.isShowing());

		ShadowVideoView video = prepare(screen);
		// The latest dialog is now the hint, since preparing the player created a new dialog after
		// the loading one.
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(loading.isShowing());
		assertTrue(hint.isShowing());
		assertEquals(screen.getString(R.string.tipbook_video_donwload_dialog_text_english), shadowOf(hint).getMessage());
		// The player is held back while the hint is up; it only starts once the hint is answered.
		assertFalse(video.getCurrentVideoState() == ShadowVideoView.START);

		// The neutral button is the hint's only answer; pressing it both stores the flag and
		// starts playback.
		hint.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idleFor(10);
		assertTrue(screen.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE)
				.getBoolean("VideoDownloadDialogShown", false));
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void onceTheHintWasShownPlaybackStartsAtOnceWhenPrepared() {
		// commit() writes synchronously, so the flag is already true when the screen opens on the
		// next line and checks it.
		RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("VideoDownloadDialogShown", true).commit();
		TipbookVideoActivity screen = openVideo();
		ShadowVideoView video = prepare(screen);
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog is still the loading one, now dismissed, which shows that no hint
		// dialog was ever created.
		assertTrue(latest instanceof ProgressDialog && !latest.isShowing());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void offlineToastsAndLeavesWithoutALoadingDialog() {
		// A null active network is how the screen is made to see no connection.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		TipbookVideoActivity screen = openVideo();
		assertEquals(screen.getString(R.string.network_available_english), ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		// Null means no loading dialog was created at all, not just one that was hidden.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
