package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.zalvanex.incarceration.tools.ScreenLauncher;

/*
 * SwipeGestureDetector listens to see if the user swipes left/right on the page to move to the next page.
 */
public class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
	private Activity activity;
	private Class<?> leftDestination;
	private Class<?> rightDestination;
	
    final int SWIPE_MIN_DISTANCE;
    final int SWIPE_MAX_OFF_PATH;
    final int SWIPE_THRESHOLD_VELOCITY;
    
    // Activity      activity = activity to check swipe against
    // Class<?>      leftDestination = Class to launch when swiping to the left - null if swiping left is not possible
    // Class<?>      rightDestination = Class to launch when swiping to the right - null if swiping right is not possible
    public SwipeGestureDetector(Activity activity, Class<?> leftDestination, Class<?> rightDestination) {
    	this.activity = activity;
    	this.leftDestination = leftDestination;
    	this.rightDestination = rightDestination;
    	
    	final ViewConfiguration vc = ViewConfiguration.get(activity);
    	// Touch slop and minimum fling velocity come scaled for screen density, so these two
    	// thresholds behave alike on different devices.
    	this.SWIPE_MIN_DISTANCE = vc.getScaledTouchSlop();
    	// A fixed 250 pixels, not density-scaled, so the allowed vertical drift varies with screen
    	// density.
    	this.SWIPE_MAX_OFF_PATH = 250;
    	this.SWIPE_THRESHOLD_VELOCITY = vc.getScaledMinimumFlingVelocity();
    }
    
    /**
     * Returning true from onDown is what lets the detector go on to report onFling for this
     * gesture.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }    
    
    /**
     * A finger moving right to left (start X greater than end X) opens rightDestination, the
     * opposite opens leftDestination; each needs more X travel than touch slop and more X speed
     * than the fling minimum.
     */
    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
            final float velocityY) {
    	// If the gesture was not off path
    	if (Math.abs(e1.getY() - e2.getY()) <= SWIPE_MAX_OFF_PATH) {
    		// Check for right to left swipe
	        if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
	                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	        	// If the right destination is valid
	        	if (rightDestination != null) {
	        		// Show transition to the right
		        	Bundle extras = new Bundle();
					// The "back" extra records which way the move went: false here, true for a
					// leftward move.
					extras.putBoolean("back", false);
					ScreenLauncher.launchScreen(this.activity, rightDestination, true, extras);	        		
	        	}
	        }
	        // Check for left to right swipe
	        else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
	                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	        	// If the left destination is valid
	        	if (leftDestination != null) {
	        		// Show the transition to the left	        		
		        	Bundle extras = new Bundle();
					extras.putBoolean("back", true);
					ScreenLauncher.launchScreen(this.activity, leftDestination, true, extras);
	        	}
	        }
    	}
        // Always false, even after a screen was launched.
        return false;
    }
}
