/*
 * Background task that loads the thumbnail drawables from resources off the main thread and
 * publishes the filled array to GlobalApplication in one step at the end.
 * GlobalApplication.onCreate starts it with the application context, so later readers see either
 * no array or the finished one.
 */
package com.zalvanex.incarceration.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.GlobalApplication;

public class SlidingDrawerPreLoader extends AsyncTask<Void, Void, Void> {
	/**
	 * Used only to reach resources; held for the life of the task.
	 */
	Context context;
	
	public SlidingDrawerPreLoader(Context context) {
		super();
		this.context = context;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		// Slots are fixed by position, so any code that reads the array depends on this layout.
		Drawable[] tempDrawables = new Drawable[34];
		// Slots 0 to 5 hold English and Spanish pairs, with English at the even indexes: landing,
		// personalization, then narration.
		tempDrawables[0] = context.getResources().getDrawable(R.drawable.landingthumb_english);
		tempDrawables[1] = context.getResources().getDrawable(R.drawable.landingthumb_spanish);
		tempDrawables[2] = context.getResources().getDrawable(R.drawable.personalizationthumb_english);
		tempDrawables[3] = context.getResources().getDrawable(R.drawable.personalizationthumb_spanish);
		tempDrawables[4] = context.getResources().getDrawable(R.drawable.narrationthumb_english);
		tempDrawables[5] = context.getResources().getDrawable(R.drawable.narrationthumb_spanish);
		// Page thumbnails occupy slots 6 to 31 at index page + 5, e.g. page 10 is at 15 and page
		// 26 is at 31.
		tempDrawables[6] = context.getResources().getDrawable(R.drawable.page1thumb);
		tempDrawables[7] = context.getResources().getDrawable(R.drawable.page2thumb);
		tempDrawables[8] = context.getResources().getDrawable(R.drawable.page3thumb);
		tempDrawables[9] = context.getResources().getDrawable(R.drawable.page4thumb);
		tempDrawables[10] = context.getResources().getDrawable(R.drawable.page5thumb);
		tempDrawables[11] = context.getResources().getDrawable(R.drawable.page6thumb);
		tempDrawables[12] = context.getResources().getDrawable(R.drawable.page7thumb);
		tempDrawables[13] = context.getResources().getDrawable(R.drawable.page8thumb);
		tempDrawables[14] = context.getResources().getDrawable(R.drawable.page9thumb);
		tempDrawables[15] = context.getResources().getDrawable(R.drawable.page10thumb);
		tempDrawables[16] = context.getResources().getDrawable(R.drawable.page11thumb);
		tempDrawables[17] = context.getResources().getDrawable(R.drawable.page12thumb);
		tempDrawables[18] = context.getResources().getDrawable(R.drawable.page13thumb);
		tempDrawables[19] = context.getResources().getDrawable(R.drawable.page14thumb);
		tempDrawables[20] = context.getResources().getDrawable(R.drawable.page15thumb);
		tempDrawables[21] = context.getResources().getDrawable(R.drawable.page16thumb);
		tempDrawables[22] = context.getResources().getDrawable(R.drawable.page17thumb);
		tempDrawables[23] = context.getResources().getDrawable(R.drawable.page18thumb);
		tempDrawables[24] = context.getResources().getDrawable(R.drawable.page19thumb);
		tempDrawables[25] = context.getResources().getDrawable(R.drawable.page20thumb);
		tempDrawables[26] = context.getResources().getDrawable(R.drawable.page21thumb);
		tempDrawables[27] = context.getResources().getDrawable(R.drawable.page22thumb);
		tempDrawables[28] = context.getResources().getDrawable(R.drawable.page23thumb);
		tempDrawables[29] = context.getResources().getDrawable(R.drawable.page24thumb);
		tempDrawables[30] = context.getResources().getDrawable(R.drawable.page25thumb);
		tempDrawables[31] = context.getResources().getDrawable(R.drawable.page26thumb);
		// The photo thumbnail sits in the last slot, 33.
		tempDrawables[33] = context.getResources().getDrawable(R.drawable.photothumb);
		// Runs on the background thread; the static field is assigned once, after every load above
		// has finished.
		GlobalApplication.setSlidingDrawerDrawables(tempDrawables);
		
		// The task produces no result of its own; the array reaches other code only through
		// GlobalApplication.
		return null;
	}
}
