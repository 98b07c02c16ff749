/*
 * Shows page 6 of the story book and, when narration is on, plays the English or Spanish narration
 * while highlighting one word at a time. setupKaraoke chooses between static text and narration;
 * for narration it creates the MediaPlayer and fills highlight with one pre-styled copy of the
 * text per cue time. karaokeRunnable then runs every 100 ms on karaokeHandler while audio plays,
 * advancing timer and showing the copy whose key equals it. onResume and taps on the story box
 * start the loop, pausing the player ends it, and onDestroy tears it down.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page6;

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

/**
 * Activity for page 6 of the story book
 */
public class Page6Activity extends Activity {
	/**
	 * Null whenever narration is off, which the lifecycle methods use to skip all audio work.
	 */
	MediaPlayer mp;
	/**
	 * Elapsed playback in ms as counted by ticks, not read from the player; cue keys must be
	 * multiples of 100 to ever match.
	 */
	int timer;
	SpannableString displayText;
	TextView storyText;
	Handler karaokeHandler;
	/**
	 * Cue time in ms to the full text with that moment's word highlighted.
	 */
	HashMap <Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	Runnable karaokeRunnable = new Runnable() {
		@Override
		public void run() {
			// Once the player pauses or finishes, no new tick is posted, so the loop stops by
			// itself.
			if(mp.isPlaying()){
				// Ticks with no cue return null and leave the previous highlight on screen.
				displayText = highlight.get(timer);
				if(displayText!=null) storyText.setText(displayText);
				timer+=100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", "" + timer);
			}
			
		}
		
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		UiInitializer.InitializeUI(this);
		setupKaraoke();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (mp != null) {
			mp.pause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (mp != null) {
			startOrResumeMediaPlayerWithSubtitles();
		}
	}
	
	@Override
	protected void onDestroy() {
		if (mp != null) {
			// Callbacks are removed before release so a queued tick never calls isPlaying on a
			// released player.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
			AnalyticsHelper.sendView(this,"incarceration/storybook/contentpage6/EN");	
		}else{
			AnalyticsHelper.sendView(this,"incarceration/storybook/contentpage6/SP");	
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}
		
	/**
	 * Must run after InitializeUI, since it looks up views from the inflated layout.
	 */
	void setupKaraoke() {
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);
		if(!NarrationHelper.getNarration(this)){
			setStaticStoryText();
		}else{
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
			if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_6_eng);
			}else{
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_6_spa);
			}
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Resets the cue clock so a replay tapped after the end starts again at the
					// first word.
					timer = 0;
				}
			});
			karaokeHandler =  new Handler();
			intializeKaraokeMap();		
		}
	}
	
	void setStaticStoryText(){
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
			storyText.setText(R.string.story_page6_text_english);
		}else{
			storyText.setText(R.string.story_page6_text_spanish);
		}
	}
	
	void startOrResumeMediaPlayerWithSubtitles(){
		mp.start();
		// Dropping any pending tick first keeps a single loop; two loops would advance timer twice
		// per 100 ms.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}
	
	// Maps playback time in ms to the story text with the current word highlighted
	void intializeKaraokeMap() {
		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
		int lastIndex;
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
			SpannableString displayText = new SpannableString(getResources().getString(R.string.story_page6_text_english));
			String text = getResources().getString(R.string.story_page6_text_english);
	
			// Each step highlights from one past the previous space up to the next space; for "The
			// judge said", 0..3 marks "The", then a search from index 5 finds the space at 9 and
			// 4..9 marks "judge".
			lastIndex = text.indexOf(' ');
			displayText.setSpan(redSpan, 0, lastIndex, 0);
			// A copy is stored so each entry keeps its own span after redSpan is moved on.
			highlight.put(200, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(900, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(1100, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(1400, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(1700, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(2100, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(2800, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			// The last word runs to the end of the text, as no space follows it.
			displayText.setSpan(redSpan, lastIndex+1, text.length(), 0);
			highlight.put(3300, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			// The final entry has no span, clearing the highlight when narration ends.
			highlight.put(3700, new SpannableString(displayText));
			
		}else{	
			SpannableString displayText = new SpannableString(getResources().getString(R.string.story_page6_text_spanish));
			String text = getResources().getString(R.string.story_page6_text_spanish);
	
			lastIndex = text.indexOf(' ');
			displayText.setSpan(redSpan, 0, lastIndex, 0);
			// Same word-by-word steps as the English branch, with cue times set for the Spanish
			// recording.
			highlight.put(100, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(1700, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(1900, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(2300, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(2700, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(3300, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, (lastIndex = text.indexOf(' ', lastIndex+2)), 0);
			highlight.put(4600, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			displayText.setSpan(redSpan, lastIndex+1, text.length(), 0);
			highlight.put(5100, new SpannableString(displayText));
			displayText.removeSpan(redSpan);
			highlight.put(5500, new SpannableString(displayText));
		}
	}
	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Taps while audio is already playing are ignored.
			if (!mp.isPlaying()){
				startOrResumeMediaPlayerWithSubtitles();	
			}
		}};
}
