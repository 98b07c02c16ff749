/*
 * Handles taps on the free-apps row by flipping the row's arrow icon, animating the free-apps list
 * and sending a navigation-click event. Before that, it resets the reach-out row's arrow and runs
 * the same animation on the reach-out list if that list is visible. Views are looked up from the
 * activity on every tap, so its layout must hold all six ids or the casts and calls fail.
 */
package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.ui.animations.ExpandAnimation;

public class FreeAppsRowClickListener implements View.OnClickListener {
	
	Activity activity;
	
	FreeAppsRowClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		final ImageView arrow = (ImageView)activity.findViewById(R.id.more_free_apps_row_arrow);
		final View list = activity.findViewById(R.id.more_free_apps_row);
		final LinearLayout lv = (LinearLayout)activity.findViewById(R.id.more_free_apps_list);
		// The icon is chosen from the visibility before the animation starts: a visible list gets
		// the plain arrow, and a hidden one gets the down arrow.
		if (lv.getVisibility() == View.VISIBLE) {
			arrow.setImageResource(R.drawable.home_table_arrow);
		} else {
			arrow.setImageResource(R.drawable.home_table_arrow_down);
		}
		closeReachOutRow();
		final ExpandAnimation expandAnimation = new ExpandAnimation(lv,500);
		expandAnimation.setAnimationListener(new ExpandAnimationListener(list));
		lv.startAnimation(expandAnimation);	
	    AnalyticsHelper.sendEvent(activity, "sesameapps", "navclick", "apps");
	}
	
	// Close the reach out row if it's open
	void closeReachOutRow() {
		final View list = activity.findViewById(R.id.more_reach_out_row);
		final LinearLayout lv = (LinearLayout)activity.findViewById(R.id.more_reach_out_list);
		final ImageView arrow = (ImageView)activity.findViewById(R.id.more_reach_out_row_arrow);
		if (lv.getVisibility() == View.VISIBLE) {
			arrow.setImageResource(R.drawable.home_table_arrow);
			// Given 1 here, where the free-apps list above is given 500.
			final ExpandAnimation expandAnimation = new ExpandAnimation(lv,1);
			expandAnimation.setAnimationListener(new ExpandAnimationListener(list));
			lv.startAnimation(expandAnimation);
		}
	}
}
