/*
 * Shows the page 20 story text and, when narration is on, plays a recording in the chosen language
 * while highlighting each word in step with it. setupKaraoke picks the static or narrated path
 * once, in onCreate. The narrated path builds a map from elapsed milliseconds to copies of the
 * text with one word highlighted. Playback starts from onResume or a tap on the story box, and
 * karaokeRunnable then ticks every 100 ms on a handler created on the UI thread, advancing timer
 * and showing any copy stored for that time. onPause and onDestroy stop the ticks, and completion
 * resets timer so the next tap replays the highlighting from the start.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page20;

import android.annotation.SuppressLint;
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

public class Page20Activity extends Activity {

	/**
	 * Stays null when narration is off and again after onDestroy releases it, and the lifecycle
	 * methods check it before touching it or karaokeHandler, which is set only alongside it.
	 */
	MediaPlayer mp;
	Handler karaokeHandler;
	TextView storyText;
	/**
	 * Keys are elapsed playback milliseconds; because timer only steps by 100 from 0, a key that
	 * is not a multiple of 100 would never be shown.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	/**
	 * Counts playing time in 100 ms ticks instead of reading the player position, so it keeps its
	 * value across pause and resume and returns to 0 only on completion or a new setupKaraoke.
	 */
	int timer;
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
		if (mp != null) {
			mp.pause();
			// Stopping the ticks here keeps timer from advancing while the player is paused;
			// onResume restarts both together.
			karaokeHandler.removeCallbacks(karaokeRunnable);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null) {
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mp != null) {
			// Since mp is created in onCreate, this also starts narration as soon as the page
			// first appears, not only after a pause.
			startOrResumeMediaPlayerWithSubtitles();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			AnalyticsHelper.sendView(this,
					"incarceration/storybook/contentpage20/EN");
		else
			AnalyticsHelper.sendView(this,
					"incarceration/storybook/contentpage20/SP");

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}

	void setupKaraoke() {
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);
		if (!NarrationHelper.getNarration(this)) {
			setStaticStoryText();
		} else {
			// A tap starts playback only when the player is idle, so it acts as play or replay but
			// never as pause.
			findViewById(R.id.story_box).setOnClickListener(
					storyBoxClickListener);

			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_20_eng);
			} else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_20_spa);
			}
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// The tick chain has already stopped because isPlaying is false; resetting
					// here makes a replay begin again at the first word.
					timer = 0;
				}
			});

			karaokeHandler = new Handler();
			intializeKaraokeMap();
		}
	}

	void setStaticStoryText() {
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			storyText.setText(R.string.story_page20_text_english);
		} else {
			storyText.setText(R.string.story_page20_text_spanish);
		}
	}

	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Clearing any pending tick first keeps a single chain running; two chains would each add
		// 100 and run the highlighting at double speed.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}

	Runnable karaokeRunnable = new Runnable() {

		@Override
		public void run() {
			if (mp.isPlaying()) {
				// Exact lookup: most ticks find no entry and leave the previous highlight on
				// screen.
				displayText = highlight.get(timer);
				if (displayText != null) {
					storyText.setText(displayText);
				}
				timer += 100;
				// Reschedules only while playing, so the chain ends by itself once the player is
				// paused or finishes.
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", timer + "");
			}
		}
	};

	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!mp.isPlaying()) {
				startOrResumeMediaPlayerWithSubtitles();
			}
		}
	};

	// Maps playback time in milliseconds to the story text with the current word highlighted.
	@SuppressLint("UseValueOf")
	void intializeKaraokeMap() {
		// A single span object is reused: each step places it on the next word, stores a copy of
		// the text with its spans, then removes it so the next copy carries only one highlight.
		ForegroundColorSpan foreSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.story_page_text_color_highlight));
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			SpannableString colorText = new SpannableString(getResources()
					.getString(R.string.story_page20_text_english));
			String text = getResources().getString(
					R.string.story_page20_text_english);
			// Worked case: for text starting "One two three", index is 3, so 0..3 highlights "One"
			// at 100 ms; then index2 is 4, the search from 5 finds the space at 7, and 4..7
			// highlights "two" at 300 ms.
			int index = text.indexOf(' ');

			colorText.setSpan(foreSpan, 0, index, 0);
			highlight.put(new Integer(100), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			int index2 = index + 1;
			// The English text must hold at least eight spaces; with fewer, indexOf returns -1 and
			// setSpan is given -1 as its end.
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(300), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(600), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(1000), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(1500), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(2100), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(2600), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(2800), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			// last word runs to the end of the text
			index2 = index + 1;
			index = text.length();
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(3400), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			// no highlight once narration has finished
			highlight.put(new Integer(3700), new SpannableString(colorText));
		} else {

			// Same stepping with Spanish timings: ten words end at a space and the last runs to
			// the end, so this text needs at least ten spaces, and the unhighlighted copy appears
			// at 4500 ms.
			SpannableString colorText = new SpannableString(getResources()
					.getString(R.string.story_page20_text_spanish));
			String text = getResources().getString(
					R.string.story_page20_text_spanish);
			int index = text.indexOf(' ');

			colorText.setSpan(foreSpan, 0, index, 0);
			highlight.put(new Integer(100), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			int index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(800), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(1000), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(1200), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(1600), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(3000), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(3100), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(3300), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(3600), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			index2 = index + 1;
			index = text.indexOf(' ', index + 2);
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(3800), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			// last word runs to the end of the text
			index2 = index + 1;
			index = text.length();
			colorText.setSpan(foreSpan, index2, index, 0);
			highlight.put(new Integer(3900), new SpannableString(colorText));
			colorText.removeSpan(foreSpan);
			// no highlight once narration has finished
			highlight.put(new Integer(4500), new SpannableString(colorText));
		}
	}
}
