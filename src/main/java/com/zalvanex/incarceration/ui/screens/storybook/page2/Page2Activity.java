/*
 * Shows the second storybook page and, when narration is on, plays that page's narration in the
 * chosen language while highlighting one word at a time. setupKaraoke sets up one of two modes:
 * static text, or a player, a handler and a map from elapsed milliseconds to highlighted copies of
 * the text. onResume starts playback, and karaokeRunnable then ticks every 100 ms, looks up the
 * tick count in the map and swaps in the matching text. onPause pauses the player, which stops the
 * ticks, and onDestroy cancels pending ticks before releasing the player.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page2;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.NarrationHelper;

import java.util.HashMap;

public class Page2Activity extends Activity {
	
    /**
     * The listener is registered only when narration is on, so mp is set here. Taps are ignored
     * while narration is already playing.
     */
    View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(!mp.isPlaying()) {
				startOrResumeMediaPlayerWithSubtitles();
			}
		}
    };
    
    /**
     * mp and karaokeHandler are created only when narration is enabled, and the lifecycle methods
     * treat a null mp as the signal to skip all audio work.
     */
    MediaPlayer mp;
    Handler karaokeHandler;
    TextView storyText;
    SpannableString displayText;
    /**
     * Counts playback milliseconds in 100 ms ticker steps rather than reading the player's
     * position. It keeps its value across a pause so highlighting resumes where it stopped, and
     * completion resets it to 0.
     */
    int timer;
    /**
     * Keys must be multiples of 100, because timer only ever holds such values.
     */
    HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiInitializer.InitializeUI(this);
        setupKaraoke();
    } 
	
	@Override
	protected void onPause() {
		super.onPause();
		if(mp != null) {
			mp.pause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so this call is what starts the narration when
		// the page first opens.
		if(mp != null) {
			startOrResumeMediaPlayerWithSubtitles();
		}
	}
	
    @Override
	protected void onStart() {
		super.onStart();
		// Any language other than English is reported as the Spanish view.
		if(LanguageHelper.getLanguage(this)==Constants.LANG_ENGLISH){
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage2/EN");
		}
		else {
			AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage2/SP");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mp != null) {
			// Callbacks are removed first so that a pending tick cannot call isPlaying on the
			// released player.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}	
	
    void setupKaraoke() {
		timer = 0;
		storyText = (TextView)findViewById(R.id.story_page_text);
		if(!NarrationHelper.getNarration(this)) {
			setStaticStoryText();
		}
		else {
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
			
	        if(LanguageHelper.getLanguage(this)==Constants.LANG_ENGLISH){
	            mp = MediaPlayer.create(this, R.raw.ss_incar_story_2_eng);
	        }
	        else{
	        	mp = MediaPlayer.create(this, R.raw.ss_incar_story_2_spa);
	        }
			
	        // Resetting timer makes a replay from the story box start highlighting at the first
	        // word again.
	        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					timer = 0;
				}
			});
	        
	        karaokeHandler = new Handler();
	        intializeKaraokeMap();
		}
    }
    
    void setStaticStoryText() {
        if(LanguageHelper.getLanguage(this)==Constants.LANG_ENGLISH){
        	storyText.setText(R.string.story_page2_text_english);
        }
        else {
            storyText.setText(R.string.story_page2_text_spanish);
        }
    }
    
    void startOrResumeMediaPlayerWithSubtitles() {
    	mp.start();
    	// Removing before posting keeps a single ticker chain, even if a start follows an earlier
    	// start that is still ticking.
    	karaokeHandler.removeCallbacks(karaokeRunnable);
    	karaokeHandler.post(karaokeRunnable);
    }
    
    Runnable karaokeRunnable = new Runnable() {
	@Override
	public void run() {
		// Once playback is paused or finished, the runnable doesn't reschedule itself, which ends
		// the chain until the next start.
		if(mp.isPlaying()) {
			displayText = highlight.get(timer);
			// Ticks with no map entry leave the previous highlight on screen.
			if(displayText!=null) {
				storyText.setText(displayText);
			}
			timer += 100;
			karaokeHandler.postDelayed(karaokeRunnable, 100);
		}
		}
    };
	
    void intializeKaraokeMap() {
    	// One span object is reused. Each SpannableString copy takes the span as it stands at that
    	// moment, so removing the span afterwards leaves the stored copy highlighted and str
    	// plain.
    	ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
    	int last=0;
    	int next=0;
    	if(LanguageHelper.getLanguage(this)==Constants.LANG_ENGLISH){
    		SpannableString str =new SpannableString(getResources().getString(R.string.story_page2_text_english));
    		String storyString = getResources().getString(R.string.story_page2_text_english);

    		//Timings: 100,400,900,1100,1300,1500,1900,2200,2500
    		last = storyString.indexOf(' ');
    		// The story text needs at least seven spaces. Each later word starts one past the
    		// previous space and ends at the next space. For example, with "Ab cd ef ...", the
    		// first word is 0..2; then last becomes 3, the search from 4 finds the space at 5, and
    		// 3..5 highlights "cd".
    		str.setSpan(span, 0, last, 0);
    		highlight.put(100, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,400,900,1100,1300,1500,1900,2200,2500
    		++last;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(400, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,400,900,1100,1300,1500,1900,2200,2500
    		last=++next;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(900, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,400,900,1100,1300,1500,1900,2200,2500
    		last=++next;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(1100, new SpannableString(str));
    		str.removeSpan(span);
    		
    		last=++next;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(1300, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,400,900,1100,1300,1500,1900,2200,2500
    		last=++next;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(1500, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,400,900,1100,1300,1500,1900,2200,2500
    		last=++next;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(1900, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,400,900,1100,1300,1500,1900,2200,2500
    		last=++next;
    		// The final word runs to the end of the string instead of to a space.
    		str.setSpan(span, last, storyString.length(), 0);
    		highlight.put(2200, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Clear the highlight after the last word
    		highlight.put(2500, new SpannableString(str));
    	}
    	else {
    		// Builds the map the same way as the English branch, but with the Spanish narration's
    		// timings and the same seven-space requirement.
    		SpannableString str =new SpannableString(getResources().getString(R.string.story_page2_text_spanish));
    		String storyString = getResources().getString(R.string.story_page2_text_spanish);

    		//Timings: 100,300,1600,1800,2000,2300,3200,3300,3500
    		last = storyString.indexOf(' ');
    		str.setSpan(span, 0, last, 0);
    		highlight.put(100, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,300,1600,1800,2000,2300,3200,3300,3500
    		++last;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(300, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,300,1600,1800,2000,2300,3200,3300,3500
    		last=++next;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(1600, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,300,1600,1800,2000,2300,3200,3300,3500
    		last=++next;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(1800, new SpannableString(str));
    		str.removeSpan(span);
    		
    		last=++next;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(2000, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,300,1600,1800,2000,2300,3200,3300,3500
    		last=++next;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(2300, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,300,1600,1800,2000,2300,3200,3300,3500
    		last=++next;
    		next=storyString.indexOf(' ',last+1);
    		str.setSpan(span, last, next, 0);
    		highlight.put(3200, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Timings: 100,300,1600,1800,2000,2300,3200,3300,3500
    		last=++next;
    		str.setSpan(span, last, storyString.length(), 0);
    		highlight.put(3300, new SpannableString(str));
    		str.removeSpan(span);
    		
    		//Clear the highlight after the last word
    		highlight.put(3500, new SpannableString(str));
    	}
    }
}
