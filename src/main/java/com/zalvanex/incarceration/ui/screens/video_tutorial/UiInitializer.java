/*
 * Builds the video tutorial screen and starts playback. InitializeUI runs a fixed sequence of
 * steps. The video source is a downloaded local file when one exists, otherwise a server URL,
 * chosen by the current language. A progress dialog covers loading. Playback errors show a toast
 * and leave the screen through DoneButtonListener.launchHomeOrGoBack.
 */
package com.zalvanex.incarceration.ui.screens.video_tutorial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.CustomMediaController;
import com.zalvanex.incarceration.tools.DownloadHelper;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

import java.io.File;

public class UiInitializer {

	/**
	 * Order matters: the layout must be set before any findViewById. setClickListeners must run
	 * before playVideo, because constructing DoneButtonListener fills the static activity and flag
	 * that the error listener relies on. setVideoURL must set a source before playVideo calls
	 * start.
	 */
	static void InitializeUI(Activity activity) {
		setActivityTransitionAnimation(activity);
        setLayout(activity);
        setStrings(activity);
        setFonts(activity);
        setClickListeners(activity);
        setVideoURL(activity);
        playVideo(activity);
	}

	/**
	 * Listeners are registered before start, so whichever asynchronous outcome of preparation
	 * comes first (error or ready) dismisses the dialog.
	 */
	private static void playVideo(final Activity activity) {
		final VideoView video = (VideoView) activity.findViewById(R.id.video_tutorial_video); 

		String message = null;
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			message = activity.getResources().getString(R.string.loading_english);
		} else {
			message = activity.getResources().getString(R.string.loading_spanish);
		}
		
		// Indeterminate and cancelable, so the user can dismiss it while the stream is still
		// preparing.
		final ProgressDialog dialog = ProgressDialog.show(activity, null, message, true);
		dialog.setCancelable(true);
		
		video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				dialog.dismiss();
				
				if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
					Toast.makeText(activity, activity.getString(R.string.network_error_english), Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(activity, activity.getString(R.string.network_error_spanish), Toast.LENGTH_LONG).show();
				}

				DoneButtonListener.launchHomeOrGoBack();
				return true; //do not show the android default error message
			}
		});
		
		// Fires once the source is ready. start is called again here because the earlier call may
		// have happened before preparation.
		video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				dialog.dismiss();
				video.start();

				//hack for the mediacontroller to dissapear
				video.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
						SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN, 0, 0, 0));
				
			}
		});

		//set a custom mediacontroller and then start video
		MediaController mc = new CustomMediaController(activity, activity.findViewById(R.id.mediacontroller_anchor_view));
		video.setMediaController(mc);
		// VideoView keeps this request until the source is prepared.
		video.start();
	}

	static void setActivityTransitionAnimation(Activity activity) {
		activity.overridePendingTransition(R.anim.push_left_in ,R.anim.push_left_out);
	}

	static void setLayout(Activity activity) {
		activity.setContentView(R.layout.video_tutorial_screen);
	}

	/**
	 * Any language other than English gets the Spanish labels.
	 */
	static void setStrings(Activity activity) {
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			((TextView) activity.findViewById(R.id.video_tutorial_button_done)).setText(R.string.done_button_text_english);
			((TextView) activity.findViewById(R.id.video_tutorial_button_download)).setText(R.string.download_button_text_english);
		} else {
			((TextView) activity.findViewById(R.id.video_tutorial_button_done)).setText(R.string.done_button_text_spanish);
			((TextView) activity.findViewById(R.id.video_tutorial_button_download)).setText(R.string.download_button_text_spanish);
		}

	}

	/**
	 * One typeface is loaded and shared by both buttons.
	 */
	static void setFonts(Activity activity) {
		Typeface titleFont = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");

		((TextView) activity.findViewById(R.id.video_tutorial_button_done)).setTypeface(titleFont);
		((TextView) activity.findViewById(R.id.video_tutorial_button_download)).setTypeface(titleFont);
	}

	static void setVideoURL(Activity activity) {
		VideoView video = (VideoView) activity.findViewById(R.id.video_tutorial_video); 

		String videoURL;
		String videoURL_eng = activity.getResources().getString(R.string.video_tutorial_url_english);
		String videoURL_spa = activity.getResources().getString(R.string.video_tutorial_url_spanish);
		// The file name is the text after the last '/' of the English URL, plus a suffix. For
		// example, "videos/intro.mp4" gives "intro.mp4_downloaded". With no '/', lastIndexOf gives
		// -1, so the whole string is used. The same name is checked in both language folders.
		String fileName = videoURL_eng.substring(videoURL_eng.lastIndexOf('/') + 1, videoURL_eng.length()) + "_downloaded";

		// isFile is false when the path is missing or is a directory.
		boolean fileEng = new File(new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).
				getPath()).append("/incarceration/eng/").append(fileName).toString()).isFile();
		boolean fileSpa = new File(new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).
				getPath()).append("/incarceration/esp/").append(fileName).toString()).isFile();

		//if its the first time the app launches 
		SharedPreferences settings = activity.getSharedPreferences("com.talnetix.incarceration", Context.MODE_PRIVATE);
		boolean firstLaunch = settings.getBoolean("FirstTimeAppLaunch", true);
		// The download button is hidden on first launch, whatever the file checks below find.
		if(firstLaunch) {
			//make the download button gone
			activity.findViewById(R.id.video_tutorial_button_download).setVisibility(View.GONE);
		} 
		
		// A local copy takes priority and hides the download button. Otherwise the video streams
		// from the server prefix joined with the relative URL. In that case the button is hidden
		// if a download is already pending.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			if(fileEng) {
				video.setVideoPath(new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).
						getPath()).append("/incarceration/eng/").append(fileName).toString());
				activity.findViewById(R.id.video_tutorial_button_download).setVisibility(View.GONE);
			} else {
				if(DownloadHelper.isDownloadPending(activity, videoURL_eng)) {
					activity.findViewById(R.id.video_tutorial_button_download).setVisibility(View.GONE);
				}
				videoURL = activity.getResources().getString(R.string.server_video_url_prefix) + videoURL_eng;
				video.setVideoURI(Uri.parse(videoURL));
			}
		} else {
			// Same choice for non-English languages, using the esp folder and streaming the
			// Spanish URL.
			if(fileSpa) {
				video.setVideoPath(new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).
						getPath()).append("/incarceration/esp/").append(fileName).toString());
				activity.findViewById(R.id.video_tutorial_button_download).setVisibility(View.GONE);
			} else {
				if(DownloadHelper.isDownloadPending(activity, videoURL_eng)) {
					activity.findViewById(R.id.video_tutorial_button_download).setVisibility(View.GONE);
				}
				videoURL = activity.getResources().getString(R.string.server_video_url_prefix) + videoURL_spa;
				video.setVideoURI(Uri.parse(videoURL));
			}
		}
	}

	/**
	 * DoneButtonListener's constructor also reads the first-launch preference, so that value is
	 * cached here at screen creation.
	 */
	static void setClickListeners(Activity activity) {
		activity.findViewById(R.id.video_tutorial_button_done).setOnClickListener(new DoneButtonListener(activity));
		activity.findViewById(R.id.video_tutorial_button_download).setOnClickListener(new DownloadButtonListener(activity));
	}
}
