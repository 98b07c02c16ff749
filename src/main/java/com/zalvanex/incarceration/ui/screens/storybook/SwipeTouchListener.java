package com.zalvanex.incarceration.ui.screens.storybook;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/*
 * SwipeTouchListener hands every touch on the page to the gesture detector, so swipes can change pages.
 */
public class SwipeTouchListener implements View.OnTouchListener {
	
	GestureDetector gestureDetector;
	
	public SwipeTouchListener(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
