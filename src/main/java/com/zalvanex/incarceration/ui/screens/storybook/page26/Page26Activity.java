/*
 * Shows the page's story text and, when the narration setting is on, plays a language-specific
 * audio clip while highlighting the text one word at a time. onCreate calls setupKaraoke, which
 * creates the MediaPlayer, a Handler and a map from elapsed milliseconds to pre-highlighted copies
 * of the text. startOrResumeMediaPlayerWithSubtitles starts playback and a runnable that, every
 * 100 ms, looks up the current timer value in that map and shows the matching copy. The lifecycle
 * methods pause, resume and release the player, and they act only when narration created one.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page26;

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

public class Page26Activity extends Activity {

	SpannableString displayText;
	/**
	 * Lookups use exact keys, and timer moves in steps of 100 from 0, so each key must be a
	 * multiple of 100 or it is never reached.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	/**
	 * Reposts itself every 100 ms only while the player is playing. After a pause or completion
	 * the loop ends on its next tick and must be restarted through
	 * startOrResumeMediaPlayerWithSubtitles. It counts ticks rather than reading the player's
	 * position.
	 */
	Runnable karaokeRunnable = new Runnable() {

		public void run() {
			if (mp.isPlaying()) {
				displayText = highlight.get(timer);
				// Ticks with no key keep the last highlight on screen. For example, at English
				// timer 200 the copy from key 100 stays shown.
				if (displayText != null) {
					storyText.setText(displayText);
				}
				// The timer is advanced after the lookup, so the first tick reads key 0 and key
				// 100 is read on the second tick.
				timer = timer + 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", "" + timer);
			}
		}
	};
	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			// A tap during playback does nothing. After completion timer is back at 0, so a tap
			// replays the highlights from the start.
			if (!mp.isPlaying()) {
				startOrResumeMediaPlayerWithSubtitles();
			}

		}
	};
	MediaPlayer mp;
	int timer;
	TextView storyText;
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
		if (mp != null) {
			mp.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mp != null) {
			startOrResumeMediaPlayerWithSubtitles();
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
	protected void onStart() {
		super.onStart();
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			AnalyticsHelper.sendView(this,
					"incarceration/storybook/contentpage26/EN");
		} else {
			AnalyticsHelper.sendView(this,
					"incarceration/storybook/contentpage26/SP");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}

	/*
	 * MEDIA PLAYER AND KARAOKE CODE FOR THIS PAGE
	 */
	void setupKaraoke() {
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);
		// With narration off, mp and karaokeHandler stay null and no tap listener is set. The
		// lifecycle null checks on mp depend on this.
		if (!NarrationHelper.getNarration(this)) {
			setStaticStoryText();
		} else {
			findViewById(R.id.story_box).setOnClickListener(
					storyBoxClickListener);
			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_26_eng);
			} else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_26_spa);
			}
			// Resetting timer to 0 here makes the next start replay the highlights from the
			// beginning.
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
			storyText.setText(R.string.story_page26_text_english);
		} else {
			storyText.setText(R.string.story_page26_text_spanish);
		}
	}

	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Removing first keeps a single tick chain running if this is called while one is already
		// posted. Two chains would advance timer 200 ms every 100 ms.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}

	/**
	 * Each snapshot is built by setting the one shared span, copying the text with that span into
	 * the map, then removing the span. A word's span starts one past the previous space and ends
	 * at the next space, searched from lastIndex + 2. For "ab cd ef": the first space is at 2,
	 * giving span 0–2; the search from 4 finds 5, giving span 3–5; the last word runs 6 to length.
	 */
	void intializeKaraokeMap() {
		int lastIndex = 0;
		ForegroundColorSpan highlightSpan = new ForegroundColorSpan(
				getResources().getColor(R.color.story_page_text_color_highlight));
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			SpannableString spannableStory = new SpannableString(getResources()
					.getString(R.string.story_page26_text_english));
			String pureStory = getResources().getString(
					R.string.story_page26_text_english);
			lastIndex = pureStory.indexOf(' ');
			spannableStory.setSpan(highlightSpan, 0, lastIndex, 0);
			// The copy keeps its own span, so removing the span from the working string below
			// leaves the stored snapshot highlighted.
			highlight.put(100, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(300, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(600, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(1200, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(1500, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(2100, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(2400, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(2700, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);
			
			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(3100, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);
			
			// The last word has no trailing space, so its span runs to the end of the string.
			spannableStory.setSpan(highlightSpan, lastIndex + 1, pureStory.length(), 0);
			highlight.put(3600, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);
			
			// With no span left, this key returns the display to plain text after the last word.
			highlight.put(4000, new SpannableString(spannableStory));

		} else {
			// Uses the same steps as the English branch but with its own timings. Its final
			// plain-text key is 5000.
			SpannableString spannableStory = new SpannableString(getResources()
					.getString(R.string.story_page26_text_spanish));
			String pureStory = getResources().getString(
					R.string.story_page26_text_spanish);
			lastIndex = pureStory.indexOf(' ');
			spannableStory.setSpan(highlightSpan, 0, lastIndex, 0);
			highlight.put(100, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(300, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(1300, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(1500, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(2000, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(2500, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);

			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(3400, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);
			
			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(3700, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);
			
			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(4400, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);
			
			spannableStory.setSpan(highlightSpan, lastIndex + 1,
					lastIndex = pureStory.indexOf(' ', lastIndex + 2), 0);
			highlight.put(4500, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);
			
			spannableStory.setSpan(highlightSpan, lastIndex + 1, pureStory.length(), 0);
			highlight.put(4600, new SpannableString(spannableStory));
			spannableStory.removeSpan(highlightSpan);
			
			highlight.put(5000, new SpannableString(spannableStory));
		}
	}
}
