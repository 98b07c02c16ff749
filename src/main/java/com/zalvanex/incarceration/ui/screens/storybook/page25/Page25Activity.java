/*
 * Shows story page 25 and, when narration is on, plays the page's narration audio while
 * highlighting its words one at a time, karaoke style. setupKaraoke runs from onCreate after the
 * layout is set up. It either sets plain text, or it creates the MediaPlayer, a Handler and a map
 * from elapsed milliseconds to pre-styled copies of the text. karaokeRunnable then ticks every 100
 * ms while the player plays, advancing timer and showing any styled text whose key matches. The
 * lifecycle methods pause, resume and release the player, and a null mp tells them that narration
 * was never set up.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page25;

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

public class Page25Activity extends Activity {

	TextView storyText;
	/**
	 * Narration time in milliseconds, counted in ticks of 100 rather than read from the player; it
	 * keeps its value across pause and resume and goes back to 0 only on completion.
	 */
	int timer;
	MediaPlayer mp;
	SpannableString displayText;

	/**
	 * Keys are tick times, all multiples of 100, so the runnable's exact-match lookup can hit
	 * them; at times with no key the text already on screen stays.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();

	Handler karaokeHandler;
	/**
	 * Reposts itself only while the player is playing, so a pause ends the loop at the next tick.
	 * Starting from timer 0, the first tick finds no entry and moves timer to 100, so the first
	 * word lights up about 100 ms after playback starts.
	 */
	Runnable karaokeRunnable = new Runnable() {
		public void run() {
			if (mp.isPlaying()) {
				displayText = highlight.get(timer);
				if (displayText != null) {
					storyText.setText(displayText);
				}
				timer += 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", timer + "");
			}
		}
	};

	// Event Listeners
	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Restarts narration on a tap when it is paused or finished; a tap during playback
			// does nothing.
			if (!mp.isPlaying()) {
				startOrResumeMediaPlayerWithSubtitles();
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
		if (mp != null) {
			mp.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null) {
			// Callbacks are removed before release because a pending tick would otherwise call
			// isPlaying on a null player.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mp is non-null only when narration is on, so this also starts narration on its own the
		// first time the page appears after onCreate.
		if (mp != null) {
			startOrResumeMediaPlayerWithSubtitles();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			AnalyticsHelper.sendView(this,
					"incarceration/storybook/contentpage25/EN");
		} else {
			AnalyticsHelper.sendView(this,
					"incarceration/storybook/contentpage25/SP");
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
		// Without narration no player, handler or tap listener is made, so mp and karaokeHandler
		// stay null.
		if (!NarrationHelper.getNarration(this)) {
			setStaticStoryText();
		} else {
			findViewById(R.id.story_box).setOnClickListener(
					storyBoxClickListener);

			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_25_eng);
			} else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_25_spa);
			}
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					// Rewinding the counter lets a replay started by a tap highlight from the
					// first word again.
					timer = 0;
				}
			});

			karaokeHandler = new Handler();
			intializeKaraokeMap();
		}
	}

	void setStaticStoryText() {
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			storyText
					.setText(R.string.story_page25_text_english);
		} else {
			storyText
					.setText(R.string.story_page25_text_spanish);
		}
	}

	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Removing any pending tick first keeps a single tick loop when this runs again, for
		// example from onResume after a tap.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}

	/**
	 * Builds each highlighted frame by putting one shared span on a word range, storing a copy of
	 * the string with that span, then removing the span so the next range starts clean. Each range
	 * starts one past the previous space and ends at the next space found from two past it; the
	 * last range runs to the end of the text. For a text "one two three" the ranges are [0,3),
	 * [4,7) and [8,13). A final entry with no span clears the highlight.
	 */
	void intializeKaraokeMap() {
		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.story_page_text_color_highlight));
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			SpannableString spannableString = new SpannableString(
					getResources().getString(R.string.story_page25_text_english));
			String source = getResources().getString(
					R.string.story_page25_text_english);
			int spaceIndex = 0;
			int splitIndex = source.indexOf(' ');

			// The text needs at least four spaces here (five in the Spanish branch), since a
			// missing space makes indexOf return -1 and setSpan would get an end before its start.
			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			highlight.put(100, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);
			spaceIndex = splitIndex + 1;
			splitIndex = source.indexOf(' ', splitIndex + 2);

			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			highlight.put(500, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);
			spaceIndex = splitIndex + 1;
			splitIndex = source.indexOf(' ', splitIndex + 2);

			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			highlight.put(800, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);
			spaceIndex = splitIndex + 1;
			splitIndex = source.indexOf(' ', splitIndex + 2);

			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			highlight.put(1100, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);
			spaceIndex = splitIndex + 1;
			splitIndex = source.length();

			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			highlight.put(1400, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);

			// Plain copy shown once the last word's time has passed.
			highlight.put(1800, new SpannableString(spannableString));
		} else {
			SpannableString spannableString = new SpannableString(
					getResources().getString(R.string.story_page25_text_spanish));
			String source = getResources().getString(
					R.string.story_page25_text_spanish);
			int spaceIndex = 0;
			int splitIndex = source.indexOf(' ');

			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			highlight.put(100, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);
			spaceIndex = splitIndex + 1;
			splitIndex = source.indexOf(' ', splitIndex + 2);

			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			// Same steps as the English branch, but with six word ranges and their own timings,
			// ending with a plain copy at 2000 ms.
			highlight.put(400, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);
			spaceIndex = splitIndex + 1;
			splitIndex = source.indexOf(' ', splitIndex + 2);

			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			highlight.put(900, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);
			spaceIndex = splitIndex + 1;
			splitIndex = source.indexOf(' ', splitIndex + 2);

			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			highlight.put(1100, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);
			spaceIndex = splitIndex + 1;
			splitIndex = source.indexOf(' ', splitIndex + 2);

			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			highlight.put(1500, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);
			spaceIndex = splitIndex + 1;
			splitIndex = source.length();

			spannableString.setSpan(redSpan, spaceIndex, splitIndex, 0);
			highlight.put(1600, new SpannableString(spannableString));
			spannableString.removeSpan(redSpan);

			highlight.put(2000, new SpannableString(spannableString));
		}

	}
}
