/*
 * Shows storybook page 8 and, in narration mode, plays an English or Spanish audio clip while
 * highlighting one word of the story text at a time. setupKaraoke either shows plain text or
 * creates the MediaPlayer, Handler and a map from elapsed milliseconds to a copy of the text with
 * one word colored. startOrResumeMediaPlayerWithSubtitles starts playback and posts
 * karaokeRunnable, which ticks every 100 ms, advances timer and shows the map entry for the
 * current tick. The lifecycle methods pause, restart or release the player, and each of them
 * checks mp for null so that non-narration mode skips them.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page8;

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

/**
 * Content Page 8
 */
public class Page8Activity extends Activity{

	/**
	 * Stays null in non-narration mode, and set back to null after release in onDestroy; every
	 * lifecycle method tests it before use.
	 */
	MediaPlayer mp;
	TextView storyText;
	/**
	 * Created only in narration mode, so it is non-null exactly when mp was created.
	 */
	Handler karaokeHandler;
	/**
	 * Keys are milliseconds counted by timer; because timer moves in steps of 100 from 0, only
	 * keys that are multiples of 100 can ever be shown.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	SpannableString displayText;
	/**
	 * Counts runnable ticks times 100, not the player's position; it survives pauses so resuming
	 * continues the highlight sequence, and only setupKaraoke and the completion listener reset
	 * it.
	 */
	int timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setupKaraoke, which looks up story_page_text and story_box by id.
		UiInitializer.InitializeUI(this);
		setupKaraoke();
	}

	/**
	 * Pauses the mp on activity pause
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The player keeps its position, and the next karaoke tick sees isPlaying false and stops
		// reposting itself.
		if(mp != null)
			mp.pause();
	}

	/**
	 * Releases the mp on activity destroy
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mp != null){
			// Pending ticks are removed first because the runnable dereferences mp, which is
			// released and nulled right after.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}

	/**
	 * Restarts the mp on activity resume
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(mp != null){
			// onResume also follows onCreate on first launch, so in narration mode the narration
			// starts automatically when the page opens.
			startOrResumeMediaPlayerWithSubtitles();
		}
	}

	/**
	 * Sends analytics on start
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// The language setting chooses which analytics path is reported for this page view.
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			AnalyticsHelper.sendView(this,
					"incarceration/storybook/contentpage8/EN");
		} else {
			AnalyticsHelper.sendView(this,
					"incarceration/storybook/contentpage8/SP");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// A back press is also logged as a home button click.
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}

	/**
	 * Called when clicking on the text box.
	 * This will start or resume the mp and highlight the text.
	 */
	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A tap while playing is ignored; after a pause or completion it starts playback and a
			// fresh tick chain.
			if(!mp.isPlaying())
				startOrResumeMediaPlayerWithSubtitles();
		}
	};

	/**
	 * This runnable is used to update the textview highlighting while the sound clip
	 * is playing.
	 */
	Runnable karaokeRunnable = new Runnable() {
		@Override
		public void run() {
			// When the player is paused or finished, the runnable does not repost, which ends the
			// tick chain until startOrResumeMediaPlayerWithSubtitles posts it again.
			if (mp.isPlaying()){
				// Most ticks have no entry and get null, so the previous highlight stays; for
				// example in English timer 400 has no key, so the word set at 300 stays colored
				// until the 600 entry.
				displayText = highlight.get(timer);
				if(displayText != null){
					storyText.setText(displayText);
				}
				timer += 100;
				//run our counter every 100 ms
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", ""+timer);
			}
		}
	};

	/**
	 * If the user is in narration mode...
	 * Sets up the MediaPlayer for the sound clip and assigns a completion listener to it.
	 * Also Creates a handler to synch the text highlighting
	 */
	void setupKaraoke(){
		// Starts the highlight sequence at the first entry.
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);
		// In non-narration mode no player, handler or click listener is created, so only the
		// static text is shown.
		if(!NarrationHelper.getNarration(this)) {
			//If the user is in non-narration mode, we can make the text static
			setStaticStoryText();
		}else{
			//listen for clicks
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
			//find the appropriate audiofile and set up the MediaPlayer
			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
				// The clip chosen here must match the language of the map built by
				// intializeKaraokeMap, since both use the same language check.
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_8_eng);
			} else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_8_spa);
			}
			//return to beginning of audio on finish
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					timer = 0;
				}
			});
			// Created during onCreate on the main thread, so the runnable's text updates run on
			// the UI thread.
			karaokeHandler = new Handler();
			// The map is built once per activity instance, before any playback can post a tick.
			intializeKaraokeMap();
        }
	}

	/**
	 * If the MediaPlayer is NOT on, the spannable text will be set by the karaoke runnable
	 * But this method will set the text if the MP is off.
	 */
	void setStaticStoryText(){
		// Shows the whole story text with no spans, in the current language.
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			storyText.setText(R.string.story_page8_text_english);
		else
			storyText.setText(R.string.story_page8_text_spanish);
	}

	/**
	 * This method will start or resume the MediaPlayer
	 * And post the karaokeRunnable to the handler.
	 */
	void startOrResumeMediaPlayerWithSubtitles(){
		// After onPause this continues from the paused position; after completion it replays from
		// the start.
		mp.start();
		// Each call replaces any pending tick with one new tick chain.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		// post runs the first tick right away rather than after 100 ms.
		karaokeHandler.post(karaokeRunnable);
	}

	/**
	 * Create the mapping time => SpannableString for the EN and SP audio clips.
	 */
	void intializeKaraokeMap(){

		// One span object is reused for every word: each step sets it, copies the text, then
		// removes it so only one word is ever colored.
		final ForegroundColorSpan fcsBlue = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));

		//english
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
			// spanstring carries the spans, while str is the plain copy used for the space
			// searches.
			SpannableString spanstring = new SpannableString(getResources().getString(R.string.story_page8_text_english));
			String str = getResources().getString(R.string.story_page8_text_english);

			int start=0,end;
			//200			1
			end = str.indexOf(' ');
			// The first word runs from index 0 to the first space; for a text beginning "The door"
			// end is 3 and "The" is colored.
			spanstring.setSpan(fcsBlue, start, end, 0);
			// The SpannableString copy captures the span as it is now, so removing it from
			// spanstring on the next line leaves the copy highlighted.
			highlight.put(200, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//300			2
			start=end+1;
			// Searching from end+2 skips the space just passed and the next word's first
			// character; with "a bc d", end 1 gives start 2 and the search from 3 finds 4,
			// coloring "bc". If the text has fewer spaces than steps, indexOf returns -1 and
			// setSpan is given an invalid range.
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(300, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//600			3
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(600, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//800			4
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(800, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//1000			5
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(1000, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//1200			6
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(1200, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//1400			7
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(1400, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//1600			8
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(1600, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//1800			9
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(1800, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//2000			10
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(2000, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//2400			11
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(2400, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//2700			12
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(2700, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//2900			13
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(2900, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//3100			14
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(3100, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//4300			15
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(4300, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//4900			16
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(4900, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//5100			17
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(5100, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//5500			18
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(5500, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//5700			19
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(5700, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//6200			20
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(6200, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//6800			21
			start=end+1;
			// The last word runs to the end of the string, so any words past the twentieth space
			// are colored together here.
			end = str.length();
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(6800, new SpannableString(spanstring));
			// With the span removed, the 7100 entry that follows is a plain copy that clears the
			// highlight after the last word.
			spanstring.removeSpan(fcsBlue);
			//clear the highlighting
			highlight.put(7100, new SpannableString(spanstring));
		}
		//spanish
		else{
			// Same pattern as the English branch, but with 22 timed words, needing at least 21
			// spaces in the Spanish text, and the clearing entry at 9700.
			SpannableString spanstring = new SpannableString(getResources().getString(R.string.story_page8_text_spanish));
			String str = getResources().getString(R.string.story_page8_text_spanish);

			int start=0,end;
			//100			1
			end = str.indexOf(' ');
			// As in English, the first word ends at the first space.
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(100, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//600			2
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(600, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//900			3
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(900, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//1100			4
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(1100, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//1400			5
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(1400, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//2300			6
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(2300, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//2600			7
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(2600, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//2700			8
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(2700, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//3100			9
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(3100, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//3300			10
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(3300, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//3500			11
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(3500, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//4000			12
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(4000, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//5300			13
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(5300, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//5600			14
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(5600, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//5900			15
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(5900, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//6300			16
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(6300, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//6700			17
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(6700, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//8000			18
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(8000, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//8400			19
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(8400, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//8700			20
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(8700, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//9000			21
			start=end+1;
			end = str.indexOf(' ', end+2);
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(9000, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//9400			22
			start=end+1;
			// The final Spanish word runs to the end of the string before the 9700 entry clears
			// it.
			end = str.length();
			spanstring.setSpan(fcsBlue, start, end, 0);
			highlight.put(9400, new SpannableString(spanstring));
			spanstring.removeSpan(fcsBlue);
			//clear the highlighting
			highlight.put(9700, new SpannableString(spanstring));
		}
	}
}
