/*
 * Shows page 3 of the storybook, either as plain text when narration is off or as narrated text
 * whose current word is highlighted in step with the audio. setupKaraoke picks the mode once at
 * creation. In narrated mode, onResume and taps on the story box start the player and a handler
 * loop. The loop adds 100 to a millisecond counter every 100 ms and shows the prebuilt highlighted
 * text stored under that count. Pausing stops the loop but keeps the counter, so resuming
 * continues from where it stopped, and completion resets the counter to zero.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page3;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.NarrationHelper;

import java.util.HashMap;

public class Page3Activity extends Activity {
	
	/**
	 * Stays null when narration is off, and the lifecycle guards test for exactly that.
	 */
	MediaPlayer mp;
	/**
	 * Elapsed narration in ms, counted by the loop's own 100 ms ticks rather than read from the
	 * player, so it is always a multiple of 100.
	 */
	int timer;
	
	TextView storyText;
	SpannableString displayText;
	/**
	 * Keys must be multiples of 100, because the loop only looks up values the counter actually
	 * reaches.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	Handler karaokeHandler;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiInitializer.InitializeUI(this);
		setupKaraoke();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mp!=null) mp.pause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so narration starts by itself when the page
		// opens and again on returning to it.
		if (mp!=null) startOrResumeMediaPlayerWithSubtitles();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp!=null) {
			// The pending tick is cancelled first so none runs against the player after it is
			// released and nulled.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Any language other than English is reported under the Spanish path.
		if (LanguageHelper.getLanguage(this)==Constants.LANG_ENGLISH)
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage3/EN");
		else 
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage3/SP");
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home","buttonclick","homebutton");
	}
	
	void setupKaraoke() {
		timer = 0;
		
		storyText = (TextView) findViewById(R.id.story_page_text);
		// With narration off there is no player, handler, click listener or map, so mp stays null.
		if (NarrationHelper.getNarration(this)==false) {
			setStaticStoryText();
		} else {

			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) mp = MediaPlayer.create(this, R.raw.ss_incar_story_3_eng);
			else mp = MediaPlayer.create(this, R.raw.ss_incar_story_3_spa);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				@Override
				public void onCompletion(MediaPlayer mp) {
					// The next start replays the audio from the beginning, and this reset keeps
					// the highlights aligned with it.
					timer = 0;
				}
			});
			karaokeHandler = new Handler(); 
			intializeKaraokeMap();
		}
	}
	
	void setStaticStoryText() {
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) storyText.setText(R.string.story_page3_text_english);
		else storyText.setText(R.string.story_page3_text_spanish);
	}
	
	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Removing before posting keeps a single loop alive, so the counter never advances twice
		// per 100 ms.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}
	
	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Taps during narration are ignored; after a pause or completion, a tap starts
			// playback again.
			if (!mp.isPlaying())
				startOrResumeMediaPlayerWithSubtitles();
		}
	};

	Runnable karaokeRunnable = new Runnable(){
		@Override
		public void run() {
			// The loop ends itself once playback stops, so pause and completion need no explicit
			// cancel. Most ticks find no entry and leave the current text in place.
			if (mp.isPlaying()) {
				displayText = highlight.get(timer);
				if (displayText!=null) storyText.setText(displayText); 
				timer += 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
			}
		}
	};
		
    // Maps playback time (ms) to the story text with the word spoken at that moment highlighted
    void intializeKaraokeMap() {

    	int ss;
    	int es;

    	// One span object is reused for every word, and each copy below keeps the position it had
    	// at that moment.
    	ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
    	if (LanguageHelper.getLanguage(this)==Constants.LANG_ENGLISH) {
	    	SpannableString s = new SpannableString(getResources().getString(R.string.story_page3_text_english));
	    	String text = getResources().getString(R.string.story_page3_text_english);

	    	// English has 15 timed words, from 100 to 5300 ms, plus a plain entry at 5500.
	    	ss = 0;
	    	es = text.indexOf(' ');
	    	s.setSpan(color, ss, es, 0);
	    	// Copying freezes this highlight; removing the span then leaves s plain for the next
	    	// word and for the final entry.
	    	highlight.put(100, new SpannableString(s));
	    	s.removeSpan(color);

	    	// Each step starts one past the previous space and ends at the next space. For "The
	    	// cat sat", the first word spans 0–3; then ss=4 and indexOf(' ', 5)=7 give "cat". The
	    	// step count must match the string's word count, because a missing space makes indexOf
	    	// return -1 and leaves an invalid span range.
	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(500, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(700, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(900, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(1100, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(1500, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(2700, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(3100, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(3200, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(3300, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(3800, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(4000, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(4400, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(5000, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	// The last word has no trailing space, so it ends at the string length.
	    	es = text.length();
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(5300, new SpannableString(s));
	    	s.removeSpan(color);

	    	// The unhighlighted copy is shown 200 ms after the last word, if playback is still
	    	// running then.
	    	highlight.put(5500, new SpannableString(s));

		} else {

	    	// The Spanish text uses the same steps with its own timings: 14 words from 100 to 6700
	    	// ms, plus a plain entry at 7000.
	    	SpannableString s = new SpannableString(getResources().getString(R.string.story_page3_text_spanish));
	    	String text = getResources().getString(R.string.story_page3_text_spanish);

	    	ss = 0;
	    	es = text.indexOf(' ');
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(100, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(1100, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(1500, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(1700, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(1900, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(2200, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(3000, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(4000, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(4400, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(4800, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(5300, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(6000, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.indexOf(' ', es + 2);
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(6400, new SpannableString(s));
	    	s.removeSpan(color);

	    	ss = es + 1;
	    	es = text.length();
	    	s.setSpan(color, ss, es, 0);
	    	highlight.put(6700, new SpannableString(s));
	    	s.removeSpan(color);

	    	highlight.put(7000, new SpannableString(s));

    	}
    }
    
}
