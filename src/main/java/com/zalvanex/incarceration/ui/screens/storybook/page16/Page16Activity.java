/*
 * Shows one storybook page's text and, when narration is enabled, plays a recording in the chosen
 * language while highlighting words in step with it. setupKaraoke either sets the plain text, or
 * creates the player, its Handler and a map from elapsed milliseconds to pre-highlighted copies of
 * the text. onResume starts playback and the polling runnable, onPause and onDestroy stop it, and
 * a tap on the story box restarts it once it has stopped. The runnable, the completion listener
 * and the lifecycle methods all share timer, mp and karaokeHandler.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page16;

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

public class Page16Activity extends Activity {
	
	Handler karaokeHandler;
	
	MediaPlayer mp;
	
	/**
	 * Keys are in milliseconds and must be multiples of 100, because the runnable only looks up
	 * the exact value of timer, which grows in steps of 100.
	 */
	HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();

	SpannableString displayText;
	
	TextView storyText;
	
	/**
	 * Playback position estimated by counting runnable ticks rather than read from the player.
	 * setupKaraoke and completion reset it to 0, while a pause leaves it unchanged so resuming
	 * carries on from where it stopped.
	 */
	int timer;
	
	Runnable karaokeRunnable = new Runnable(){

		public void run() {
			// The loop ends by itself once playback stops, so after completion or a pause nothing
			// is reposted until startOrResumeMediaPlayerWithSubtitles posts it again.
			if(mp.isPlaying())
			{
				// Most ticks have no entry, and a null keeps the previous highlight on screen
				// until the next key: in English the word set at 1000 stays lit through 1700 until
				// 1800.
				displayText = highlight.get(timer);
				if(displayText!=null)
				{
					storyText.setText(displayText);
				}
				timer = timer+100;
				karaokeHandler.postDelayed(karaokeRunnable, 100);
				Log.d("bastard", ""+timer);
			}
		}
		
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UiInitializer.InitializeUI(this);
		
		setupKaraoke();
	}
	
	/**
	 * Pausing instead of stopping keeps the player position and timer together, so onResume can
	 * continue both.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		if(mp!=null)
		{
			mp.pause();
			karaokeHandler.removeCallbacks(karaokeRunnable);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(mp!=null)
		{
			// Callbacks are removed before release so a queued tick cannot reach isPlaying on a
			// released player.
			karaokeHandler.removeCallbacks(karaokeRunnable);
			mp.release();
			mp = null;
		}
	}
	
	/**
	 * Narration also starts here the first time the page is shown, since setupKaraoke only creates
	 * the player. With narration off, mp stays null and nothing plays.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		if(mp!=null)
			startOrResumeMediaPlayerWithSubtitles();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();

        // Analytics Tracking
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
		    // Any language other than English is reported under the SP path.
		    AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage16/EN");
        }
        else {
            AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage16/SP");
        }
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

        AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}
	
	/**
	 * Runs once from onCreate. The narration setting decides whether the player, handler and map
	 * exist at all, so later uses of mp are either guarded by a null check or only reachable
	 * through the story box listener registered here.
	 */
	void setupKaraoke()
	{
		timer = 0;
		storyText = (TextView)findViewById(R.id.story_page_text);
		if(!NarrationHelper.getNarration(this))
		{
			setStaticStoryText();
		}
		else
		{
			findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
			if(LanguageHelper.getLanguage(this)==Constants.LANG_ENGLISH)
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_16_eng);
			else
				mp = MediaPlayer.create(this, R.raw.ss_incar_story_16_spa);

            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting here lets a later tap replay from the first word, since start()
                    // after completion plays the recording from the beginning.
                    timer = 0;
                }
            });
			karaokeHandler = new Handler();
			intializeKaraokeMap();
		}
	}
	
	void setStaticStoryText()
	{
		if(LanguageHelper.getLanguage(this)==Constants.LANG_ENGLISH)
			storyText.setText(R.string.story_page16_text_english);
		else
			storyText.setText(R.string.story_page16_text_spanish);
	}
	
	void startOrResumeMediaPlayerWithSubtitles()
	{
		mp.start();
		// Removing before posting keeps a single loop running even when a tick is already queued.
		karaokeHandler.removeCallbacks(karaokeRunnable);
		karaokeHandler.post(karaokeRunnable);
	}
	
	/**
	 * For each language, builds one copy of the text per word with only that word highlighted,
	 * keyed by the time it should light up, plus a final plain copy that clears the highlight.
	 * Word ends come from successive indexOf(' ') searches, so the string needs a space after
	 * every word but the last; a missing space gives -1 and setSpan throws.
	 */
	void intializeKaraokeMap()
	{
		int p1=0;
		int p2=0;
		
		// One span object is reused: setSpan attaches it, the copy captures it, and removeSpan
		// detaches it before the next word.
		ForegroundColorSpan highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
		if(LanguageHelper.getLanguage(this)==Constants.LANG_ENGLISH)
		{
			SpannableString sp = new SpannableString(getResources().getString(R.string.story_page16_text_english));
			String temp = getResources().getString(R.string.story_page16_text_english);
			
			// With the text "ab cd ef", p1 is 2 and the span covers 0..2, "ab".
			p1=temp.indexOf(' ');
			sp.setSpan(highlightSpan, 0, p1, 0);
			// The copy keeps the span as it is at this moment, so removing it afterwards leaves
			// the stored entry highlighted.
			highlight.put(100, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			// p1 steps past the space to the start of the second word, and searching from p1+1
			// assumes the word has at least one character; with "ab cd ef" this gives p1=3, p2=5,
			// span "cd".
			p1++;
			p2=temp.indexOf(' ',p1+1);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(400, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			// From here each step starts just after the previous space and searches from p2+2,
			// skipping the next word's first letter.
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(600, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(800, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(1000, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(1800, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(2000, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(2300, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(3000, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(3600, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(4000, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(4300, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(5100, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(5300, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(5600, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(5900, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			p1=p2+1;
			// The last word has no trailing space, so it runs to the end of the string.
			p2=temp.length();
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(6100, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			// Added after removeSpan, so 300 ms after the last word this entry shows the text with
			// nothing highlighted.
			highlight.put(6400, new SpannableString(sp));
		}
		else
		{
			// Same steps as the English branch with its own string and timings; the last Spanish
			// word lights at 5500 and clears at 5800.
			SpannableString sp = new SpannableString(getResources().getString(R.string.story_page16_text_spanish));
			String temp = getResources().getString(R.string.story_page16_text_spanish);
			
			p1=temp.indexOf(' ');
			sp.setSpan(highlightSpan, 0, p1, 0);
			highlight.put(100, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			p1++;
			p2=temp.indexOf(' ',p1+1);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(400, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(600, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(700, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(1800, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(2100, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(2400, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(2700, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(3800, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(4000, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(4200, new SpannableString(sp));
			sp.removeSpan(highlightSpan);

			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(4800, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			p1=p2+1;
			p2=temp.indexOf(' ',p2+2);
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(5000, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			p1=p2+1;
			p2=temp.length();
			sp.setSpan(highlightSpan, p1, p2, 0);
			highlight.put(5500, new SpannableString(sp));
			sp.removeSpan(highlightSpan);
			
			highlight.put(5800, new SpannableString(sp));
		}
	}
	
	View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			// Ignored while playing, so a tap cannot start a second loop. With narration off this
			// listener is never attached.
			if(!mp.isPlaying())
				startOrResumeMediaPlayerWithSubtitles();
		}
	};

}
