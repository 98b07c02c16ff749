package com.zalvanex.incarceration.ui.widgets.jazzyviewpager;

import java.util.HashMap;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * A ViewPager whose pages flip like a card while paging. The adapter hands it each page's object
 * (a fragment or a view) through setObjectForPosition, which is how the pages are found.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		TurdyFlip
	}

	private TransitionEffect mEffect;
	private HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context) {
		super(context);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		mEffect = effect;
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	@Override
	protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mEffect == TransitionEffect.TurdyFlip) {
			if (positionOffset == 0) {
				// Settled on a page: every page is shown flat in its own place again.
				for (Object obj : mObjs.values())
					resetPage(findViewFromObject(obj));
			} else {
				flipPages(findViewFromObject(mObjs.get(position)),
						findViewFromObject(mObjs.get(position + 1)), positionOffset, positionOffsetPixels);
			}
		}
		// ViewPager checks that subclasses call through.
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	/**
	 * Both pages are held in the middle of the pager and turned about their vertical axis: over the
	 * first half of the scroll the left page turns from 0 to -90 degrees, over the second half the
	 * right page turns from 90 to 0 degrees. A page turned past 90 degrees is hidden.
	 */
	private void flipPages(View left, View right, float offset, int offsetPixels) {
		if (left != null) {
			ViewHelper.setPivotX(left, left.getWidth() * 0.5f);
			ViewHelper.setPivotY(left, left.getHeight() * 0.5f);
			ViewHelper.setTranslationX(left, offsetPixels);
			ViewHelper.setRotationY(left, -180f * offset);
			ViewHelper.setAlpha(left, offset > 0.5f ? 0f : 1f);
		}
		if (right != null) {
			ViewHelper.setPivotX(right, right.getWidth() * 0.5f);
			ViewHelper.setPivotY(right, right.getHeight() * 0.5f);
			ViewHelper.setTranslationX(right, offsetPixels - getWidth() - getPageMargin());
			ViewHelper.setRotationY(right, 180f * (1 - offset));
			ViewHelper.setAlpha(right, offset > 0.5f ? 1f : 0f);
		}
	}

	private void resetPage(View view) {
		if (view == null)
			return;
		ViewHelper.setTranslationX(view, 0);
		ViewHelper.setRotationY(view, 0);
		ViewHelper.setAlpha(view, 1f);
	}

	private View findViewFromObject(Object obj) {
		if (obj instanceof Fragment)
			return ((Fragment) obj).getView();
		if (obj instanceof View)
			return (View) obj;
		return null;
	}
}
