/*
 * Plays a narrated page with each word highlighted in turn when narration is enabled, and
 * otherwise shows the page text without highlighting. setupKaraoke, called from onCreate, creates
 * the MediaPlayer and a map from playback time to highlighted text. A tap on the story box or
 * onResume starts playback. A Runnable then runs every 100 ms, looks up the current timer value in
 * the map and shows the matching text. The timer is a counter kept by the Runnable rather than the
 * player's position, so it advances only while the player reports playing and is reset to zero on
 * completion.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page23;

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

public class Page23Activity extends Activity {

	/**
	 * Stays null when narration is off, and the lifecycle methods check this to decide whether
	 * there is any playback to manage.
	 */
	MediaPlayer mp;
	/**
	 * Elapsed milliseconds, counted by karaokeRunnable in steps of 100.
	 */
	int timer;
	Handler karaokeHandler;
	/**
	 * Keys must be multiples of 100, or the timer will never equal them and that highlight is
	 * never shown.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	TextView storyText;
	SpannableString displayText;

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
		if (mp != null) {
			// Callbacks are removed before release so a pending run cannot call isPlaying on a
			// released player. karaokeHandler is non-null here because it is created in the same
			// branch as mp.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate, so narration starts as soon as the page appears. It
		// runs again after onPause, where the paused player had ended the runnable loop.
		if (mp != null)
			startOrResumeMediaPlayerWithSubtitles();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage23/EN");
		else
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage23/SP");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}

	// Set up karaoke stuff
	void setupKaraoke() {
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);

		// Without narration no player, handler or click listener is created.
		if (!NarrationHelper.getNarration(this)) {
			setStaticStoryText();
		} else {
			View v = findViewById(R.id.story_box);
			v.setOnClickListener(storyBoxClickListener);

			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_23_eng);
			else
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_23_spa);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// Resetting here lets a later tap replay the highlights from the first word.
					timer = 0;
				}

			});
			karaokeHandler = new Handler();
			intializeKaraokeMap();
		}
	}

	void setStaticStoryText() {
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			storyText.setText(R.string.story_page23_text_english);
		else
			storyText.setText(R.string.story_page23_text_spanish);
	}

	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Taps are ignored while narration is playing. mp is non-null because this listener is
			// only registered when narration is on.
			if (!mp.isPlaying()) {
				startOrResumeMediaPlayerWithSubtitles();
			}
		}
	};

	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Removing any pending run first keeps a single loop; two loops would each add 100 to
		// timer and skip keys.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}

	Runnable karaokeRunnable = new Runnable() {
		@Override
		public void run() {
			// Once playback pauses or ends, the loop stops rescheduling itself and the last
			// highlight stays on screen.
			if (mp.isPlaying()) {
				displayText = highlight.get(timer);
				// Timer values with no entry leave the current text in place.
				if (displayText != null)
					storyText.setText(displayText);
				timer += 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", "" + timer);
			}
		}

	};

	// Maps playback time in ms to the story text with the current word highlighted
	void intializeKaraokeMap() {
		ForegroundColorSpan fcs = new ForegroundColorSpan(getResources()
				.getColor(R.color.story_page_text_color_highlight));
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			SpannableString span = new SpannableString(getResources()
					.getString(R.string.story_page23_text_english));
			String sourceString = getResources().getString(
					R.string.story_page23_text_english);
			int spaceFirst = sourceString.indexOf(' ');
			// Example: for "We all wait here", spaceFirst is 2, so "We" (0 to 2) is highlighted.
			// The next search starts at 4 and finds 6, so "all" (3 to 6) follows.
			span.setSpan(fcs, 0, spaceFirst, 0);
			// Each entry gets its own SpannableString built from span, so removing fcs from span
			// afterwards leaves the stored entry highlighted.
			highlight.put(0, new SpannableString(span));
			span.removeSpan(fcs);

			int spaceSecond = sourceString.indexOf(' ', spaceFirst + 2);
			span.setSpan(fcs, spaceFirst + 1, spaceSecond, 0);
			highlight.put(500, new SpannableString(span));
			span.removeSpan(fcs);

			int spaceThird = sourceString.indexOf(' ', spaceSecond + 2);
			span.setSpan(fcs, spaceSecond + 1, spaceThird, 0);
			highlight.put(900, new SpannableString(span));
			span.removeSpan(fcs);

			// This last span runs to the end of the string, so all text after the third space is
			// highlighted together.
			span.setSpan(fcs, spaceThird + 1, sourceString.length(), 0);
			highlight.put(1400, new SpannableString(span));
			span.removeSpan(fcs);
			// The final entry has no span, which returns the text to plain once this time is
			// reached.
			highlight.put(1800, new SpannableString(span));
		} else {
			SpannableString span = new SpannableString(getResources()
					.getString(R.string.story_page23_text_spanish));
			String sourceString = getResources().getString(
					R.string.story_page23_text_spanish);
			int spaceFirst = sourceString.indexOf(' ');
			span.setSpan(fcs, 0, spaceFirst, 0);
			// The Spanish timings differ from the English ones but follow the same four-span
			// pattern.
			highlight.put(100, new SpannableString(span));
			span.removeSpan(fcs);

			int spaceSecond = sourceString.indexOf(' ', spaceFirst + 2);
			span.setSpan(fcs, spaceFirst + 1, spaceSecond, 0);
			highlight.put(200, new SpannableString(span));
			span.removeSpan(fcs);

			int spaceThird = sourceString.indexOf(' ', spaceSecond + 2);
			span.setSpan(fcs, spaceSecond + 1, spaceThird, 0);
			highlight.put(400, new SpannableString(span));
			span.removeSpan(fcs);

			span.setSpan(fcs, spaceThird + 1, sourceString.length(), 0);
			highlight.put(600, new SpannableString(span));
			span.removeSpan(fcs);
			highlight.put(1000, new SpannableString(span));
		}
	}
}
