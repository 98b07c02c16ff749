/*
 * Shows the page-nine story text and, when narration is on, plays a recording in the chosen
 * language while colouring the text one word at a time. setupKaraoke builds either the static
 * text, or the player plus a map from elapsed milliseconds to prebuilt highlighted copies of the
 * text. The lifecycle methods start, pause and release playback. Each start posts karaokeRunnable,
 * which polls every 100 ms while audio plays, advances the shared timer and shows whichever copy
 * is keyed at that time. The completion listener resets timer to zero, so a replay begins from the
 * first word.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page9;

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

public class Page9Activity extends Activity {

    TextView storyText;
    /**
     * Null when narration is off and after onDestroy; each lifecycle method that touches it checks
     * for null first.
     */
    MediaPlayer mp;
    Handler karaokeHandler;
    SpannableString displayText;
    /**
     * Playback time counted from ticks, not read from the player; it moves only in 100 ms steps,
     * so it can match only map keys that are multiples of 100, which every key here is.
     */
    int timer;

    /**
     * Keys are tick times in milliseconds; values are full copies of the page text, each with at
     * most one word coloured.
     */
    HashMap<Integer,SpannableString> highlight = new HashMap<Integer, SpannableString>();

    Runnable karaokeRunnable = new Runnable() {

        @Override
        public void run() {
            // Once playback stops, the runnable does not post itself again, so the loop ends until
            // startOrResumeMediaPlayerWithSubtitles posts it.
            if(mp.isPlaying()){
                // Most ticks fall between keys and get null, which leaves the last highlight on
                // screen. The lookup runs before the increment, so the first tick after a reset
                // reads key 0: Spanish colours its first word at once, and English does so on the
                // next tick, at key 100.
                displayText = highlight.get(timer);
                if(displayText != null) storyText.setText(displayText);
                timer = timer + 100;
                karaokeHandler.postDelayed(karaokeRunnable, 100);
                Log.d("bastard",""+timer);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupKaraoke looks up views by id, so it runs after the UI is set up.
        UiInitializer.InitializeUI(this);
        setupKaraoke();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending tick ends the loop. Resume posts it again,
        // and timer carries on from where it stopped.
        if (mp != null) {
            mp.pause();
            karaokeHandler.removeCallbacks(karaokeRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when narration was off, so there is nothing to release; clearing it also makes
        // onResume skip playback.
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this also starts narration automatically, because onCreate has already
        // built the player.
        if (mp != null) startOrResumeMediaPlayerWithSubtitles();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Any language other than English is reported as the Spanish page view.
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage9/EN");
        } else {
            AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage9/SP");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
    }

    void setupKaraoke() {

        // Starts the highlight clock at the beginning of the recording.
        timer = 0;

        storyText = (TextView) findViewById(R.id.story_page_text);

        // if the narration option is set to no
        if (!NarrationHelper.getNarration(this)) {
            // No player or handler is created on this path, which leaves mp null so the lifecycle
            // methods skip playback.
            setStaticStoryText();
        }
        else {
            // Tapping the text area resumes or replays narration; the listener is attached only on
            // this path, so it always has a player.
            findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);

            if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_9_eng);
            }
            else {
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_9_spa);
            }

            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Only the clock is reset here; the runnable sees isPlaying false on its next
                    // tick and stops by itself.
                    timer = 0;
                }
            });

            karaokeHandler = new Handler();
            intializeKaraokeMap();
        }

    }

    void setStaticStoryText() {
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            storyText.setText(R.string.story_page9_text_english);
        }
        else {
            storyText.setText(R.string.story_page9_text_spanish);
        }
    }

    void startOrResumeMediaPlayerWithSubtitles() {
        mp.start();
        // Removing first keeps a second tap or a resume from running two loops, each adding 100 to
        // timer per tick.
        karaokeHandler.removeCallbacks(karaokeRunnable);
        karaokeHandler.post(karaokeRunnable);
    }

    View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignored while already playing, so a tap in the middle of narration does not restart
            // it.
            if(!mp.isPlaying()) {
                startOrResumeMediaPlayerWithSubtitles();
            }
        }
    };

    /**
     * Each block colours one word: start is one past the previous space, and end is the next
     * space, found by searching from one character after start. For example, with the text "The
     * cat sat", the first block colours 0 to 3, "The", and the next block searches from 5 and
     * colours 4 to 7, "cat". The last coloured word runs to the end of the string.
     */
    void intializeKaraokeMap(){
        // One span object is reused: it is set, the text is copied with it, and then it is removed
        // before the next word.
        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));

        int start;
        int end;

        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            SpannableString displayText = new SpannableString(getResources().getString(R.string.story_page9_text_english));

            String source = getResources().getString(R.string.story_page9_text_english);

            start = 0;
            end = source.indexOf(' ');
            displayText.setSpan(color, start, end, 0);
            // The SpannableString constructor copies the current spans, so removing the span
            // afterwards leaves this stored copy highlighted.
            highlight.put(100, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(500, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(1000, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(1400, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(1700, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(1900, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(2800, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(3100, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(3700, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(4500, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            // The final word has no trailing space, so it ends at the string length.
            end = source.length();
            displayText.setSpan(color, start, end, 0);
            highlight.put(4800, new SpannableString(displayText));
            displayText.removeSpan(color);

            // Stored after the span is removed, so at 5100 ms the text goes back to uncoloured.
            highlight.put(5100, new SpannableString(displayText));
        }
        else{
            SpannableString displayText = new SpannableString(getResources().getString(R.string.story_page9_text_spanish));

            String source = getResources().getString(R.string.story_page9_text_spanish);

            start = 0;
            end = source.indexOf(' ');
            displayText.setSpan(color, start, end, 0);
            // Keyed at 0, so the first Spanish word is coloured on the very first tick.
            highlight.put(0, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(300, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(600, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(900, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(1600, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(1900, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(2100, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(2400, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(3500, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(3600, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(3800, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(5700, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(5900, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.indexOf(' ', end + 2);
            displayText.setSpan(color, start, end, 0);
            highlight.put(6100, new SpannableString(displayText));
            displayText.removeSpan(color);

            start = end + 1;
            end = source.length();
            displayText.setSpan(color, start, end, 0);
            highlight.put(6600, new SpannableString(displayText));
            displayText.removeSpan(color);

            // The same uncoloured ending as the English branch, here at 7000 ms.
            highlight.put(7000, new SpannableString(displayText));
        }
    }

}
