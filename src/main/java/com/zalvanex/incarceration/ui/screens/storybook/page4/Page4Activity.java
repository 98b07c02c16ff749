/*
 * Shows page four of the storybook. When narration is on, it also plays the page's recorded
 * narration in English or Spanish and colors each word as it is spoken. setupKaraoke either sets
 * plain text or builds the MediaPlayer, a Handler and a table that maps elapsed milliseconds to
 * highlighted copies of the text. karaokeRunnable polls every 100 ms while audio plays, advancing
 * its own counter and showing any copy keyed at that count. The lifecycle methods pause playback,
 * restart it and release it; mp stays null when narration is off, which is what their null checks
 * test.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page4;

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

public class Page4Activity extends Activity {

	MediaPlayer mp;
	/**
	 * Elapsed narration time in ms, counted by the polling loop rather than read from the player.
	 * It takes only multiples of 100 starting at 0, so a highlight key that is not a multiple of
	 * 100 is never shown.
	 */
	int timer;

	Handler karaokeHandler;

	SpannableString displayText;
	TextView storyText;

	/**
	 * Each key is a time and each value is the whole story text with one word colored; the last
	 * key holds an uncolored copy.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();

	Runnable karaokeRunnable = new Runnable() {
		@Override
		public void run() {
			// Advance the highlighting every 100 ms while narration plays
			if (mp.isPlaying()) {
				displayText = highlight.get(timer);
				// Most ticks have no entry, so the previous word stays colored; for example,
				// English at 500 ms keeps the word set at 400 until 700.
				if (displayText != null) {
					storyText.setText(displayText);
				}
				timer = timer + 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setupKaraoke, which looks up story_page_text and story_box with
		// findViewById.
		UiInitializer.InitializeUI(this);
		
		setupKaraoke();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(mp != null){
			mp.pause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also follows onCreate, so narration starts on its own when the page first
		// appears and again on each return.
		if(mp != null){
			startOrResumeMediaPlayerWithSubtitles();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null) {
			// Removing the queued run first keeps the runnable from touching mp after it is
			// released and nulled.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// Sends a page view ending in EN for English and SP for any other language.
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage4/EN");
		}else{
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage4/SP");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}

	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// This listener is attached only when narration is on, so mp is set. A tap during
			// playback does nothing, and a tap after completion replays from the first word.
			if (!mp.isPlaying()) {
				startOrResumeMediaPlayerWithSubtitles();
			}
		}
	};

	void setupKaraoke() {
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);
		// With narration off, the text is set once without color, and mp and karaokeHandler stay
		// null.
		if (!NarrationHelper.getNarration(this)) {
			setStaticStoryText();
		} else {
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_4_eng);
			} else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_4_spa);
			}
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Resets the counter so a replay highlights from the first word again,
					// matching the player restarting from the beginning.
					timer = 0;
				}
			});
			karaokeHandler = new Handler();
			// Uses the same language check as the audio choice above, so the table matches the
			// recording.
			intializeKaraokeMap();
		}
	}

	void setStaticStoryText() {
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			storyText.setText(R.string.story_page4_text_english);
		} else {
			storyText.setText(R.string.story_page4_text_spanish);
		}
	}

	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Clearing any queued run before posting keeps a single polling chain; two chains would
		// each add 100 to timer and run the highlights twice as fast.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}

	/**
	 * Walks the story string word by word. Each step colors from start to the next space, copies
	 * the text into the map, then removes the span so the next copy has only one colored word. new
	 * SpannableString(ss) copies the spans present at that moment, so each value keeps its own
	 * highlight.
	 */
	void intializeKaraokeMap() {
		int start, end;
		String sentence;
		ForegroundColorSpan fgspan = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			SpannableString ss = new SpannableString(getResources().getString(R.string.story_page4_text_english));
			sentence = getResources().getString(R.string.story_page4_text_english);
			start = 0;
			// For "Ab cd ef", the first span is [0,2) at 100 ms; then start is 3 and indexOf(' ',
			// 4) gives 5, so [3,5) is colored at 400 ms.
			end = sentence.indexOf(' ');
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(100, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			// The English text needs at least 17 spaces, one for each timed word before the last;
			// if indexOf returns -1, setSpan gets an end of -1 and throws.
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(400, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(700, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(800, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(1100, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(2300, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(2400, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(2600, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(2800, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(3000, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(4400, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(4600, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(5000, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(5900, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(6200, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(6500, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(6900, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			// The final word runs to the end of the string instead of to a space.
			end = sentence.length();
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(7200, new SpannableString(ss));
			ss.removeSpan(fgspan);
			// This uncolored copy at 7500 ms clears the highlight after the final word.
			highlight.put(7500, new SpannableString(ss));
		} else {
			// The Spanish timings differ, and the Spanish text needs at least 18 spaces; its last
			// word appears at 9000 ms and the clear at 9200 ms.
			SpannableString ss = new SpannableString(getResources().getString(R.string.story_page4_text_spanish));
			sentence = getResources().getString(R.string.story_page4_text_spanish);
			start = 0;
			end = sentence.indexOf(' ');
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(100, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(600, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(1000, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(1600, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(2800, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(3100, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(3300, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(3500, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(3800, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(5600, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(6400, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(6700, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(6900, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(7000, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(8200, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(8300, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(8500, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.indexOf(' ', end + 2);
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(8800, new SpannableString(ss));
			ss.removeSpan(fgspan);
			start = end + 1;
			end = sentence.length();
			ss.setSpan(fgspan, start, end, 0);
			highlight.put(9000, new SpannableString(ss));
			ss.removeSpan(fgspan);
			highlight.put(9200, new SpannableString(ss));

		}

	}
}
