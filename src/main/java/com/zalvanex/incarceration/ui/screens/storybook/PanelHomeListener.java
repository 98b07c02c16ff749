package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;
import android.view.View;

/*
 * PanelHomeListener listens for the Home button in the panel to be selected.
 */
public class PanelHomeListener implements View.OnClickListener {

	Activity activity;
	
	public PanelHomeListener(Activity activity) {
		this.activity = activity;
	}
	
  	/**
  	 * Home behaves exactly like the Back key, so the activity's own back handling decides where
  	 * the user ends up.
  	 */
  	public void onClick(View v) {
  		this.activity.onBackPressed();
  	}
}
