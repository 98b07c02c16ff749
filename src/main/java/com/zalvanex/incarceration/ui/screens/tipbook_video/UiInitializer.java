/*
 * Sets up the tip video screen in a fixed order: entry animation, layout, button labels by
 * language, a bundled font on both buttons, click listeners, then the video source. The layout
 * must be set first, because every later step looks up views by id within it. setVideoURL plays a
 * local file from Downloads/incarceration/eng or esp when one exists, and otherwise streams from
 * the server prefix plus the intent's URL. It hides the download button when a local file exists
 * or a download is pending.
 */
package com.zalvanex.incarceration.ui.screens.tipbook_video;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.DownloadHelper;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

import java.io.File;

public class UiInitializer {

	static void InitializeUI(Activity activity) {
		setActivityTransitionAnimation(activity);
		setLayout(activity);
		setStrings(activity);
		setFonts(activity);
		setClickListeners(activity);
		setVideoURL(activity);
	}

	static void setActivityTransitionAnimation(Activity activity) {
		// Sets the transition into this screen; TipbookVideoActivity.onBackPressed applies the
		// push_right pair when leaving.
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	static void setLayout(Activity activity) {
		activity.setContentView(R.layout.tipbook_video_screen);
	}

	static void setStrings(Activity activity) {
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			((TextView) activity.findViewById(R.id.tipbook_button_done))
					.setText(R.string.done_button_text_english);
			((TextView) activity.findViewById(R.id.tipbook_button_download))
					.setText(R.string.download_button_text_english);
		} else {
			((TextView) activity.findViewById(R.id.tipbook_button_done))
					.setText(R.string.done_button_text_spanish);
			((TextView) activity.findViewById(R.id.tipbook_button_download))
					.setText(R.string.download_button_text_spanish);
		}
	}

	static void setFonts(Activity activity) {
		Typeface font = FontsHelper.inflateFont(activity,
				"fonts/vagroundedstdbold.ttf");
		((TextView) activity.findViewById(R.id.tipbook_button_done))
				.setTypeface(font);
		((TextView) activity.findViewById(R.id.tipbook_button_download))
				.setTypeface(font);
	}

	/**
	 * Both URL extras are read, and the English one is dereferenced whatever the language, so it
	 * must be present.
	 */
	static void setVideoURL(Activity activity) {
		VideoView video = (VideoView) activity.findViewById(R.id.tipbook_video);
		String englishVideoURL = activity.getIntent().getStringExtra(
				"englishVideoURL");
		String spanishVideoURL = activity.getIntent().getStringExtra(
				"spanishVideoURL");

		// The expected local name is the last path segment of the English URL plus '_downloaded';
		// for example, 'v/tip1.mp4' gives 'tip1.mp4_downloaded'.
		String fileName = englishVideoURL.substring(
				englishVideoURL.lastIndexOf('/') + 1, englishVideoURL.length())
				+ "_downloaded";

		boolean downloadedEnglishVideoExists = (new File(
				Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS).getPath()
						+ "/incarceration/eng/" + fileName)).isFile();
		boolean downloadedSpanishVideoExists = (new File(
				Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS).getPath()
						+ "/incarceration/esp/" + fileName)).isFile();
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			if (downloadedEnglishVideoExists) {
				video.setVideoPath(Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS).getPath()
						+ "/incarceration/eng/" + fileName);
				activity.findViewById(R.id.tipbook_button_download)
						.setVisibility(View.GONE);
			} else {
				// A download still in progress for this URL also hides the button, while the video
				// streams in the meantime.
				if (DownloadHelper.isDownloadPending(
						activity, englishVideoURL))
					activity.findViewById(
							R.id.tipbook_button_download)
							.setVisibility(View.GONE);
				video.setVideoURI(Uri.parse(activity.getResources().getString(
						R.string.server_video_url_prefix)
						+ englishVideoURL));
			}
		} else {
			if (downloadedSpanishVideoExists) {
				video.setVideoPath(Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS).getPath()
						+ "/incarceration/esp/" + fileName);
				activity.findViewById(R.id.tipbook_button_download)
						.setVisibility(View.GONE);
			} else {
				// As in the English branch, the pending check is keyed on the English URL.
				if (DownloadHelper.isDownloadPending(
						activity, englishVideoURL))
					activity.findViewById(
							R.id.tipbook_button_download)
							.setVisibility(View.GONE);
				video.setVideoURI(Uri.parse(activity.getResources().getString(
						R.string.server_video_url_prefix)
						+ spanishVideoURL));
			}
		}
	}

	/**
	 * Each listener holds the activity: done goes back, and download queues the video and hides
	 * its own button.
	 */
	static void setClickListeners(Activity activity) {
		activity.findViewById(R.id.tipbook_button_done).setOnClickListener(
				new DoneButtonListener(activity));
		activity.findViewById(R.id.tipbook_button_download)
				.setOnClickListener(new DownloadButtonListener(activity));
	}

}
