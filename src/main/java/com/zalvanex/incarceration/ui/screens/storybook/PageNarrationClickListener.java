/*
 * Tapping the narration entry in the story's page panel closes the panel and opens
 * NarrationActivity 150 ms later.
 */
package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;

import com.zalvanex.incarceration.ui.screens.storybook.narration.NarrationActivity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

public class PageNarrationClickListener extends PageClickListener {
	
	public PageNarrationClickListener(Activity activity, MultiDirectionSlidingDrawer panel, boolean back) {
		// back becomes the opened screen's "back" extra.
		super(activity, panel, back, NarrationActivity.class);
	}
}
