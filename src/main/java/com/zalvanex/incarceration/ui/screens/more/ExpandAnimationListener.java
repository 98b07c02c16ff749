package com.zalvanex.incarceration.ui.screens.more;

import android.view.View;
import android.view.animation.Animation;

/**
 * Keeps the header row of the animated list from taking clicks while the animation runs, so a
 * second tap can't start a competing animation.
 */
public class ExpandAnimationListener implements Animation.AnimationListener {

	View row;

	protected ExpandAnimationListener(View row) {
		this.row = row;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		row.setEnabled(false);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		row.setEnabled(true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
