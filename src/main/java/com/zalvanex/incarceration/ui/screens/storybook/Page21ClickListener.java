/*
 * Tapping this entry in the story's page panel closes the panel and opens Page21Activity 150 ms
 * later.
 */
package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;

import com.zalvanex.incarceration.ui.screens.storybook.page21.Page21Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

public class Page21ClickListener extends PageClickListener {
	
	public Page21ClickListener(Activity activity, MultiDirectionSlidingDrawer panel, boolean back) {
		// back becomes the opened screen's "back" extra.
		super(activity, panel, back, Page21Activity.class);
	}
}
