package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * A page in the story's page panel: closes the panel, then opens its screen with the "back" extra.
 * Each page listener that extends it names the screen it opens.
 */
public class PageClickListener implements android.view.View.OnClickListener {
	
	Activity activity;
	MultiDirectionSlidingDrawer panel;
	boolean back;
	Class<? extends Activity> page;
	
	public PageClickListener(Activity activity, MultiDirectionSlidingDrawer panel, boolean back, Class<? extends Activity> page) {
		this.activity = activity;
		this.panel = panel;
		this.back = back;
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		panel.animateClose();
		panel.postDelayed(new Runnable() {
			@Override
			public void run() {
				Bundle extras = new Bundle(); 
				extras.putBoolean("back", back);
				ScreenLauncher.launchScreen(activity, page, true, extras);
			}
		}, 150);
	}
}
