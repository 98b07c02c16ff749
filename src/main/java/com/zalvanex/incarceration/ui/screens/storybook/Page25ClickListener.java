package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page25.Page25Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

public class Page25ClickListener implements android.view.View.OnClickListener {
	
	Activity activity;
	MultiDirectionSlidingDrawer panel;
	boolean back;
	
	public Page25ClickListener(Activity activity, MultiDirectionSlidingDrawer panel, boolean back) {
		this.activity = activity;
		this.panel = panel;
		this.back = back;
	}

	@Override
	public void onClick(View v) {
		panel.animateClose();
		panel.postDelayed(new Runnable() {
			@Override
			public void run() {
				Bundle extras = new Bundle(); 
				extras.putBoolean("back", back);
				ScreenLauncher.launchScreen(activity, Page25Activity.class, true, extras);
			}
		}, 150);
	}
}
