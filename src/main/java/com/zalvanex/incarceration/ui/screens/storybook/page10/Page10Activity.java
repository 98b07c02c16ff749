/*
 * Shows the tenth story page and, when narration is on, plays a language-specific recording while
 * highlighting the word being spoken. setupKaraoke picks static text or narration; in narration
 * mode it builds the highlight map and a Handler, and onResume then starts playback and a runnable
 * that ticks every 100 ms. The runnable reads the map using an elapsed-time counter kept in timer,
 * which pause keeps, completion resets, and destroy abandons with the player. Lifecycle methods
 * check mp for null because it stays unset when narration is off.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page10;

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

public class Page10Activity extends Activity{

	MediaPlayer mp;
	/**
	 * Keys are elapsed milliseconds. The runnable looks them up by exact match while timer
	 * advances in steps of 100, so each key must be a multiple of 100 or it is never shown.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	SpannableString displayText;
	TextView storyText;
	/**
	 * Counts 100 ms ticks of the runnable, not the player's actual position, so it can drift from
	 * the audio. It survives pause and resume and is reset to 0 only on completion or setup.
	 */
	int timer;
	Handler karaokeHandler;
	Runnable karaokeRunnable = new Runnable(){
		@Override
		public void run() {
			// The chain stops itself once playback ends or is paused, because it only reposts
			// while playing.
			if(mp.isPlaying()){
				displayText = highlight.get(timer);
				
				// Ticks with no entry in the map keep whatever text was shown last, so a highlight
				// stays on until the next key is reached.
				if(displayText != null){
					storyText.setText(displayText);	
				}
				timer += 100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", ""+timer);
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setupKaraoke, which looks up views and may attach listeners to them.
		UiInitializer.InitializeUI(this);
		setupKaraoke();
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		// When narration is off, mp and karaokeHandler are both null, so this one check also
		// guards the handler.
		if(mp != null) {
			mp.pause();
			// Removing the callbacks stops the ticks while paused. timer keeps its value, so
			// highlighting continues from the same point on resume.
			karaokeHandler.removeCallbacks(karaokeRunnable);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(mp != null) {
			// Callbacks are removed before release so that a pending tick cannot call isPlaying on
			// a released player.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// onResume also follows onCreate, so narration starts on its own when the page first
		// opens, not only after a pause.
		if(mp != null) {
			startOrResumeMediaPlayerWithSubtitles();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Any language other than English is reported as Spanish.
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage10/EN");
		}
		else {
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage10/SP");
		}
	}
	
	@Override 
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}
	
	void setupKaraoke(){
		timer = 0;
		storyText = (TextView) findViewById(R.id.story_page_text);
		
		// With narration off, no player, handler or click listener is created, and the page just
		// shows the full text.
		if (!NarrationHelper.getNarration(this)){
			setStaticStoryText();
		}else {
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);

			if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_10_eng);
			}else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_10_spa);
			}
			// The listener parameter shadows the field. Resetting timer means a later tap replays
			// the highlights from the first word, in step with the restarted audio.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				@Override
				public void onCompletion(MediaPlayer mp) {
					timer = 0;
				}
			});

			karaokeHandler = new Handler();
			// Built once per activity, for the language in effect at creation time.
			intializeKaraokeMap();
		}	
	}
	
	void setStaticStoryText(){
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
			storyText.setText(R.string.story_page10_text_english);
		}else{
			storyText.setText(R.string.story_page10_text_spanish);
		}
	}
	
	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Removing before posting keeps one tick chain alive, even if this is called while a chain
		// is already pending.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}
	
	View.OnClickListener storyBoxClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// Taps during playback are ignored. After completion or a pause, a tap restarts or
			// resumes the audio together with the highlighting.
			if( ! mp.isPlaying()){
				startOrResumeMediaPlayerWithSubtitles();
			}
		}

	};
	
	// Maps playback time in milliseconds to the story text with the word spoken at that time highlighted.
	void intializeKaraokeMap(){

		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
		
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
			SpannableString workingString = new SpannableString(getResources().getString(R.string.story_page10_text_english));
			String defaultString = getResources().getString(R.string.story_page10_text_english);
			// The first word runs from index 0 to the first space.
			int position=defaultString.indexOf(' ');
			
			workingString.setSpan(redSpan,0,position,0);
			highlight.put(100,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			// Java evaluates arguments left to right. The start is position+1, the character after
			// the previous space; position is then bumped once more and set to the next space
			// found from there. Example: in "Ab cd ef", position 2 gives start 3, the search from
			// 4 finds 5, and "cd" is coloured. Each such step needs another space, twenty in all,
			// or indexOf returns -1 and setSpan fails.
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(300,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(500,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(1000,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(1200,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(2000,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(2200,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(2400,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(2600,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(2800,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(4300,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(4500,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(4800,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(5000,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(5400,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(5700,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(6600,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(6800,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(7000,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(7200,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			// The last word runs to the end of the string, so any extra words after the twentieth
			// space are coloured together here.
			workingString.setSpan(redSpan,position+=1,defaultString.length(),0);
			highlight.put(7400,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			// Stored with no span, so the highlight clears after the last word.
			highlight.put(7700,new SpannableString(workingString));
			
		}else{
			SpannableString workingString = new SpannableString(getResources().getString(R.string.story_page10_text_spanish));
			String defaultString = getResources().getString(R.string.story_page10_text_spanish);
			// Follows the same stepping as the English branch, with its own timings. It also needs
			// at least twenty spaces and colours everything after the last one as the final word.
			int position=defaultString.indexOf(' ');
			
			workingString.setSpan(redSpan,0,position,0);
			highlight.put(100,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(300,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(700,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(1000,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(1300,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(2900,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(3000,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(3800,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(4000,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(5700,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
			
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(5900,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(6200,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(6500,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(6800,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(8100,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(8400,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(9600,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(9700,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(10400,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,position=defaultString.indexOf(' ',position+=1),0);
			highlight.put(10600,new SpannableString(workingString));
			workingString.removeSpan(redSpan);
							
			workingString.setSpan(redSpan,position+=1,defaultString.length(),0);
			highlight.put(11100,new SpannableString(workingString));
			workingString.removeSpan(redSpan);

			// Clears the highlight after the last Spanish word.
			highlight.put(11500,new SpannableString(workingString));
		}
	}
}
