/*
 * Click handler that passes the held activity to TipbookVideoActivity's static download routine,
 * which queues the video and hides the download button.
 */
package com.zalvanex.incarceration.ui.screens.tipbook_video;

import android.app.Activity;
import android.view.View;

public class DownloadButtonListener implements View.OnClickListener {

	Activity activity;
	
	public DownloadButtonListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		TipbookVideoActivity.downloadTipbookVideo(activity);

	}

}
