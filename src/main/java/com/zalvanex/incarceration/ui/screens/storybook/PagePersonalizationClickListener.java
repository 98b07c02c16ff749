/*
 * Tapping the personalization entry in the story's page panel closes the panel and opens
 * PersonalizationActivity 150 ms later.
 */
package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;

import com.zalvanex.incarceration.ui.screens.storybook.personalization.PersonalizationActivity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

public class PagePersonalizationClickListener extends PageClickListener {
	
	public PagePersonalizationClickListener(Activity activity, MultiDirectionSlidingDrawer panel, boolean back) {
		// back becomes the opened screen's "back" extra, read when that screen starts.
		super(activity, panel, back, PersonalizationActivity.class);
	}
}
