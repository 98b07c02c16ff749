/*
 * Forwards a tap to VideoTutorialActivity.downloadTutorialVideo using the activity it was given
 * when constructed.
 */
package com.zalvanex.incarceration.ui.screens.video_tutorial;

import android.app.Activity;
import android.view.View;

public class DownloadButtonListener implements View.OnClickListener {

	Activity activity;
	
	public DownloadButtonListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		VideoTutorialActivity.downloadTutorialVideo(activity);
	}
}
