/*
 * Shows one storybook page's text and, when narration is on, plays a narration clip in the chosen
 * language while highlighting each word in step with it. setupKaraoke chooses between static text
 * and narration. For narration, intializeKaraokeMap builds highlighted copies of the text keyed by
 * millisecond offsets. karaokeRunnable then polls every 100 ms, advancing timer and showing any
 * copy stored for the new value. Tapping the story box or resuming the activity starts playback
 * and polling again. Pausing the player ends polling, because the runnable only reschedules itself
 * while audio plays.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page22;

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

public class Page22Activity extends Activity {

	/**
	 * Narration time in milliseconds as counted by the poll loop, in steps of 100, so only keys
	 * that are multiples of 100 can ever match. It is kept across pause and resume, and reset only
	 * on completion.
	 */
	int timer;
	SpannableString displayText;
	TextView storyText;
	MediaPlayer mp;
	Handler karaokeHandler;
	/**
	 * Maps a timer value to the story text with the word spoken at that moment highlighted.
	 */
	HashMap< Integer, SpannableString > highlight = new HashMap< Integer, SpannableString >();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiInitializer.InitializeUI( this );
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
		// mp is non-null only when narration is enabled, so resuming restarts narration and
		// polling from the saved timer.
		if (mp != null) {
        	startOrResumeMediaPlayerWithSubtitles();
        }
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null) {
			// Pending polls are removed before release because the runnable calls mp.isPlaying.
			karaokeHandler.removeCallbacks( karaokeRunnable );
			mp.release();
			mp = null;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (LanguageHelper.getLanguage(this)==Constants.LANG_ENGLISH)
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage22/EN");
		else
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage22/SP");
	}
	
	@Override
	public void onBackPressed() {
		 super.onBackPressed();
		 AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}
	
	void setupKaraoke(){
		timer = 0;
		storyText = (TextView) findViewById( R.id.story_page_text );
		// With narration off no player is created and mp stays null, so the lifecycle methods skip
		// all playback work.
		if( !NarrationHelper.getNarration( this ) ){
			setStaticStoryText();
		}
		else{
			findViewById( R.id.story_box ).setOnClickListener( storyBoxClickListener );
			if( LanguageHelper.getLanguage( this ) == Constants.LANG_ENGLISH ){
				mp = MediaPlayer.create( this, R.raw.ss_incar_story_22_eng );
			}
			else{
				mp = MediaPlayer.create( this, R.raw.ss_incar_story_22_spa );
			}
			mp.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Resetting here makes a later tap replay the highlights from the first word.
					timer = 0;
				}
			});
			karaokeHandler = new Handler();
			intializeKaraokeMap();
		}
	}
	
	void setStaticStoryText(){
		if( LanguageHelper.getLanguage( this ) == Constants.LANG_ENGLISH ){
			storyText.setText( R.string.story_page22_text_english );
		}
		else{
			storyText.setText( R.string.story_page22_text_spanish );
		}
	}
	
	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Taps during playback are ignored.
			if( !mp.isPlaying() ){
				startOrResumeMediaPlayerWithSubtitles();
			}
		}
	};
	
	void startOrResumeMediaPlayerWithSubtitles(){
		mp.start();
		// Removing before posting keeps a single poll chain; two chains would advance timer twice
		// per 100 ms and run ahead of the audio.
		karaokeHandler.removeCallbacks( karaokeRunnable );
		karaokeHandler.post( karaokeRunnable );
	}
	
	Runnable karaokeRunnable = new Runnable() {
		
		@Override
		public void run() {
			// When playback has stopped the runnable does not repost, which ends the loop.
			if( mp.isPlaying() ){
				displayText = highlight.get( timer );
				// Most ticks have no entry, so the last highlighted copy stays on screen until the
				// next key.
				if( displayText != null ){
					storyText.setText( displayText );
				}
				// Example: the first run sees timer 0 and finds no entry; the next run sees 100
				// and highlights the first word, and the run at 1300 highlights the second.
				timer += 100;
				karaokeHandler.postDelayed( karaokeRunnable, 100 );
				Log.d( "bastard", "" + timer );
			}
		}
	};
	
	// Maps playback time in milliseconds to the story text with the spoken word highlighted.
	void intializeKaraokeMap(){
		// One span object is moved from word to word; each removeSpan before the next setSpan
		// keeps a single word highlighted. Each put stores a new SpannableString copy, so later
		// span changes do not alter stored entries.
		ForegroundColorSpan redSpan = new ForegroundColorSpan( getResources().getColor( R.color.story_page_text_color_highlight ) );
		if( LanguageHelper.getLanguage( this ) == Constants.LANG_ENGLISH ){
			SpannableString spanString = new SpannableString( getResources().getString( R.string.story_page22_text_english ) );
			String storyText = getResources().getString( R.string.story_page22_text_english );
			// The index of the first space marks the end of the first word.
			int startIndex = storyText.indexOf( ' ' );
			spanString.setSpan( redSpan, 0, startIndex, 0 );
			highlight.put( 100, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			// Searching from startIndex + 2 skips the space and the next word's first character.
			// Example: in "ab cd ef", startIndex 2 gives a search from 4 that finds 5, so the span
			// 3..5 covers "cd".
			int endIndex = storyText.indexOf( ' ', startIndex + 2 );
			spanString.setSpan( redSpan, startIndex + 1, endIndex, 0 );
			highlight.put( 1300, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			startIndex = endIndex;
			endIndex = storyText.indexOf( ' ', startIndex + 2 );
			spanString.setSpan( redSpan, startIndex + 1, endIndex, 0 );
			highlight.put( 1800, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			startIndex = endIndex;
			endIndex = storyText.indexOf( ' ', startIndex + 2 );
			spanString.setSpan( redSpan, startIndex + 1, endIndex, 0 );
			highlight.put( 2700, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			startIndex = endIndex;
			endIndex = storyText.indexOf( ' ', startIndex + 2 );
			spanString.setSpan( redSpan, startIndex + 1, endIndex, 0 );
			highlight.put( 3000, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			// The final word runs from after the last space found to the end of the text.
			spanString.setSpan( redSpan, endIndex + 1, storyText.length(), 0 );
			highlight.put( 3600, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			// No span is set, so this entry clears the highlight once narration ends.
			highlight.put( 4000, new SpannableString( spanString ) );
		}
		else{
			// Same steps as the English branch, with timings that fit the Spanish clip.
			SpannableString spanString = new SpannableString( getResources().getString( R.string.story_page22_text_spanish ) );
			String storyText = getResources().getString( R.string.story_page22_text_spanish );
			int startIndex = storyText.indexOf( ' ' );
			spanString.setSpan( redSpan, 0, startIndex, 0 );
			highlight.put( 100, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			int endIndex = storyText.indexOf( ' ', startIndex + 2 );
			spanString.setSpan( redSpan, startIndex + 1, endIndex, 0 );
			highlight.put( 1300, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			startIndex = endIndex;
			endIndex = storyText.indexOf( ' ', startIndex + 2 );
			spanString.setSpan( redSpan, startIndex + 1, endIndex, 0 );
			highlight.put( 1500, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			startIndex = endIndex;
			endIndex = storyText.indexOf( ' ', startIndex + 2 );
			spanString.setSpan( redSpan, startIndex + 1, endIndex, 0 );
			highlight.put( 2600, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			startIndex = endIndex;
			endIndex = storyText.indexOf( ' ', startIndex + 2 );
			spanString.setSpan( redSpan, startIndex + 1, endIndex, 0 );
			highlight.put( 3100, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			startIndex = endIndex;
			endIndex = storyText.indexOf( ' ', startIndex + 2 );
			spanString.setSpan( redSpan, startIndex + 1, endIndex, 0 );
			highlight.put( 3300, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			spanString.setSpan( redSpan, endIndex + 1, storyText.length(), 0 );
			highlight.put( 3400, new SpannableString( spanString ) );
			spanString.removeSpan( redSpan );
			highlight.put( 4000, new SpannableString( spanString ) );
		}
	}
}
