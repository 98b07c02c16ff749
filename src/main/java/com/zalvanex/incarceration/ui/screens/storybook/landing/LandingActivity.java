/*
 * Opening page of the storybook: it builds its UI through UiInitializer, and on every start it
 * plays the narration clip in the chosen language and logs a page view. On stop it releases the
 * player. landingVisible is true only between onResume and onPause.
 */
package com.zalvanex.incarceration.ui.screens.storybook.landing;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class LandingActivity extends Activity {
	/**
	 * Package-visible static flag that other classes can read to tell whether this screen is in
	 * the foreground.
	 */
	static boolean landingVisible = false;
	
	private MediaPlayer narrationPlayer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiInitializer.InitializeUI(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			narrationPlayer = MediaPlayer.create(this, R.raw.ss_incar_story_27_eng);
		else
			narrationPlayer = MediaPlayer.create(this, R.raw.ss_incar_story_27_spa);
		narrationPlayer.start();
		
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			AnalyticsHelper.sendView(this, "incarceration/storybook/landing page/EN");
		else 
			AnalyticsHelper.sendView(this, "incarceration/storybook/landing page/SP");
	}

	@Override
	protected void onResume() {
		super.onResume();
		landingVisible = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		landingVisible = false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The player is nulled after release so a second stop without a new start doesn't release
		// it again.
		if(narrationPlayer != null) {
			narrationPlayer.release();
			narrationPlayer = null;
		}
	}
	
 	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}
 	
}
