/*
 * Toggles the question list under the parents row. It plays a selection sound, points the row
 * arrow by the list's current visibility, runs an ExpandAnimation on the list with an
 * ExpandAnimationListener given the title row, and logs a parents navigation event.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.ui.animations.ExpandAnimation;

public class ParentRowClickListener implements View.OnClickListener {

	Activity activity;
	
	ParentRowClickListener(Activity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MediaPlayer player = MediaPlayer.create(activity, R.raw.bucketselection);
		// Releasing on completion frees the player that was created for this one click; every
		// click makes a new one.
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
		
		View titleBoxView = activity.findViewById(R.id.home_parents_row);
		final ListView lv = (ListView)activity.findViewById(R.id.home_question_list_view);					
		ImageView arrow = (ImageView)activity.findViewById(R.id.home_parents_row_arrow);
				
		// Visibility is read before the animation starts. A visible list is about to close, so it
		// gets the plain arrow, and a hidden one gets the down arrow.
		if(lv.getVisibility() == View.VISIBLE)
			arrow.setImageResource(R.drawable.home_table_arrow);
		else
			arrow.setImageResource(R.drawable.home_table_arrow_down);
		
		ExpandAnimation expandAnimation = new ExpandAnimation(lv, 500);
		expandAnimation.setAnimationListener(new ExpandAnimationListener(titleBoxView));
		lv.startAnimation(expandAnimation);

		AnalyticsHelper.sendEvent(activity, "homemenu", "navclick", "parents");
	}
}
