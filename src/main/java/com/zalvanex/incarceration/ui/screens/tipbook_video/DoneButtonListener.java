/*
 * Click handler that turns a tap into a back press on the held activity, so done acts like the
 * back key.
 */
package com.zalvanex.incarceration.ui.screens.tipbook_video;

import android.app.Activity;
import android.view.View;

public class DoneButtonListener implements View.OnClickListener {

	Activity activity;

	public DoneButtonListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
