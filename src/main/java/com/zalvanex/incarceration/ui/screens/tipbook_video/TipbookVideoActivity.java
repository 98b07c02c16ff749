/*
 * Plays a tip video in a VideoView, from a previously downloaded file or streamed from the server,
 * with English or Spanish text chosen by the language setting. onCreate hands layout, listeners
 * and video source to UiInitializer. onStart checks the network, shows a loading dialog and wires
 * the error and prepared callbacks. Once the player is prepared, the loading dialog closes and
 * showInstructionDialog either starts playback or first shows a one-time notice whose OK button
 * saves a flag and starts playback. onResume and onPause reuse the video and dialog fields that
 * onStart sets.
 */
package com.zalvanex.incarceration.ui.screens.tipbook_video;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.CustomMediaController;
import com.zalvanex.incarceration.tools.DownloadHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

import java.io.File;

public class TipbookVideoActivity extends Activity {

	/**
	 * Set in onStart only after the network check passes; it stays null otherwise, which onResume
	 * and onPause test for.
	 */
	private VideoView video;
	/**
	 * Loading dialog created in onStart; it is dismissed on prepare, on error and on pause, and
	 * onResume shows it again if the video is not playing.
	 */
	private ProgressDialog dialog;

	// Lifecycle methods
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiInitializer.InitializeUI(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// With no active or connecting network, the screen shows a toast and closes before
		// touching the video, so video and dialog stay null.
		if (!isOnline()) {
			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
				Toast.makeText(this,
						this.getString(R.string.network_available_english),
						Toast.LENGTH_LONG).show();
			else
				Toast.makeText(this,
						this.getString(R.string.network_available_spanish),
						Toast.LENGTH_LONG).show();
			onBackPressed();
			// Returning here keeps player listeners from being set up on a screen that is already
			// closing.
			return;
		}

		video = (VideoView) findViewById(R.id.tipbook_video);
		// show "loading" dialog
		String loadingString;
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			loadingString = getResources().getString(R.string.loading_english);
		else
			loadingString = getResources().getString(R.string.loading_spanish);
		// Indeterminate progress dialog; it is cancelable so the user can dismiss it while the
		// video buffers.
		dialog = ProgressDialog.show(this, null, loadingString, true);
		dialog.setCancelable(true);

		// On any player error the loading dialog closes, a network error toast is shown and the
		// screen is left; returning true marks the error as handled, so VideoView does not show
		// its own error dialog.
		video.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				dialog.dismiss();
				if (LanguageHelper.getLanguage(TipbookVideoActivity.this) == Constants.LANG_ENGLISH)
					Toast.makeText(
							TipbookVideoActivity.this,
							TipbookVideoActivity.this
									.getString(R.string.network_error_english),
							Toast.LENGTH_LONG).show();
				else
					Toast.makeText(
							TipbookVideoActivity.this,
							TipbookVideoActivity.this
									.getString(R.string.network_error_spanish),
							Toast.LENGTH_LONG).show();
				onBackPressed();
				return true;
			}
		});

		video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {

				dialog.dismiss();
				showInstructionDialog();

				// hack to show the play/pause button
				long thisTime = SystemClock.uptimeMillis();

				// Action 0 is ACTION_DOWN at position 0,0, ending 100 ms after now; dispatching it
				// to the VideoView makes it show the attached media controller.
				MotionEvent simulatedTap = MotionEvent.obtain(thisTime,
						(thisTime + 100), 0, 0.0f, 0.0f, 0);

				video.dispatchTouchEvent(simulatedTap);

			}

		});

		// The controller is anchored to a separate view from the layout rather than to the video
		// itself.
		CustomMediaController controller = new CustomMediaController(this,
				findViewById(R.id.mediacontroller_anchor_view));
		video.setMediaController(controller);

	}

	@Override
	protected void onResume() {
		// After onPause, the loading dialog comes back until playback is running again. video
		// stays null when onStart found no network.
		if (video != null) {
			video.resume();
			if (!video.isPlaying())
				dialog.show();
		}
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Applied after finishing, so leaving uses the push_right pair, while entry uses the
		// push_left pair set in UiInitializer.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Guarded because video stays null when onStart closed the screen for lack of network.
		if (video != null) {
			video.pause();
			dialog.dismiss();
		}
	}

	// Class Methods

	/**
	 * Show the dialog message regarding file downloads. This is only run the
	 * first time a video is played.
	 */
	void showInstructionDialog() {
		// The flag is read from a private preferences file; it is written only by the OK button
		// below, so the notice shows until the user has tapped OK once.
		boolean instructionsPlayed = getSharedPreferences(
				"com.talnetix.incarceration", Context.MODE_PRIVATE).getBoolean(
				"VideoDownloadDialogShown", false);
		if (instructionsPlayed) {
			video.start();
		} else {
			AlertDialog.Builder altDialog = new AlertDialog.Builder(this);
			altDialog.setTitle("Sesame Street");
			String ok;
			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				altDialog.setMessage(getResources().getString(
						R.string.tipbook_video_donwload_dialog_text_english));
				ok = getResources().getString(R.string.dialog_ok_english);
			} else {
				altDialog.setMessage(getResources().getString(
						R.string.tipbook_video_donwload_dialog_text_spanish));
				ok = getResources().getString(R.string.dialog_ok_spanish);
			}
			altDialog.setNeutralButton(ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					// commit writes synchronously, so the flag is saved before playback starts.
					getSharedPreferences("com.talnetix.incarceration", Context.MODE_PRIVATE)
							.edit().putBoolean("VideoDownloadDialogShown", true)
							.commit();
					video.start();
				}
			});
			// Not cancelable, so the only way forward is OK, which both saves the flag and starts
			// the video.
			altDialog.setCancelable(false);
			altDialog.show();
		}

	}

	/**
	 * Reads both URL extras from the launching intent and queues a DownloadManager request for the
	 * current language's video into Downloads/incarceration/eng or esp. The saved name always
	 * comes from the English URL; for example, 'videos/tip1.mp4' gives 'tip1.mp4' in either
	 * folder.
	 */
	static void downloadTipbookVideo(Activity activity) {

		String englishVideoURL = activity.getIntent().getStringExtra(
				"englishVideoURL");
		String spanishVideoURL = activity.getIntent().getStringExtra(
				"spanishVideoURL");

		// Takes the text after the last slash; with no slash, lastIndexOf returns -1 and the whole
		// URL is used.
		String fileName = englishVideoURL.substring(
				englishVideoURL.lastIndexOf('/') + 1, englishVideoURL.length());

		// if the target directories don't exist, create them
		(new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DOWNLOADS).getPath()
				+ "/incarceration/eng/")).mkdirs();
		(new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DOWNLOADS).getPath()
				+ "/incarceration/esp/")).mkdirs();

		DownloadManager.Request request;
		// The server prefix resource is prepended, so the extras hold paths relative to that
		// prefix.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {

			// configure and enqueue request
			request = new DownloadManager.Request(Uri.parse(activity.getResources().getString(
					R.string.server_video_url_prefix)
					+ englishVideoURL));
			request.setTitle("Incarceration");
			request.setDescription("Tipbook Video");
			request.setDestinationInExternalPublicDir(
					Environment.DIRECTORY_DOWNLOADS,
							"incarceration/eng/" + fileName);

		} else {

			// configure and enqueue request
			request = new DownloadManager.Request(Uri.parse(activity.getResources().getString(
					R.string.server_video_url_prefix)
					+ spanishVideoURL));
			request.setTitle("Incarceration");
			request.setDescription("Tipbook Video");
			request.setDestinationInExternalPublicDir(
					Environment.DIRECTORY_DOWNLOADS,
							"incarceration/esp/" + fileName);

		}

		// After queuing, the download button is hidden so the same video cannot be queued again
		// from this screen.
		DownloadManager manager = DownloadHelper
				.getDownloadManager(activity);
		manager.enqueue(request);

		Button download = (Button) activity
				.findViewById(R.id.tipbook_button_download);
		download.setVisibility(Button.GONE);

	}

	/**
	 * True only when an active network exists and is connected or connecting; a null active
	 * network counts as offline.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

}
