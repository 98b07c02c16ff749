/*
 * Slides a LinearLayout up by moving its top margin into its bottom margin as the animation runs.
 * The constructor records the starting top margin, and each frame rewrites both margins on the
 * view's own layout params before requesting a new layout.
 */
package com.zalvanex.incarceration.ui.animations;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class SplashAnimation extends Animation {

	LinearLayout languageContainer;

	private LinearLayout.LayoutParams mViewLayoutParams;
	private int mMarginStart, mMarginEnd;

	public SplashAnimation(LinearLayout view) {

		languageContainer = view;

		mViewLayoutParams = (LinearLayout.LayoutParams) languageContainer
				.getLayoutParams();
		mMarginStart = mViewLayoutParams.topMargin;
		mMarginEnd = 0;
		
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);

			// Calculating the new top and bottom margins, and setting them
			mViewLayoutParams.topMargin = mMarginStart
					+ (int) ((mMarginEnd - mMarginStart) * interpolatedTime);

			// The bottom margin grows from 0 to the starting top margin while the top margin
			// shrinks to 0. For example, with a start of 100 at time 0.5, top is 100 + (int)(-50)
			// = 50 and bottom is 50; at 1.0 they are 0 and 100.
			mViewLayoutParams.bottomMargin = (int)(
					(mMarginStart) * interpolatedTime);
			
			// Invalidating the layout, making us seeing the changes we made
			languageContainer.requestLayout();

		
	}

}
