/*
 * Tapping this entry in the story's page panel closes the panel and opens Page2Activity 150 ms
 * later.
 */
package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;

import com.zalvanex.incarceration.ui.screens.storybook.page2.Page2Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

public class Page2ClickListener extends PageClickListener {
	
	public Page2ClickListener(Activity activity, MultiDirectionSlidingDrawer panel, boolean back) {
		// back becomes the opened screen's "back" extra.
		super(activity, panel, back, Page2Activity.class);
	}
}
