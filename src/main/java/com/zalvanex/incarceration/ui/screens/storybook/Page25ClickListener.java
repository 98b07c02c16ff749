/*
 * Tapping this entry in the story's page panel closes the panel and opens Page25Activity 150 ms
 * later.
 */
package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;

import com.zalvanex.incarceration.ui.screens.storybook.page25.Page25Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

public class Page25ClickListener extends PageClickListener {
	
	public Page25ClickListener(Activity activity, MultiDirectionSlidingDrawer panel, boolean back) {
		// back becomes the opened screen's "back" extra.
		super(activity, panel, back, Page25Activity.class);
	}
}
