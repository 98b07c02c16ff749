/*
 * Opens the video tutorial screen when the about screen's tutorial button is clicked, then records
 * an analytics event for that click.
 */
package com.zalvanex.incarceration.ui.screens.about;

import android.app.Activity;
import android.view.View;

import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.video_tutorial.VideoTutorialActivity;

public class ViewTutorialButtonListener implements View.OnClickListener {

	
	Activity activity;
	
	public ViewTutorialButtonListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ScreenLauncher.launchScreen(activity, VideoTutorialActivity.class, false);
		// Sent after the launch call returns, so the event is recorded only if launching did not
		// throw.
		AnalyticsHelper.sendEvent(activity, "aboutapp", "videoclick", "tutorialvideo");
	}

}
