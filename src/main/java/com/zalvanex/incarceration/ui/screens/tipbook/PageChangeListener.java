/*
 * Builds the row of page-indicator dots and keeps it in step with the pager. The constructor needs
 * the activity layout to be set already, since it looks up the indicator_holder container and adds
 * one clickable dot per page. Selecting a page then lights that page's dot and reports an article
 * view.
 */
package com.zalvanex.incarceration.ui.screens.tipbook;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.ui.widgets.jazzyviewpager.JazzyViewPager;

public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	
	int count;
	ImageView[] indicators; 
	JazzyViewPager mPager;
	FragmentActivity activity;
    public PageChangeListener(FragmentActivity activity, int count, JazzyViewPager mPager){
    	this.activity = activity;
    	this.count = count;
    	this.mPager = mPager;
    	LinearLayout ll = (LinearLayout) activity.findViewById(R.id.indicator_holder);
    	// Sizes are in pixels: each dot is 20 wide and 22 tall with a 10 pixel gap on the left,
    	// and all dots share this one params object.
    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 22);
    	lp.setMargins(10,0,0,0);
    	indicators = new ImageView[count];
    	for(int i = 0 ; i < count ; i ++){
    		indicators[i] = new ImageView(activity);
    		indicators[i].setOnClickListener(new IndicatorClickListener(mPager, i));
    		ll.addView(indicators[i], lp);
    	}
    	// Lights the first dot before any page change happens.
    	setIndicator(0); 
    	
    }
	@Override
	public void onPageSelected(int position) {
		setIndicator(position);
		TipbookAnalyticsSender.sendArticleView(activity);
	} 
	
	/**
	 * For an index from 0 to count-1, exactly one dot is on; any other index turns all dots off.
	 */
	void setIndicator(int index){
		for(int i = 0 ; i < count ; i++){
			if(i == index){
				indicators[i].setBackgroundResource(R.drawable.indicator_on);
			}
			else{
				indicators[i].setBackgroundResource(R.drawable.indicator_off);
			}
		} 
	}
}
