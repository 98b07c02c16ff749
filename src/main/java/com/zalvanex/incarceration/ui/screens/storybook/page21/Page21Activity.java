/*
 * Shows page 21 of the storybook, either as plain text or with narration audio and word-by-word
 * highlighting. When narration is on, setupKaraoke creates a MediaPlayer for the current language
 * and fills a map from elapsed milliseconds to copies of the story text with one word colored. A
 * Handler-posted runnable ticks every 100 ms while audio plays, looks up the current time and
 * swaps the displayed text. The timer field is shared: the runnable advances it, and the
 * completion listener resets it so a later tap replays from the first word. Lifecycle methods
 * pause, restart or release the player, and analytics calls record page views and the back press.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page21;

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

public class Page21Activity extends Activity {
	
	TextView storyText;
	SpannableString displayText;
	MediaPlayer mp;
	/**
	 * Keys are offsets in milliseconds that the runnable matches exactly while counting up in
	 * steps of 100, so a key that is not a multiple of 100 would never be shown.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	Handler karaokeHandler;
	/**
	 * Elapsed narration time counted in runnable ticks rather than read from the player's
	 * position.
	 */
	int timer;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiInitializer.InitializeUI(this);
        // setupKaraoke calls findViewById, so the views must exist by the time it runs.
        setupKaraoke();
	}
	
	@Override
	protected void onPause(){
    	super.onPause();
    	// mp stays null when narration is off, so every audio step is skipped.
    	if(mp != null)
    		mp.pause();
    }
	
	@Override
    protected void onResume(){
    	super.onResume();
    	// Runs on every resume, including the first one after onCreate, so narration starts as
    	// soon as the page appears and continues after returning from elsewhere.
    	if(mp != null)
    		startOrResumeMediaPlayerWithSubtitles();
    }
	
	@Override
	protected void onDestroy(){
		if(mp != null){
			// Queued ticks are removed first because the runnable dereferences mp, which is set to
			// null right after.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage21/EN");
		}
		else{
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage21/SP");
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}
	
	void setupKaraoke(){
		timer = 0;
		storyText = (TextView)findViewById(R.id.story_page_text);
		// With narration off mp, karaokeHandler and the highlight map stay unset and the story box
		// gets no click listener.
		if(NarrationHelper.getNarration(this) == false){
			setStaticStoryText();
		}
		else{
			// storyBoxClickListener dereferences mp, so it is attached only on the branch that
			// creates a player.
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
			if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_21_eng);
			else
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_21_spa);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Once playback ends the runnable stops reposting itself, and this reset makes
					// the next tap replay the highlights from the first word.
					timer = 0;
				}
			});
			// The no-argument Handler binds to the current thread's looper, here the main thread,
			// so the runnable may call setText.
			karaokeHandler = new Handler();
			intializeKaraokeMap();
		}					
	}
	
	void setStaticStoryText(){
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			storyText.setText(R.string.story_page21_text_english);
		else
			storyText.setText(R.string.story_page21_text_spanish);
	}
	
	/**
	 * Each tick looks up the exact current time; times between word changes have no entry, so the
	 * previous highlight stays. In English, 800 shows the second word, 900 and 1000 find nothing,
	 * and 1100 moves to the third. The lookup happens before the increment, so the first tick
	 * reads 0 and the first word appears on the next one. When the player is not playing, nothing
	 * is reposted and ticking ends until startOrResumeMediaPlayerWithSubtitles posts it again.
	 */
	Runnable karaokeRunnable = new Runnable() {
		public void run() {
			if(mp.isPlaying()) {
				displayText = highlight.get(timer);
				if(displayText != null) {
					storyText.setText(displayText);
				}
				timer += 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", "" + timer);
			}
		}
	};
	
	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Removing pending ticks before posting keeps a single chain; a quick pause and resume
		// would otherwise leave two chains, each adding 100 per tick, so the timer would run twice
		// as fast as the audio.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}
	
	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Taps during playback are ignored; a tap after a pause or after completion restarts
			// playback and ticking.
			if(mp.isPlaying() == false)
				startOrResumeMediaPlayerWithSubtitles();
		}
	};

	// Maps narration time (ms, in 100 ms steps) to the story text with the spoken word highlighted
	void intializeKaraokeMap(){
		// One span object is reused: setSpan attaches it to the next word and removeSpan detaches
		// it, and each put stores a new SpannableString that copies the current spans, so later
		// moves do not alter stored entries.
		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
			SpannableString storyString;			
			storyString = new SpannableString(getResources().getString(R.string.story_page21_text_english));
			// The same text is read again as a plain String so word boundaries can be found with
			// indexOf.
			String text = getResources().getString(R.string.story_page21_text_english);			
			// The first word runs from 0 to the first space; for "Ab cd ef" that is 0 to 2, "Ab".
			int lastSpace = text.indexOf(' ');
			int wordStart;
			storyString.setSpan(redSpan, 0, lastSpace, 0);			
			highlight.put(100, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			// The search starts at the first character after wordStart. For "Ab cd ef", wordStart
			// is 3, indexOf(' ', 4) returns 5, and the span 3 to 5 covers "cd". The English text
			// must hold at least 18 spaces; otherwise indexOf returns -1 and the span end becomes
			// invalid.
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(800, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(1100, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(1700, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(1900, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(2900, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(3300, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(3500, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(3900, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(4900, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(5100, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(5400, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(5700, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(6100, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(6400, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(6700, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(6900, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(7100, new SpannableString(storyString));
			storyString.removeSpan(redSpan);			
			// Everything after the last space found is highlighted as one final span, so any extra
			// words at the end light up together.
			storyString.setSpan(redSpan, lastSpace + 1, text.length(), 0);			
			highlight.put(7200, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			// This last entry has no span and returns the text to plain once the last word is
			// done; ticks continue past it until playback completes.
			highlight.put(7500, new SpannableString(storyString));
		}
		else{
			SpannableString storyString;			
			storyString = new SpannableString(getResources().getString(R.string.story_page21_text_spanish));
			String text = getResources().getString(R.string.story_page21_text_spanish);			
			// Same stepping as the English branch with its own timings; here the text must hold at
			// least 14 spaces.
			int lastSpace = text.indexOf(' ');
			int wordStart;
			storyString.setSpan(redSpan, 0, lastSpace, 0);			
			highlight.put(100, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(1200, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(1400, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(1700, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(2700, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(2800, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(3200, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(3400, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(4500, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(4700, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(5300, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(5700, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(6400, new SpannableString(storyString));			
			storyString.removeSpan(redSpan);
			wordStart = lastSpace + 1;
			lastSpace = text.indexOf(' ', lastSpace + 2);
			storyString.setSpan(redSpan, wordStart, lastSpace, 0);			
			highlight.put(6600, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			// The tail after the fourteenth space is highlighted as a single final span.
			storyString.setSpan(redSpan, lastSpace + 1, text.length(), 0);			
			highlight.put(6700, new SpannableString(storyString));
			storyString.removeSpan(redSpan);
			// A plain copy clears the highlight at the end of the Spanish narration.
			highlight.put(7000, new SpannableString(storyString));
		}
	}

}
