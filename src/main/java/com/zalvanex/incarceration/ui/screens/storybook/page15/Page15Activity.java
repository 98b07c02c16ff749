/*
 * Shows page 15 of the storybook and, when narration is on, plays the page's audio while
 * highlighting the story text word by word, karaoke style. setupKaraoke either sets plain text and
 * leaves mp null, or creates the player, handler and a map from elapsed milliseconds to
 * highlighted copies of the text. A repeating Runnable advances a shared timer by 100 ms per tick
 * and swaps in the map entry for that time. The lifecycle methods pause, resume and release the
 * player only when it exists.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page15;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.NarrationHelper;

import java.util.HashMap;

public class Page15Activity extends Activity {

	MediaPlayer mp;
	/**
	 * Created only in narration mode; it drives karaokeRunnable on the main thread.
	 */
	Handler karaokeHandler;
	/**
	 * Keys are multiples of 100, because the runnable only looks up exact values that timer
	 * reaches in steps of 100.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	SpannableString displayText;
	TextView storyText;

	/**
	 * Counts ticks of 100 ms rather than reading the player position, so highlighting follows the
	 * tick count from 0.
	 */
	int timer;

	Runnable karaokeRunnable = new Runnable() {
		public void run() {
			// Once the player stops or pauses, the loop stops rescheduling itself and the last
			// highlighted text stays shown.
			if (mp.isPlaying()) {
				displayText = highlight.get(timer);
				// Ticks with no map entry keep the current text.
				if (displayText != null) {
					storyText.setText(displayText);
				}
				timer += 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);

				Log.d("bastard", "" + timer);
			}
		}
	};

	OnClickListener storyBoxClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Tapping during playback does nothing; after completion or a pause it restarts or
			// resumes with highlighting.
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
			// Callbacks are removed before release so no pending tick calls isPlaying on a
			// released player.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mp is null when narration is off, so nothing resumes then.
		if (mp != null) {
			startOrResumeMediaPlayerWithSubtitles();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			AnalyticsHelper
					.sendView(this, "incarceration/storybook/contentpage15/EN");
		} else {
			AnalyticsHelper
					.sendView(this, "incarceration/storybook/contentpage15/SP");
		}

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}

	void setupKaraoke() {
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);

		// Without narration the click listener and player are never set up, which keeps mp null
		// for the lifecycle checks.
		if (!NarrationHelper.getNarration(this)) {
			setStaticStoryText();
			return;
		}
		findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);

		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			mp = MediaPlayer.create(this, R.raw.ss_incar_story_15_eng);
		} else {

			mp = MediaPlayer.create(this, R.raw.ss_incar_story_15_spa);
		}

		mp.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Resetting to 0 lets a replay started from a tap highlight from the first word
				// again.
				timer = 0;
			}
		});

		karaokeHandler = new Handler();
		intializeKaraokeMap();
	}

	void setStaticStoryText() {

		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			storyText.setText(R.string.story_page15_text_english);
		} else {
			storyText.setText(R.string.story_page15_text_spanish);
		}
	}

	void startOrResumeMediaPlayerWithSubtitles() {

		mp.start();
		// Removing first keeps a single loop; two would each add 100 per tick and run the
		// highlights twice as fast.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}

	// Maps playback time in milliseconds to the story text with the spoken word highlighted
	void intializeKaraokeMap() {
		// One span object is moved from word to word; each stored entry is a copy, so removing the
		// span afterward leaves the stored copies highlighted.
		ForegroundColorSpan span = new ForegroundColorSpan(
				getResources().getColor(
						R.color.story_page_text_color_highlight));
		SpannableString sp;
		int i;
		int space;
		int lastIndex;
		String original;
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			sp = new SpannableString(getResources().getString(
					R.string.story_page15_text_english));
			original = getResources().getString(
					R.string.story_page15_text_english);
			lastIndex = 0;
			// The text needs at least seven spaces, since each step highlights from the previous
			// space to the next one. For "Ab cd ef", indexOf gives 2, so [0,2) marks "Ab".
			// lastIndex then becomes 3, and the search from 4 finds 5, so [3,5) marks "cd".
			space = original.indexOf(' ');
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(100, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(500, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(1100, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(1500, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(1700, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(2200, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(2400, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			// The eighth word runs to the end of the string, as no space follows it.
			sp.setSpan(span, lastIndex, original.length(), 0);
			highlight.put(2700, new SpannableString(sp));
			sp.removeSpan(span);
			
			
		
			// Stored with no span, so after the final word the text returns to unhighlighted.
			highlight.put(3000, new SpannableString(sp));
			
		} else {
			// Same sequence as the English branch, with start times matched to the Spanish
			// recording.
			sp = new SpannableString(getResources().getString(
					R.string.story_page15_text_spanish));
			original = getResources().getString(
					R.string.story_page15_text_spanish);
			lastIndex = 0;
			space = original.indexOf(' ');
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(100, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;

			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(400, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(1400, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(1600, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(1800, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(2100, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			space = original.indexOf(' ', space + 2);
			sp.setSpan(span, lastIndex, space, 0);
			highlight.put(2200, new SpannableString(sp));
			sp.removeSpan(span);
			lastIndex = space + 1;
			
			sp.setSpan(span, lastIndex, original.length(), 0);
			highlight.put(2500, new SpannableString(sp));
			sp.removeSpan(span);
			
			
		
			highlight.put(2800, new SpannableString(sp));
		}

	
	}
}
