/*
 * Expands or collapses the Reach Out list on the More screen when its row is tapped. It flips the
 * row's arrow icon, collapses the Free Apps list if that list is open, then runs an
 * ExpandAnimation on the Reach Out list and logs an analytics event. Views are looked up on the
 * activity at tap time, so the more_screen layout must already be set.
 */
package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.ui.animations.ExpandAnimation;

public class ReachOutRowClickListener implements View.OnClickListener{

	Activity activity;
		
	ReachOutRowClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		View moreReachOutRow = activity.findViewById(R.id.more_reach_out_row);
        LinearLayout lv = (LinearLayout) activity.findViewById(R.id.more_reach_out_list);
        ImageView arrow = (ImageView)activity.findViewById(R.id.more_reach_out_row_arrow);
        
        //change arrow
		if (lv.getVisibility() == View.VISIBLE) {
        	arrow.setImageResource(R.drawable.home_table_arrow);		
		} else {
			arrow.setImageResource(R.drawable.home_table_arrow_down);			
		}

		//close other expand boxes
		closeFreeAppsRow();
		
		//expand this box
		ExpandAnimation expandAnimation = new ExpandAnimation(lv, 500);
		expandAnimation.setAnimationListener(new ExpandAnimationListener(moreReachOutRow));

        lv.startAnimation(expandAnimation);
		//analytics
		AnalyticsHelper.sendEvent(activity, "reachout", "navclick", "reachout");	

	}
	
	/**
	 * Keeps at most one of the two lists open. It acts only when the Free Apps list is visible,
	 * resetting its arrow and animating it closed; an already hidden list and its arrow are left
	 * unchanged.
	 */
	void closeFreeAppsRow() {
        View moreFreeAppsRow = activity.findViewById(R.id.more_free_apps_row);
        LinearLayout lv = (LinearLayout) activity.findViewById(R.id.more_free_apps_list);
        ImageView arrow = (ImageView)activity.findViewById(R.id.more_free_apps_row_arrow);

		if (lv.getVisibility() == View.VISIBLE) {
			arrow.setImageResource(R.drawable.home_table_arrow);		
			
			//collapse the free apps box
			ExpandAnimation expandAnimation = new ExpandAnimation(lv, 1);
			expandAnimation.setAnimationListener(new ExpandAnimationListener(moreFreeAppsRow));

	        lv.startAnimation(expandAnimation);
		}

	}

}
