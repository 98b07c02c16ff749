/*
 * Shows the page 5 story text and, when narration is enabled, plays the narration audio while
 * highlighting each word in turn. setupKaraoke picks the language, creates the player and
 * prebuilds a map from elapsed milliseconds to highlighted copies of the text. karaokeRunnable
 * then ticks every 100 ms on the main thread, advancing its own counter and swapping in the
 * matching copy. Lifecycle callbacks start, pause and release the player, and tapping the story
 * box plays it again. With narration off, the player and handler stay null and only the plain text
 * is shown.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page5;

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

public class Page5Activity extends Activity {

	MediaPlayer mp;
	Handler karaokeHandler;
	/**
	 * Keys are multiples of 100, so the runnable's 100 ms steps land on them exactly; each value
	 * is a separate snapshot of the whole text.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	TextView storyText;
	SpannableString displayText;
	/**
	 * Elapsed narration time in ms, counted by the runnable rather than read from the player; it
	 * only advances while playing and returns to 0 on completion.
	 */
	int timer;

	Runnable karaokeRunnable = new Runnable() {

		@Override
		public void run() {
			// When playback has stopped or paused, the chain ends by not reposting itself;
			// startOrResumeMediaPlayerWithSubtitles starts a new one.
			if (mp.isPlaying()) {
				displayText = highlight.get(timer);
				// Ticks with no entry leave the last highlight on screen.
				if (displayText != null) {
					storyText.setText(displayText);
				}
				timer = timer + 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", timer + "");
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UiInitializer.InitializeUI(this);
		setupKaraoke();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// mp is null when narration is off, and karaokeHandler was then never created either, so
		// both calls are skipped.
		if (mp != null) {
			mp.pause();
			karaokeHandler.removeCallbacks(karaokeRunnable);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onResume also follows onCreate, so narration starts by itself when the page first opens.
		if (mp != null) {
			startOrResumeMediaPlayerWithSubtitles();
		}
	}

	@Override
	protected void onDestroy() {
		if (mp != null) {
			// Stopping the ticks before release keeps a queued run from calling isPlaying on a
			// released player; the null then makes the other guards skip.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();

		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage5/EN");
		} else {
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage5/SP");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}

	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A tap while playing is ignored; after a pause or completion it starts playback
			// again.
			if (!mp.isPlaying()) {
				startOrResumeMediaPlayerWithSubtitles();
			}
		}
	};

	void setupKaraoke() {
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);
		if (NarrationHelper.getNarration(this) == false) {
			setStaticStoryText();
		} else {
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);

			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_5_eng);
			} else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_5_spa);
			}
			// start after completion replays the clip from its beginning, so the counter must
			// return to 0 to keep highlights in step.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					timer = 0;
				}
			});

			karaokeHandler = new Handler();

			intializeKaraokeMap();
		}
	}

	void setStaticStoryText() {
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			storyText.setText(R.string.story_page5_text_english);
		} else {
			storyText.setText(R.string.story_page5_text_spanish);
		}
	}

	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Removing first keeps a single tick chain; two chains would add 200 ms per real 100 ms
		// and skip highlights.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}

	// Maps playback time (ms) to the story text with the word spoken at that time highlighted.
	void intializeKaraokeMap() {
		// One span object is reused: each step marks a word, stores a copy, then removes the span
		// so ss is plain again for the next word.
		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			SpannableString ss = new SpannableString(getResources().getString(R.string.story_page5_text_english));
			String temp = getResources().getString(R.string.story_page5_text_english);
			int i;
			int start;
			// Words are cut at spaces: for text starting "The man sat ", the first span is 0..3,
			// then start is 4 and indexOf(' ', 5) gives 7, so the next span is 4..7 ("man"). This
			// branch needs at least 12 spaces, or indexOf returns -1 as a span end.
			i = temp.indexOf(' ');
			ss.setSpan(redSpan, 0, i, 0);
			// The new SpannableString copies the current spans, so the removeSpan that follows
			// leaves the stored entry highlighted.
			highlight.put(100, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			// Searching from start + 1 skips one extra space right after the previous break.
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(300, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(700, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(1100, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(1500, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(1700, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(2000, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(2900, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(3000, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(3300, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(3500, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(3800, new SpannableString(ss));
			ss.removeSpan(redSpan);
			// The last word runs from after the final space to the end of the string.
			ss.setSpan(redSpan, i + 1, temp.length(), 0);
			highlight.put(4400, new SpannableString(ss));
			ss.removeSpan(redSpan);
			// The closing entry has no span, restoring plain text once the narration ends.
			highlight.put(4800, new SpannableString(ss));
		} else {
			// Same steps for the Spanish text, with its own timings; this branch needs at least 14
			// spaces.
			SpannableString ss = new SpannableString(getResources().getString(R.string.story_page5_text_spanish));
			String temp = getResources().getString(R.string.story_page5_text_spanish);
			int i;
			int start;
			i = temp.indexOf(' ');
			ss.setSpan(redSpan, 0, i, 0);
			highlight.put(100, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(300, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(700, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(900, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(1000, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(1200, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(1600, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(2000, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(3200, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(3600, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(4200, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(5000, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(5200, new SpannableString(ss));
			ss.removeSpan(redSpan);
			start = i + 1;
			i = temp.indexOf(' ', start + 1);
			ss.setSpan(redSpan, start, i, 0);
			highlight.put(5500, new SpannableString(ss));
			ss.removeSpan(redSpan);
			ss.setSpan(redSpan, i + 1, temp.length(), 0);
			highlight.put(5800, new SpannableString(ss));
			ss.removeSpan(redSpan);
			highlight.put(6000, new SpannableString(ss));
		}
	}
}
