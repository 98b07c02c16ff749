/*
 * Opens the tipbook video screen when a video thumbnail is tapped, first reporting the click
 * through TipbookAnalyticsSender.sendVideoClick, then passing both URLs given at construction in a
 * Bundle.
 */
package com.zalvanex.incarceration.ui.screens.tipbook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.tipbook_video.TipbookVideoActivity;

public class VideoThumbClickListener implements View.OnClickListener {
	String spanishVideoURL;
	String englishVideoURL;
	Activity activity;

	public VideoThumbClickListener(Activity activity,String englishURL, String spanishURL){
		this.spanishVideoURL=spanishURL;
		this.englishVideoURL=englishURL;
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		// Sent before launching, while the tipbook pager is still current.
		TipbookAnalyticsSender.sendVideoClick(activity);

		Bundle params = new Bundle();
		params.putString("englishVideoURL", englishVideoURL);
		params.putString("spanishVideoURL", spanishVideoURL);

		ScreenLauncher.launchScreen(activity, TipbookVideoActivity.class, false, params);
	}
}
