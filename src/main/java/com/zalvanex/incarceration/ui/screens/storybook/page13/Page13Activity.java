/*
 * Shows page 13 of the storybook either as plain text or, when narration is on, as narrated audio
 * with word-by-word highlighting. setupKaraoke picks the mode at creation; in narrated mode it
 * creates a MediaPlayer for the current language and fills highlight, which links a tick count in
 * milliseconds to a styled copy of the story text. Each start or resume of playback begins a
 * karaokeRunnable chain that runs every 100 ms on karaokeHandler, advances timer and shows any
 * copy stored at that value. The chain stops once the player is no longer playing. Lifecycle
 * methods pause, resume and release the player, and views and events are reported to analytics by
 * language.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page13;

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

public class Page13Activity extends Activity {

	SpannableString displayText;
	TextView storyText;
	MediaPlayer mp;
	Handler karaokeHandler;
	/**
	 * Keys are all multiples of 100 because timer only ever takes such values; a key off that grid
	 * would never be shown.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	/**
	 * Elapsed narration time counted in 100 ms ticks rather than read from the player, so it keeps
	 * counting from where it stopped across a pause.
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
		if (mp != null)
			mp.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mp and karaokeHandler are null when narration is off.
		if (karaokeHandler != null)
			karaokeHandler.removeCallbacks(karaokeRunnable);
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also follows onCreate, so in narrated mode playback starts as soon as the page
		// appears.
		if (mp != null)
			startOrResumeMediaPlayerWithSubtitles();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage13/EN");
		} else {
			// Any language other than English is reported under the SP path.
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage13/SP");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home",
				"buttonclick",
				"homebutton");
	}

	Runnable karaokeRunnable = new Runnable() {
		@Override
		public void run() {

			// Rescheduling happens only while playing, so a pause or completion ends the chain
			// until startOrResumeMediaPlayerWithSubtitles posts it again.
			if (mp.isPlaying()) {
				// Most ticks have no entry and get null, so the text keeps the previous word
				// highlighted.
				displayText = highlight.get(timer);
				if (displayText != null)
					storyText.setText(displayText);
				timer = timer + 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", timer + "");
			}
		}
	};

	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A tap only restarts a stopped player, for example replaying the page after it
			// finished.
			if (!mp.isPlaying())
				startOrResumeMediaPlayerWithSubtitles();
		}
	};

	void setupKaraoke() {
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);
		if (!NarrationHelper.getNarration(this))
			setStaticStoryText();
		else {
			findViewById(R.id.story_box).setOnClickListener(
					storyBoxClickListener);
			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_13_eng);
			} else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_13_spa);
			}
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Resetting the tick count lets a replay line up with the map from its first
					// entry.
					timer = 0;
				}
			});
			karaokeHandler = new Handler();
			intializeKaraokeMap();
		}
	}

	void setStaticStoryText() {
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			storyText.setText(R.string.story_page13_text_english);
		else
			storyText.setText(R.string.story_page13_text_spanish);
	}

	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Dropping any pending run before posting keeps a single chain; two chains would each add
		// 100 to timer and run the highlights at double speed.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}

	// Maps playback time in ms to a copy of the story text with the word
	// being narrated at that moment highlighted.
	void intializeKaraokeMap() {
		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.story_page_text_color_highlight));
		// Each step highlights from just after the previous space up to the next one, e.g. for
		// "The cat sat": first = 3 gives span 0..3 ("The"), then indexOf(' ', 5) = 7 gives span
		// 4..7 ("cat").
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			SpannableString spannable = new SpannableString(getResources()
					.getString(R.string.story_page13_text_english));
			String text = getResources().getString(
					R.string.story_page13_text_english);
			int first, second;
			first = text.indexOf(' ');
			spannable.setSpan(redSpan, 0, first, 0);
			// The copy keeps the span as it is now, so removing redSpan afterwards leaves the
			// stored entry highlighted.
			highlight.put(100, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			// Searching from first + 2 skips the character right after the space, so the next word
			// is taken to be at least one character long.
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(300, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(500, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(700, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(1700, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(1900, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(2100, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(2500, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(2700, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(3300, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(3400, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(3700, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			// The final word has no trailing space, so its span runs to the end of the text.
			spannable.setSpan(redSpan, first + 1, text.length(), 0);
			highlight.put(4000, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			// An entry with no span clears the highlight once narration ends.
			highlight.put(4300, new SpannableString(spannable));

		} else {
			// Same word stepping as the English branch, with timings matched to the Spanish
			// recording.
			SpannableString spannable = new SpannableString(getResources()
					.getString(R.string.story_page13_text_spanish));
			String text = getResources().getString(
					R.string.story_page13_text_spanish);
			int first, second;
			first = text.indexOf(' ');
			spannable.setSpan(redSpan, 0, first, 0);
			highlight.put(200, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(1100, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(1800, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(2700, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(3000, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(3300, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(3700, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(4000, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(4400, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			second = text.indexOf(' ', first + 2);
			spannable.setSpan(redSpan, first + 1, second, 0);
			highlight.put(4500, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			first = second;
			spannable.setSpan(redSpan, first + 1, text.length(), 0);
			highlight.put(4700, new SpannableString(spannable));
			spannable.removeSpan(redSpan);
			highlight.put(5000, new SpannableString(spannable));
		}
	}
}
