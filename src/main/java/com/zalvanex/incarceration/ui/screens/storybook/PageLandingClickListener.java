/*
 * Tapping the landing entry in the story's page panel closes the panel and opens LandingActivity
 * 150 ms later.
 */
package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;

import com.zalvanex.incarceration.ui.screens.storybook.landing.LandingActivity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

public class PageLandingClickListener extends PageClickListener {
	
	public PageLandingClickListener(Activity activity, MultiDirectionSlidingDrawer panel, boolean back) {
		// back becomes the opened screen's "back" extra.
		super(activity, panel, back, LandingActivity.class);
	}
}
