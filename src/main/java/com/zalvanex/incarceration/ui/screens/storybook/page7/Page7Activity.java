/*
 * Shows the text of storybook page 7 and, when narration is on, plays a recording in the chosen
 * language while highlighting one word at a time. setupKaraoke builds a map from elapsed
 * milliseconds to copies of the page text with a single word colored. karaokeRunnable then ticks
 * every 100 ms on a Handler while the player is playing, counts elapsed time in timer and shows
 * the map entry for that time if there is one. Lifecycle methods pause, restart and release the
 * player, and onStart and onBackPressed send analytics.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page7;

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

public class Page7Activity extends Activity {
    /**
     * Null when narration is off and set back to null in onDestroy; each use outside setupKaraoke
     * either checks for null or is reachable only when the narration branch created it.
     */
    MediaPlayer mp;
    TextView storyText;
    /**
     * Keys are elapsed milliseconds; since timer moves from 0 in steps of 100, only multiples of
     * 100 can ever match, e.g. a key of 850 would be passed over between 800 and 900.
     */
    HashMap<Integer, SpannableString> highlight = new HashMap<>();
    /**
     * Created only in the narration branch of setupKaraoke, so it is null whenever mp is null.
     */
    Handler karaokeHandler;
    /**
     * Playback time counted from the runnable's own ticks, not read from the player; it keeps its
     * value across a pause and is reset to 0 only here in setupKaraoke and on completion.
     */
    int timer;
    /**
     * Holds the last entry looked up, which is null at times that have no key.
     */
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

        // Pausing makes isPlaying false, so the runnable's next tick stops reposting and the
        // highlight freezes with timer kept where it was.
        if (mp != null) {
            mp.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so narration starts by itself when the page
        // first appears, and after a pause it continues with timer carrying on from its kept
        // value.
        if (mp != null) {
            startOrResumeMediaPlayerWithSubtitles();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            // Pending ticks are removed before release so a queued tick never calls isPlaying on a
            // released player or, once mp is null, on null.
            karaokeHandler.removeCallbacks(karaokeRunnable);
            mp.release();
            mp = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any language other than English is reported as the Spanish view.
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage7/EN");
        } else {
            AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage7/SP");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
    }

    /****************************************************************************
     * Instance Methods - setup/initialization
     ****************************************************************************/

    Runnable karaokeRunnable = new Runnable() {
        @Override
        public void run() {
            // When the player is not playing the tick neither updates nor reposts, which ends the
            // chain; startOrResumeMediaPlayerWithSubtitles is the only other place that posts it.
            if (mp.isPlaying()) {
            displayText = highlight.get(timer);
                // Ticks between keys leave the last shown entry in place, so a word stays lit
                // until the next key, e.g. the second English word from 800 until 1000.
                if (displayText != null) {
                    storyText.setText(displayText);
                }
                // Adds the nominal delay rather than measured time, so timer follows the audio
                // only as closely as the Handler keeps to 100 ms.
                timer +=100;
                karaokeHandler.postDelayed(karaokeRunnable, 100);
                Log.d("bastard",timer+"");
            }
        }
    };

    /**
     * Resets timer and finds the story text view before branching, so storyText is set whether or
     * not narration is on.
     */
    void setupKaraoke() {
        timer = 0;
        storyText = (TextView) this.findViewById(R.id.story_page_text);
        // With narration off no player, handler or map is made, and the story box gets no click
        // listener.
        if (NarrationHelper.getNarration(this) == false) {
            setStaticStoryText();
        } else {
            findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);
            if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_7_eng);
            } else {
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_7_spa);
            }
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting on completion lets a later tap on the story box replay the audio
                    // with highlighting from the first word; the parameter here shadows the field
                    // of the same name.
                    timer = 0;
                }
            });

            // Created on the thread running onCreate, the main thread, so ticks run there and may
            // set the TextView directly.
            karaokeHandler = new Handler();
            intializeKaraokeMap();
        }
    }

    /**
     * The same string resources feed the karaoke map, so edits to the text must keep its word
     * count and single spacing in step with the timings.
     */
    void setStaticStoryText() {
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            storyText.setText(R.string.story_page7_text_english);
        } else {
            storyText.setText(R.string.story_page7_text_spanish);
        }

    }

    /****************************************************************************
     * Internal Subclasses
     ****************************************************************************/

    View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps while audio is playing are ignored.
            if (mp.isPlaying() == false) {
                startOrResumeMediaPlayerWithSubtitles();
            }
        }
    };

    /****************************************************************************
     * Helpers
     ****************************************************************************/

    void startOrResumeMediaPlayerWithSubtitles() {
        mp.start();
        // Removing pending ticks before posting keeps a single tick chain; two chains would each
        // add 100, advancing timer by 200 every 100 ms.
        karaokeHandler.removeCallbacks(karaokeRunnable);
        karaokeHandler.post(karaokeRunnable);
    }

    // Maps playback time in milliseconds to the story text with the current word highlighted
    void intializeKaraokeMap() {
        int start;
        int end;
        // One span object is reused for every word: each step attaches it, snapshots the text with
        // new SpannableString(ss), then removes it so the next snapshot colors only the next word.
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            SpannableString ss = new SpannableString(getResources().getString(R.string.story_page7_text_english));
            // ss carries the span while this plain copy is used only to find word boundaries by
            // space positions.
            String storyPageString = getResources().getString(R.string.story_page7_text_english);
            start = 0;
            // The English text must hold at least 14 spaces, one after each of the first 14 words;
            // a missing space makes indexOf return -1, giving setSpan an end before its start.
            end = storyPageString.indexOf(' ');
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(300, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            // start = end+1 skips the space and the search from end+2 begins one character into
            // the next word; with "A cat ran", the first word spans 0 to 1, then start is 2,
            // indexOf(' ', 3) is 5 and "cat" spans 2 to 5.
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(800, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(1000, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(1200, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(1600, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(1900, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(3200, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(3400, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(3600, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(3900, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(4100, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(5100, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(5300, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(5700, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            // The fifteenth and last word runs to the end of the text, taking any trailing
            // punctuation with it.
            end = storyPageString.length();
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(5900, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            // This entry has no span, so from 6200 ms the page shows plain text.
            highlight.put(6200, new SpannableString(ss));
        } else {
            SpannableString ss = new SpannableString(getResources().getString(R.string.story_page7_text_spanish));
            String storyPageString = getResources().getString(R.string.story_page7_text_spanish);
            start = 0;
            // Same word walk with its own timings; the 16 keyed words before the last need at
            // least 16 spaces.
            end = storyPageString.indexOf(' ');
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(100, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(300, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(1800, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(1900, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(2500, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(3400, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(3600, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(4700, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(4800, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(5000, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(5300, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(5400, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(6900, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(7100, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(7300, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            end = storyPageString.indexOf(' ',end+2);
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(7600, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            start = end+1;
            // The seventeenth and last Spanish word is taken to the end of the text.
            end = storyPageString.length();
            ss.setSpan(whiteSpan,start,end,0);
            highlight.put(8000, new SpannableString(ss));
            ss.removeSpan(whiteSpan);

            // Plain text from 8300 ms clears the final highlight.
            highlight.put(8300, new SpannableString(ss));
        }
    }
}
