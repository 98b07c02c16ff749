/*
 * Hosts the tutorial screen. onCreate delegates all setup to UiInitializer. onStart sends the user
 * away with a language-specific toast when there is no network. onPause and onResume pause and
 * resume the VideoView. downloadTutorialVideo, triggered by the download button, queues the
 * current language's video with the system DownloadManager into a folder under public Downloads,
 * then hides the button.
 */
package com.zalvanex.incarceration.ui.screens.video_tutorial;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.DownloadHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

import java.io.File;

public class VideoTutorialActivity extends Activity {

	/**
	 * Assigned only in onStart when online, so the lifecycle methods null-check it.
	 */
	private VideoView video;
	private ProgressDialog dialog; 

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UiInitializer.InitializeUI(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Leaving relies on the static activity that DoneButtonListener received during onCreate.
		if(!isOnline()) {
			if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				Toast.makeText(this, getString(R.string.network_available_english), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, getString(R.string.network_available_spanish), Toast.LENGTH_LONG).show();
			}

			DoneButtonListener.launchHomeOrGoBack();
		} else {
			video = (VideoView) findViewById(R.id.video_tutorial_video);
		}		
	}

	@Override
	protected void onResume() {
		// Null when onStart found no network, in which case there is nothing to resume.
		if(video != null) {
			video.resume();

			if(!video.isPlaying() && dialog != null) {
				dialog.show();
			}
		}

		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super, so the right-slide animation replaces the default transition for
		// finishing.
		overridePendingTransition(R.anim.push_right_in ,R.anim.push_right_out);
	}

	@Override
	protected void onPause() {
		super.onPause();

		if(video != null) {
			video.pause();
		}

		if(dialog != null) {
			dialog.dismiss();
		}
	}

	static void downloadTutorialVideo(Activity activity) {

		String videoURL_eng = activity.getResources().getString(R.string.video_tutorial_url_english);
		String videoURL_spa = activity.getResources().getString(R.string.video_tutorial_url_spanish);

		//get the download file filename
		String fileName = videoURL_eng.substring(videoURL_eng.lastIndexOf('/') + 1, videoURL_eng.length());

		//make these directories if they don't exist yet
		new File(new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).
				getPath()).append("/incarceration/eng/").toString()).mkdirs();

		// mkdirs returns false when the folder already exists; the result is ignored either way.
		new File(new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).
				getPath()).append("/incarceration/esp/").toString()).mkdirs();

		DownloadManager.Request request;
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			request = new DownloadManager.Request(Uri.parse(activity.getResources().
					getString(R.string.server_video_url_prefix) + videoURL_eng));
			request.setTitle("Incarceration");
			request.setDescription("Tutorial Video");
			// The destination path is relative to the public Downloads directory.
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
					new StringBuilder("incarceration/eng/").append(fileName).toString());
		} else {
			request = new DownloadManager.Request(Uri.parse(activity.getResources().
					getString(R.string.server_video_url_prefix) + videoURL_spa));
			request.setTitle("Incarceration");
			request.setDescription("Tutorial Video");
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
					new StringBuilder("incarceration/esp/").append(fileName).toString());
		}

		DownloadManager dm = DownloadHelper.getDownloadManager(activity);

		// The returned download id is discarded. The system service carries on after this screen
		// closes, and setVideoURL later detects the pending download through DownloadHelper.
		dm.enqueue(request);

		//hide the download button
		((Button)activity.findViewById(R.id.video_tutorial_button_download)).setVisibility(View.GONE);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A network that is still connecting counts as online; no active network counts as
		// offline.
		return cm.getActiveNetworkInfo() != null 
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
}
