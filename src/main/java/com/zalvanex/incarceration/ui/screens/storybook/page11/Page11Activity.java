/*
 * Shows the page-11 story text and, when narration is enabled, plays a language-specific narration
 * clip while highlighting the word being spoken. setupKaraoke, called from onCreate, either sets
 * plain text or creates the MediaPlayer, a Handler and a map from elapsed milliseconds to
 * pre-highlighted copies of the text. A Runnable reposts itself every 100 ms while audio plays,
 * advancing a tick counter and showing the map entry for that count. onResume starts or resumes
 * playback, onPause pauses it and stops the ticks, and tapping the story box starts playback again
 * once it has stopped.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page11;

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

public class Page11Activity extends Activity {

	/**
	 * Created only in narration mode, like mp; both stay null otherwise, which is why the
	 * lifecycle methods check mp before touching either.
	 */
	Handler karaokeHandler;
	Runnable karaokeRunnable;
	MediaPlayer mp;
	/**
	 * Elapsed narration time in ms, counted by ticks rather than read from the player; it survives
	 * pauses and is reset to 0 when the clip completes.
	 */
	int timer;
	TextView storyText;
	/**
	 * Keys are tick times and must be multiples of 100, or timer never matches them exactly.
	 */
	HashMap<Integer, SpannableString> highlight;
	SpannableString displayText;

	public Page11Activity() {
		highlight = new HashMap<Integer, SpannableString>();
		// The Runnable is built here but reads mp, storyText and karaokeHandler, which exist only
		// after setupKaraoke has run in narration mode.
		karaokeRunnable = new Runnable() {
			@Override
			public void run() {
				// Once playback stops, the chain ends by not reposting;
				// startOrResumeMediaPlayerWithSubtitles starts it again.
				if (mp.isPlaying()) {
					displayText = highlight.get(timer);
					// Most ticks have no entry, so the text keeps the last highlight until the
					// next key. E.g. the first tick looks up 0, finds nothing and moves timer to
					// 100; about 100 ms later key 100 highlights the first word.
					if (displayText != null)
						storyText.setText(displayText);
					timer = timer + 100;
					karaokeHandler.postDelayed(karaokeRunnable, 100);
					Log.d("bastard", "" + timer);
				}
			}
		};
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiInitializer.InitializeUI(this);
		setupKaraoke();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing also cancels the pending highlight tick.
		if (mp != null) {
			mp.pause();
			// timer is left as is, so highlighting continues from the same count on resume.
			karaokeHandler.removeCallbacks(karaokeRunnable);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate, so narration starts on its own when the page first
		// appears.
		if (mp != null)
			startOrResumeMediaPlayerWithSubtitles();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null) {
			// Callbacks go first so no tick calls isPlaying on a released player; nulling mp makes
			// the other lifecycle checks skip it.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			AnalyticsHelper.sendView(this,
					"incarceration/storybook/contentpage11/EN");
		} else {
			AnalyticsHelper.sendView(this,
					"incarceration/storybook/contentpage11/SP");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home",
				"buttonclick",
				"homebutton");
	}

	void setupKaraoke() {
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);
		// With narration off no player, handler or map is made, and the story box gets no click
		// listener.
		if (!NarrationHelper.getNarration(this)) {
			setStaticStoryText();
		} else {
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_11_eng);
			} else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_11_spa);
			}
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override public void onCompletion(MediaPlayer mp) {
					// Resetting to 0 lets a later replay from the story box highlight from the
					// first word again.
					timer = 0;
				}
			});
			karaokeHandler = new Handler();
			intializeKaraokeMap();
		}
	}

	void setStaticStoryText() {
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			storyText.setText(R.string.story_page11_text_english);
		else
			storyText.setText(R.string.story_page11_text_spanish);
	}

	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Removing any pending tick before posting keeps a single tick chain; two chains would
		// advance timer twice as fast.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}

	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			// Taps while audio plays are ignored; after a pause or completion a tap starts
			// playback and the ticks.
			if (!mp.isPlaying()) {
				startOrResumeMediaPlayerWithSubtitles();
			}
		}
	};

	// Maps playback time (ms) to the story text with the word spoken at that time highlighted
	void intializeKaraokeMap() {
		// One span object moves along the text: each step sets it on one word, stores a copy that
		// keeps its own spans, then removes it so the next copy shows only the next word.
		ForegroundColorSpan fColor = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));

		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			SpannableString spannable = new SpannableString(getResources().getString(R.string.story_page11_text_english));
			String line = getResources().getString(R.string.story_page11_text_english);
			// The text needs at least 14 words (13 spaces are searched for); a missing space makes
			// indexOf return -1 and the span range invalid.
			int space = line.indexOf(' ');
			spannable.setSpan(fColor, 0, space, 0);
			highlight.put(100, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			// The span starts just past the previous space; searching from space + 2 means a space
			// directly after it is not taken as the word's end.
			int nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(300, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(1100, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(1200, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(1800, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(2900, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(3200, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(3500, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(4100, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(4500, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(4700, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(4900, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(5100, new SpannableString(spannable));
			spannable.removeSpan(fColor);


			// The last span runs from after the 13th space to the end, so any remaining words
			// light up together.
			spannable.setSpan(fColor, nextSpace + 1, line.length(), 0);
			highlight.put(5400, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			// The span was just removed, so this final entry clears the highlight once narration
			// is past the last word.
			highlight.put(5800, new SpannableString(spannable));
		}
		else {
			// Same steps as the English branch with the Spanish text and timings, ending with an
			// unhighlighted entry at 7500 ms.
			SpannableString spannable = new SpannableString(getResources().getString(R.string.story_page11_text_spanish));
			String line = getResources().getString(R.string.story_page11_text_spanish);
			int space = line.indexOf(' ');
			spannable.setSpan(fColor, 0, space, 0);
			highlight.put(100, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			int nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(600, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(2000, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(2400, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(2600, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(3900, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(4100, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(5200, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(5600, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(6100, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(6300, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(6800, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			space = nextSpace;
			nextSpace = line.indexOf(' ', space + 2);
			spannable.setSpan(fColor, space + 1, nextSpace, 0);
			highlight.put(6900, new SpannableString(spannable));
			spannable.removeSpan(fColor);

			spannable.setSpan(fColor, nextSpace + 1, line.length(), 0);
			highlight.put(7100, new SpannableString(spannable));
			spannable.removeSpan(fColor);
			highlight.put(7500, new SpannableString(spannable));
		}

	}
}
