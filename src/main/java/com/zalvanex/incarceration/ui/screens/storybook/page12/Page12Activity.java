/*
 * Shows page 12 of the storybook and, when narration is on, plays a recorded reading while
 * coloring each word in time with it. setupKaraoke either sets plain text or creates the player,
 * the tick handler and the map from elapsed milliseconds to highlighted copies of the text. The
 * onResume call to startOrResumeMediaPlayerWithSubtitles starts playback and posts
 * karaokeRunnable, which ticks every 100 ms, adds 100 to timer and shows the map entry for that
 * time. onPause stops the loop indirectly by pausing the player, and onDestroy cancels it and
 * releases the player.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page12;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.NarrationHelper;

import java.util.HashMap;

public class Page12Activity extends Activity {
	
	TextView storyText;
	MediaPlayer mp;
	Handler karaokeHandler;
	/**
	 * Keys are elapsed milliseconds and must be multiples of 100, because timer only takes such
	 * values; each value is the whole page text with at most one word colored.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	SpannableString displayText;
	/**
	 * Counted from the ticks rather than read from the player; it is reset to 0 at setup and when
	 * narration completes.
	 */
	int timer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		UiInitializer.InitializeUI(this);	
		setupKaraoke();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing makes isPlaying false, so the next tick does not reschedule itself.
		if(mp != null) mp.pause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mp != null) {
			// Cancelling before release keeps a pending tick from calling isPlaying on a released
			// player.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also follows onCreate, so narration starts on its own; mp stays null when
		// narration is off.
		if(mp != null) startOrResumeMediaPlayerWithSubtitles();
	}
	
	@Override 
	protected void onStart(){
		super.onStart();
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage12/EN");
		} else {
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage12/SP");
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}
	
	//sets up page elements for karaoke
	void setupKaraoke() {
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);
		//If narration is disabled, just bring up static text
		if(!NarrationHelper.getNarration(this)) {
			setStaticStoryText();
		} 
		else {
			// The listener is only attached when narration is on, since its onClick uses mp.
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
			if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_12_eng);
			} else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_12_spa);
			}
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {						
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Resetting here makes a replay from the story box highlight from the first
					// word again.
					timer = 0;
				}
			});
			karaokeHandler = new Handler();
			intializeKaraokeMap();			
		}
	}
	
	//sets the static story text
	void setStaticStoryText() {
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			storyText.setText(R.string.story_page12_text_english);
		} else {
			storyText.setText(R.string.story_page12_text_spanish);
		}
	}
	
	//this restarts media player if it was stopped and starts karaoke
	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Removing before posting keeps a single tick loop; two loops would each add 100, moving
		// the highlight twice as fast.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}
	
	//a runnable that updates the displayed text every 100 milliseconds while the narration plays
	Runnable karaokeRunnable = new Runnable() {

		@Override
		public void run() {
			// When playback stops the loop ends; only startOrResumeMediaPlayerWithSubtitles starts
			// it again.
			if(mp.isPlaying()) { 
				// Ticks between keys find nothing, so the last highlighted text stays on screen.
				displayText = highlight.get(timer);
				if(displayText != null ) storyText.setText(displayText);
				timer = timer + 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard",""+timer);
			}
		}
		
	};
	
	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Taps during playback are ignored.
			if(!mp.isPlaying()) {
				startOrResumeMediaPlayerWithSubtitles();
			}			
		}		
	};
	
	//initialize map with timelinks
	void intializeKaraokeMap() {
		// One span object is reused; removing it after each copy leaves s with one highlight at a
		// time.
		ForegroundColorSpan highlightColor = new ForegroundColorSpan(
				getResources().getColor(R.color.story_page_text_color_highlight));
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			
			SpannableString s = new SpannableString(getResources().getString(R.string.story_page12_text_english));
			String s1 = getResources().getString(R.string.story_page12_text_english);
			// x marks the space after the current word; for "Ab cd ef" it is 2, so the first span
			// covers [0,2).
			int x = s1.indexOf(' ');
			s.setSpan(highlightColor, 0, x, 0);
			// The copy keeps the span as it is now, so removing it from s afterwards leaves the
			// stored entry colored.
			highlight.put(100, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			// x+1 is evaluated before x is reassigned, so the span runs from the next word's start
			// to the following space; for "Ab cd ef", [3,5) with x becoming 5. The text needs a
			// space for each such step, or indexOf returns -1 and the range is invalid.
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(300, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(1200, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(1700, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(2000, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(2300, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(2500, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(3900, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(4000, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(4300, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(4400, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(4600, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(4900, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(5300, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(5400, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(6400, new SpannableString(s));
			s.removeSpan(highlightColor);			
		
			// The last word has no trailing space, so its span runs to the end of the text.
			s.setSpan(highlightColor, x+1, s1.length(), 0);
			highlight.put(6700, new SpannableString(s));
			s.removeSpan(highlightColor);			
			
			// The plain copy at the final key clears the last word's color.
			highlight.put(7000, new SpannableString(s));
			
		} else {	
			SpannableString s = new SpannableString(getResources().getString(R.string.story_page12_text_spanish));
			String s1 = getResources().getString(R.string.story_page12_text_spanish);
			// Same word stepping as the English text, with the Spanish recording's timings.
			int x = s1.indexOf(' ');
			s.setSpan(highlightColor, 0, x, 0);
			highlight.put(100, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(400, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(1200, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(1400, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(2400, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(2500, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(2700, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(3000, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(3100, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(3400, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(4800, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(5100, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(5200, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(5500, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(5900, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(6300, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(6700, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, x=s1.indexOf(' ', x+2), 0);
			highlight.put(7000, new SpannableString(s));
			s.removeSpan(highlightColor);
			
			s.setSpan(highlightColor, x+1, s1.length(), 0);
			highlight.put(7100, new SpannableString(s));
			s.removeSpan(highlightColor);			
			
			// Clears the last highlight once the Spanish narration ends.
			highlight.put(7500, new SpannableString(s));
		}
	}	
}
