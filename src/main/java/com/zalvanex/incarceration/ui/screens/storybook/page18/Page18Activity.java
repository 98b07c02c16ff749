/*
 * Shows the page 18 story text and, when narration is enabled, plays a language-specific recording
 * while highlighting one word at a time. A Handler tick runs every 100 ms while the player is
 * playing, advancing a millisecond counter and swapping in prebuilt highlighted copies of the text
 * keyed by that counter. Playback starts on resume and on a tap of the story box, pauses on pause,
 * and the tick loop is cancelled and the player released on destroy. When narration is off, only
 * static text is shown and no player or handler is created.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page18;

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

public class Page18Activity extends Activity {

  /**
   * Stays null when narration is off, which is why each lifecycle method checks it before use.
   */
  MediaPlayer mp;
  TextView storyText;
  Handler karaokeHandler;

  /**
   * Elapsed narration time counted in 100 ms ticks rather than read from the player; it keeps its
   * value across a pause and returns to 0 when playback completes.
   */
  int timer;
  /**
   * Keys are multiples of 100 so they line up with the tick counter, for example 400 matches the
   * fourth tick.
   */
  HashMap<Integer, SpannableString> highlight = new HashMap<>();
  SpannableString displayText;
  Runnable karaokeRunnable = new Runnable() {
    public void run() {
      // When the player is paused or finished the runnable does not repost itself, which ends the
      // loop.
      if (mp.isPlaying()) {
        // Ticks without a map entry leave the previous highlight on screen.
        displayText = highlight.get(timer);
        if (displayText != null) {
          storyText.setText(displayText);
        }
        timer += 100;
        karaokeHandler.postDelayed(karaokeRunnable, 100);
        Log.d("bastard", "" + timer);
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
    // The tick loop stops by itself on its next run because isPlaying then returns false.
    if (mp != null) {
      mp.pause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (mp != null) {
      // This also runs right after onCreate, so narration begins automatically when the page
      // opens.
      startOrResumeMediaPlayerWithSubtitles();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mp != null) {
      // Pending ticks are removed before release so none calls isPlaying on a released player.
      karaokeHandler.removeCallbacks(karaokeRunnable);
      mp.release();
      mp = null;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
      AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage18/EN");
    } else {
      AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage18/SP");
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
    if (NarrationHelper.getNarration(this) == false) {
      setStaticStoryText();
    }
    else {
      findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
      if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
        mp = MediaPlayer.create(this, R.raw.ss_incar_story_18_eng);
      }
      else {
        mp = MediaPlayer.create(this, R.raw.ss_incar_story_18_spa);
      }
      // Resetting the counter lets a later tap replay the highlights from the first word.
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
    if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
      storyText.setText(R.string.story_page18_text_english);
    }
    else {
      storyText.setText(R.string.story_page18_text_spanish);
    }
  }

  /**
   * Every call replaces any pending tick with a single fresh ticking loop.
   */
  void startOrResumeMediaPlayerWithSubtitles() {
    mp.start();
    karaokeHandler.removeCallbacks(karaokeRunnable);
    karaokeHandler.post(karaokeRunnable);
  }

  /** Sets up the map needed for highlighting subtitles */
  void intializeKaraokeMap() {
    SpannableString myText;
    // A single span object is reused: each step attaches it to one word, stores a copy, then
    // removes it before moving to the next word.
    ForegroundColorSpan s = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
    int start;
    int end;

    if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
      myText = new SpannableString(getResources().getString(R.string.story_page18_text_english));
      String text = getResources().getString(R.string.story_page18_text_english);
      // The first word runs from index 0 to the first space.
      end = text.indexOf(' ');
      myText.setSpan(s, 0, end, 0);
      // The copy keeps the span as it is now, so removing the span from myText afterwards leaves
      // this entry highlighted.
      highlight.put(100, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      // Searching from two past the previous space finds the space that ends the next word; with
      // "We go home", the previous space at 2 gives a search from 4, a space at 5, and a span of 3
      // to 5 for "go".
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(400, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(1200, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(1500, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(1800, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(2300, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(2500, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(3400, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      // The last word runs to the end of the string, so the text needs eight spaces to fill all
      // nine highlight steps.
      myText.setSpan(s, start, text.length(), 0);
      highlight.put(3700, new SpannableString(myText));
      myText.removeSpan(s);
      // This entry has no span, so it clears the highlight after the last word.
      highlight.put(4000, new SpannableString(myText));
    }
    else {
      // Spanish version
      myText = new SpannableString(getResources().getString(R.string.story_page18_text_spanish));
      String text = getResources().getString(R.string.story_page18_text_spanish);
      end = text.indexOf(' ');
      myText.setSpan(s, 0, end, 0);
      highlight.put(100, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      // The Spanish timings differ from the English ones, though both use nine word steps followed
      // by one clearing entry.
      highlight.put(300, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(400, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(1500, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(2400, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(2500, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(2600, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      end = text.indexOf(' ', end + 2);
      myText.setSpan(s, start, end, 0);
      highlight.put(4000, new SpannableString(myText));
      myText.removeSpan(s);
      start = end + 1;
      myText.setSpan(s, start, text.length(), 0);
      highlight.put(4400, new SpannableString(myText));
      myText.removeSpan(s);

      // Remove highlights from remaining words
      highlight.put(4800, new SpannableString(myText));
    }
  }

  View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // A tap during playback is ignored, so it does not restart the tick loop.
      if (!mp.isPlaying()) {
        startOrResumeMediaPlayerWithSubtitles();
      }
    }
  };
}
