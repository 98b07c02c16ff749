/*
 * Tapping this entry in the story's page panel closes the panel and opens Page23Activity 150 ms
 * later.
 */
package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;

import com.zalvanex.incarceration.ui.screens.storybook.page23.Page23Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

public class Page23ClickListener extends PageClickListener {
	
	public Page23ClickListener(Activity activity, MultiDirectionSlidingDrawer panel, boolean back) {
		// back becomes the opened screen's "back" extra.
		super(activity, panel, back, Page23Activity.class);
	}
}
