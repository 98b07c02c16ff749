/*
 * Tapping the photo entry in the story's page panel closes the panel and opens PhotoActivity 150
 * ms later.
 */
package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;

import com.zalvanex.incarceration.ui.screens.storybook.photo.PhotoActivity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

public class PagePhotoClickListener extends PageClickListener {
	
	public PagePhotoClickListener(Activity activity, MultiDirectionSlidingDrawer panel, boolean back) {
		// back becomes the opened screen's "back" extra.
		super(activity, panel, back, PhotoActivity.class);
	}
}
