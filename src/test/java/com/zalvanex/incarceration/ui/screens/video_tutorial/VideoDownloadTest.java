/*
 * Robolectric tests that save a video for offline use from the tutorial and tip-book video
 * screens, then check what those screens do once the download is pending, has failed or has
 * finished. Each download is enqueued with the shadowed DownloadManager. finish then completes it
 * the way the device would: it sets the request's status, broadcasts the completion and idles the
 * main looper. The shared fields give every test the same application, download manager, target
 * folder and server URL prefix, and laterLaunch runs before each test.
 */
package com.zalvanex.incarceration.ui.screens.video_tutorial;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.AppTestCase;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.screens.about.AboutActivity;
import com.zalvanex.incarceration.ui.screens.tipbook_video.TipbookVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saving a video for offline use, from the tutorial and the tip-book video screens. */
public class VideoDownloadTest extends AppTestCase {

	final Context app = RuntimeEnvironment.getApplication();
	final DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
	/**
	 * Downloads land in per-language subfolders of this folder: "eng" for English and "esp" for
	 * Spanish.
	 */
	final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "incarceration");
	final String server = app.getString(R.string.server_video_url_prefix);

	@Before
	public void laterLaunch() {
		// Clearing the flag makes each screen act as on a later launch, which is when the tutorial
		// offers its download button. commit writes synchronously, so the flag is stored before
		// any activity is built.
		app.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("FirstTimeAppLaunch", false).commit();
	}

	VideoTutorialActivity tutorial() {
		return Robolectric.buildActivity(VideoTutorialActivity.class,
				new Intent(app, VideoTutorialActivity.class)).setup().get();
	}

	/** The device finishing download id with status, as DownloadManager tells the app. */
	void finish(long id, int status) {
		// The status goes on the shadow of the request the app enqueued, so the app's completion
		// handling can read it when the broadcast arrives.
		shadowOf(shadowOf(downloads).getRequest(id)).setStatus(status);
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		// Idling the main looper delivers the broadcast to the app before the caller asserts
		// anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void downloadFromTheTutorialIsRenamedWhenCompleteThenPlayedFromTheLocalCopy() throws Exception {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.about_view_tutorial_button).performClick();
		Intent toTutorial = shadowOf(about).getNextStartedActivity();
		// The About button logs an analytics event, which the Tracker records under the tag
		// "Analytics".
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("tutorialvideo"));
		VideoTutorialActivity tutorial = Robolectric.buildActivity(VideoTutorialActivity.class, toTutorial).setup().get();
		View button = tutorial.findViewById(R.id.video_tutorial_button_download);
		assertEquals(View.VISIBLE, button.getVisibility());

		button.performClick();
		assertEquals(View.GONE, button.getVisibility());
		// The English download still leaves an "esp" directory behind.
		assertTrue(new File(folder, "esp").isDirectory());
		Cursor row = downloads.query(new DownloadManager.Query());
		assertEquals(1, row.getCount());
		row.moveToFirst();
		assertEquals(server + "tutorial_english.mp4", row.getString(row.getColumnIndex(DownloadManager.COLUMN_URI)));
		File file = new File(folder, "eng/tutorial_english.mp4");
		assertEquals(Uri.fromFile(file).toString(), row.getString(row.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));

		// The completed file must exist before finish so there is a file to rename. A successful
		// finish then moves eng/tutorial_english.mp4 to eng/tutorial_english.mp4_downloaded.
		assertTrue(file.createNewFile());
		finish(row.getLong(row.getColumnIndex(DownloadManager.COLUMN_ID)), DownloadManager.STATUS_SUCCESSFUL);
		File copy = new File(folder, "eng/tutorial_english.mp4_downloaded");
		assertTrue(copy.isFile());
		assertFalse(file.exists());

		// Reopening with the same intent plays the renamed local path and keeps the button hidden.
		tutorial = Robolectric.buildActivity(VideoTutorialActivity.class, toTutorial).setup().get();
		assertEquals(copy.getPath(), shadowOf((VideoView) tutorial.findViewById(R.id.video_tutorial_video)).getVideoPath());
		assertEquals(View.GONE, tutorial.findViewById(R.id.video_tutorial_button_download).getVisibility());
		tutorial.findViewById(R.id.video_tutorial_button_done).performClick();
		// On a later launch, Done finishes the screen without opening another one.
		assertTrue(tutorial.isFinishing());
		assertNull(shadowOf(tutorial).getNextStartedActivity());
	}

	@Test
	public void pendingSpanishDownloadsHideTheButtonOnBothScreensWhileTheyStream() {
		LanguageHelper.setLanguage(app, Constants.LANG_SPANISH);
		// as the tip book opens its video screen for v1
		Intent toTipbookVideo = new Intent(app, TipbookVideoActivity.class)
				.putExtra("englishVideoURL", "v1_english.mp4").putExtra("spanishVideoURL", "v1_spanish.mp4");
		TipbookVideoActivity tipbookVideo = Robolectric.buildActivity(TipbookVideoActivity.class, toTipbookVideo).setup().get();
		tipbookVideo.findViewById(R.id.tipbook_button_download).performClick();
		assertEquals(View.GONE, tipbookVideo.findViewById(R.id.tipbook_button_download).getVisibility());
		// The request for Spanish fetches v1_spanish.mp4 but is saved as esp/v1_english.mp4, so
		// the local file takes the English name inside the Spanish folder.
		DownloadManager.Request request = shadowOf(downloads).getRequest(0); // the host numbers downloads from 0
		assertEquals(server + "v1_spanish.mp4", shadowOf(request).getUri().toString());
		assertEquals(Uri.fromFile(new File(folder, "esp/v1_english.mp4")), shadowOf(request).getDestination());
		// This enqueues a second download, so both screens now have pending downloads.
		tutorial().findViewById(R.id.video_tutorial_button_download).performClick();

		// next visits, both downloads still running
		tipbookVideo = Robolectric.buildActivity(TipbookVideoActivity.class, toTipbookVideo).setup().get();
		// While a download is pending, the button stays hidden and the video still streams from
		// the server, because no _downloaded file exists yet.
		assertEquals(View.GONE, tipbookVideo.findViewById(R.id.tipbook_button_download).getVisibility());
		assertEquals(server + "v1_spanish.mp4",
				shadowOf((VideoView) tipbookVideo.findViewById(R.id.tipbook_video)).getVideoURIString());
		VideoTutorialActivity tutorial = tutorial();
		assertEquals(View.GONE, tutorial.findViewById(R.id.video_tutorial_button_download).getVisibility());
		assertEquals(server + "tutorial_spanish.mp4",
				shadowOf((VideoView) tutorial.findViewById(R.id.video_tutorial_video)).getVideoURIString());
	}

	@Test
	public void aFailedDownloadOrAnotherAppsDownloadRenamesNothing() throws Exception {
		tutorial().findViewById(R.id.video_tutorial_button_download).performClick();
		File file = new File(folder, "eng/tutorial_english.mp4");
		assertTrue(file.createNewFile());
		// A download that ends with STATUS_FAILED leaves the file under its original name.
		finish(0, DownloadManager.STATUS_FAILED); // the host numbers downloads from 0
		assertTrue(file.isFile());

		// another app's file of the same name, finished while the app's own is still running
		finish(downloads.enqueue(new DownloadManager.Request(Uri.parse("http://other.example/tutorial_english.mp4"))
				.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "tutorial_english.mp4")),
				DownloadManager.STATUS_SUCCESSFUL);
		// The second request gets an id the app did not enqueue, so its successful completion
		// renames nothing.
		assertTrue(file.isFile());
		assertFalse(new File(folder, "eng/tutorial_english.mp4_downloaded").exists());
	}
}
