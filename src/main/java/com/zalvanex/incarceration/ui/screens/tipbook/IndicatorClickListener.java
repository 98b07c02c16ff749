/*
 * Click handler for one page-indicator dot: it moves the pager to the dot's fixed position and
 * passes true to ask for an animated scroll.
 */
package com.zalvanex.incarceration.ui.screens.tipbook;

import android.view.View;

import com.zalvanex.incarceration.ui.widgets.jazzyviewpager.JazzyViewPager;

public class IndicatorClickListener implements View.OnClickListener {

	
	int pos;
	JazzyViewPager mPager;
	public IndicatorClickListener(JazzyViewPager mPager, int pos){
		this.pos = pos;
		this.mPager = mPager;
	}
	
	@Override
	public void onClick(View v) {
		mPager.setCurrentItem(pos, true);
	}

}
