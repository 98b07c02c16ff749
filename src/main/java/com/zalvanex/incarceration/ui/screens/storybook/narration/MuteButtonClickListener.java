/*
 * Handles a tap that turns narration off by saving the setting, playing a language-specific clip,
 * and opening the first storybook page once that clip finishes. The player is kept in a field so
 * that a later tap can release it.
 */
package com.zalvanex.incarceration.ui.screens.storybook.narration;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.NarrationHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page1.Page1Activity;

public class MuteButtonClickListener implements View.OnClickListener{

	Activity activity;
	/**
	 * Holds the clip in use; it is null before the first tap and after a clip completes.
	 */
	MediaPlayer mp;
	
	public MuteButtonClickListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NarrationHelper.setNarration(activity, false);
		// Releasing here stops an earlier clip, so repeated taps do not stack players.
		if (mp != null) {
			mp.release();
		}
		// Language 0 is English; anything else plays the Spanish clip
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			mp = MediaPlayer.create(activity, R.raw.ss_incar_story_29_eng);
			mp.start();
		} else {
			
			mp = MediaPlayer.create(activity, R.raw.ss_incar_story_29_spa);
			mp.start();
		}
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				// Clearing the field keeps the next tap from releasing this player a second time.
				MuteButtonClickListener.this.mp = null;
				Bundle extras = new Bundle();
				extras.putBoolean("back", false);
				ScreenLauncher.launchScreen(activity, Page1Activity.class, true, extras);
				
			}});
		
		// Sent right away on the tap, before the clip ends and the page opens.
		AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "narratorOFF");
		
		
	}

}
