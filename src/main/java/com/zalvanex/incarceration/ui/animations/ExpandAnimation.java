package com.zalvanex.incarceration.ui.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Opens or closes a list of height H. A closed list is GONE with a bottom margin of -H, so it
 * takes no net space. A VISIBLE view collapses: its bottom margin goes from its current value to
 * -H (its laid-out height) and it is GONE at the end. A GONE view expands: it is VISIBLE at
 * once and its bottom margin goes from its current value to 0. The height is left alone.
 */
public class ExpandAnimation extends Animation {

	private View mAnimatedView;
	private LinearLayout.LayoutParams mViewLayoutParams;
	private int mMarginStart, mMarginEnd;
	private boolean mCollapse;

	public ExpandAnimation(View view, int duration) {
		setDuration(duration);
		mAnimatedView = view;
		// The view's layout params must be LinearLayout.LayoutParams or the cast fails.
		mViewLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

		mCollapse = (view.getVisibility() == View.VISIBLE);
		mMarginStart = mViewLayoutParams.bottomMargin;
		// A visible list has been laid out, so its own height is the target; its layout height may
		// be WRAP_CONTENT (the more screen sets that on an open list after a language change).
		mMarginEnd = mCollapse ? -view.getHeight() : 0;

		if (!mCollapse)
			view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);

		mViewLayoutParams.bottomMargin = mMarginStart
				+ (int) ((mMarginEnd - mMarginStart) * interpolatedTime);

		if (mCollapse && interpolatedTime >= 1f)
			mAnimatedView.setVisibility(View.GONE);

		mAnimatedView.requestLayout();
	}
}
