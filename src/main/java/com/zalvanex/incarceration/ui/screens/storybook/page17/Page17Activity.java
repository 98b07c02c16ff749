/*
 * Shows the text of story page 17 and, when narration is enabled, plays a language-specific audio
 * clip while highlighting the word being spoken. A Handler polls every 100 ms, advancing a
 * millisecond counter and swapping in a prebuilt highlighted copy of the text whenever the counter
 * hits a key in the map. Lifecycle callbacks pause, resume and release the player. They check mp
 * for null because mp is only created when narration is on.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page17;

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

public class Page17Activity extends Activity {
	MediaPlayer mp;
	TextView storyText;
	
	/**
	 * Elapsed playback in ms, counted in 100 ms ticks by karaokeRunnable rather than read from the
	 * player; it is reset to 0 when the clip completes.
	 */
	int timer;
	/**
	 * Keys must be multiples of 100, since the runnable looks up the exact counter value; a key
	 * such as 450 would never be shown.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
	SpannableString displayText;
	/**
	 * Created only when narration is on, together with mp.
	 */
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
		if ( mp != null ) {
			mp.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so with narration on the clip starts playing as
		// soon as the page opens.
		if ( mp != null ) {
			startOrResumeMediaPlayerWithSubtitles();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if ( mp != null ) {
			// Stops the polling loop first; otherwise a queued tick would dereference mp after it
			// is nulled.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    if(com.zalvanex.incarceration.tools.LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){	    	
	    	AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage17/EN");
	    }else{	    	
	    	AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage17/SP");
	    }	    
	}

    @Override
    public void onBackPressed()
    {
      super.onBackPressed();
      AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
    }
	
	void setupKaraoke() {
		timer = 0;
		storyText = (TextView)findViewById(R.id.story_page_text); 
		// Without narration the text is set once, no tap listener is attached, and mp and
		// karaokeHandler stay null.
		if ( ! NarrationHelper.getNarration(this) ) {
			setStaticStoryText();
		}else {
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
			if ( LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH ) {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_17_eng);
			}else {
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_17_spa);
			}
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp_) {
					// Rewinds the counter so a later tap replays the highlights from the start;
					// the runnable stops by itself because isPlaying turns false.
					timer = 0;
				}
			});
			karaokeHandler = new Handler();
			intializeKaraokeMap();
		}
	}
	
	void setStaticStoryText(){
    	if ( LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH ) {
    		storyText.setText(R.string.story_page17_text_english);
    	}else{
    		storyText.setText(R.string.story_page17_text_spanish);
    	}
    }
	
	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
            // A tap during playback is ignored, which prevents restarting the clip mid-sentence.
            if (!mp.isPlaying())
            {
			    startOrResumeMediaPlayerWithSubtitles();
            }
		}
	};
	
	void startOrResumeMediaPlayerWithSubtitles() {
		mp.start();
		// Removing before posting keeps repeated starts from running two loops, which would
		// advance timer twice as fast.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}
	
	Runnable karaokeRunnable = new Runnable() {
        @Override
        public void run() {
        	// Once paused or finished, the loop stops rescheduling itself, and timer keeps its
        	// value so resuming continues from the same point.
        	if (mp.isPlaying()) {
	            displayText = highlight.get(timer);
	            // Between keys nothing changes: at 600 ms there is no English entry, so the 500 ms
	            // highlight stays on screen.
	            if (displayText != null){
	              storyText.setText(displayText);
	            }
	            // Each tick adds a fixed 100 regardless of the real delay, so the highlight can
	            // drift from the audio's actual position.
	            timer += 100;
	            karaokeHandler.postDelayed(karaokeRunnable, 100);
	            Log.d("bastard", "" + timer);
	        }
		}
	};
	
	// Maps playback time in ms to the story text with the word spoken at that time highlighted.
	void intializeKaraokeMap() {
		// One span object is reused for every snapshot and removed after each one, so each stored
		// copy has exactly one word colored.
		ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
		String storyTextStr;
		int start = 0, end = 0;
		
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			SpannableString storyPart = new SpannableString(getResources().getString(R.string.story_page17_text_english));
			
			storyTextStr = getResources().getString(R.string.story_page17_text_english);
			// The first word runs from index 0 up to the first space.
			end = storyTextStr.indexOf(' ');
			storyPart.setSpan(fcs, start, end, 0);
			// The copy constructor snapshots the current spans, so the removeSpan that follows
			// does not alter the stored entry.
			highlight.put(100, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			// Searching from end + 2 skips the space and the next word's first character. For "Go
			// to bed", end = 2 gives start = 3, then indexOf(' ', 4) = 5, which highlights "to".
			// This relies on single spaces between words.
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(500, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(900, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(1100, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(1800, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(1900, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(2200, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(2600, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(3200, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(3500, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			// The last word runs to the end of the string. Each block consumes one word, so the
			// number of blocks must match the string's word count, or an indexOf result of -1
			// would make setSpan throw.
			end = storyTextStr.length();
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(3700, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			// A final copy with no span clears the highlight once the English narration ends.
			highlight.put(4000, new SpannableString(storyPart));
			
		}else{
			SpannableString storyPart = new SpannableString(getResources().getString(R.string.story_page17_text_spanish));
			storyTextStr = getResources().getString(R.string.story_page17_text_spanish);
			end = storyTextStr.indexOf(' ');
			storyPart.setSpan(fcs, start, end, 0);
			// The Spanish clip has its own timings, with the first word at 1400 ms.
			highlight.put(1400, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(1900, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(2100, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(2300, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(3900, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(4000, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(4300, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(4700, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			start = end + 1;
			end = storyTextStr.indexOf(' ', end + 2);
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(5500, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);

			start = end + 1;
			end = storyTextStr.length();
			storyPart.setSpan(fcs, start, end, 0);
			highlight.put(5900, new SpannableString(storyPart));
			storyPart.removeSpan(fcs);
			
			// Plain text restores the page after the Spanish narration ends.
			highlight.put(6500, new SpannableString(storyPart));
			
		}
	}
}
