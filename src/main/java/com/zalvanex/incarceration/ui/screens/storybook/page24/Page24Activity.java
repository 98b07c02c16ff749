/*
 * Shows page 24 of the storybook. When narration is on, it plays the page's recorded narration in
 * English or Spanish and highlights the words in step with it. setupKaraoke chooses between static
 * text and narration, and builds a map of timed text snapshots once. A Handler-driven runnable
 * then adds 100 to a millisecond counter every 100 ms and shows the snapshot stored under that
 * count. The lifecycle callbacks pause, resume and release the player, and analytics calls record
 * the page view and back presses.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page24;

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

public class Page24Activity extends Activity {

    SpannableString displayText;
    Handler karaokeHandler;
    /**
     * Keys are elapsed playback time in ms. The counter only takes multiples of 100, so a key that
     * is not a multiple of 100 would never be shown.
     */
    HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>() ;
    /**
     * Counts ticks instead of reading the player's position, so it follows the audio only as
     * closely as the tick timing does. It survives a pause, so resuming continues from the same
     * highlight.
     */
    int timer;
    /**
     * Stays null when narration is off. Each lifecycle method checks it before touching the player
     * or karaokeHandler, and both are set in the same branch.
     */
    MediaPlayer mp;
    TextView storyText;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Runs before setupKaraoke, which looks up views by id.
        UiInitializer.InitializeUI(this);
        setupKaraoke();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mp != null) {
            mp.pause();
            // Dropping the pending tick stops the loop at once rather than at its next isPlaying
            // check, so timer does not advance while the audio is paused.
            karaokeHandler.removeCallbacks(karaokeRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            mp.release();
            // Nulling after release makes the other null checks skip the released player.
            mp = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so narration starts as soon as the page
        // appears, not only after a pause.
        if (mp != null) {
            startOrResumeMediaPlayerWithSubtitles();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any language other than English is reported as the Spanish view.
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
            AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage24/EN");
        else AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage24/SP");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
    }

    void setupKaraoke() {

        // The first lookup is for key 0, which has no entry, so the first highlight appears at key
        // 100, one tick later.
        timer = 0;

        storyText = (TextView) findViewById(R.id.story_page_text);

        // With narration off, no player, handler or click listener is created, and the page shows
        // the full text without highlighting.
        if (!NarrationHelper.getNarration(this)) {
            setStaticStoryText();
        } else {

            // The listener is attached only here, where mp is created, because its onClick
            // dereferences mp.
            findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);

            if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_24_eng);
            } else {
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_24_spa);
            }

            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting on completion lets a later tap replay the narration from the first
                    // highlight. The runnable stops by itself once isPlaying turns false.
                    timer = 0;
                }
            });

            karaokeHandler = new Handler();

            intializeKaraokeMap();
        }
    }

    void setStaticStoryText() {

        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            storyText.setText(R.string.story_page24_text_english);
        } else {
            storyText.setText(R.string.story_page24_text_spanish);
        }
    }

    void startOrResumeMediaPlayerWithSubtitles() {
        mp.start();
        // Removing before posting keeps a single tick loop. Two loops would each add 100 per tick
        // and run the highlights at double speed.
        karaokeHandler.removeCallbacks(karaokeRunnable);
        karaokeHandler.post(karaokeRunnable);
    }


    void intializeKaraokeMap() {

        // One span object is reused for every word. Each snapshot copies the spans in place when
        // it is taken, so moving fcs later leaves earlier snapshots unchanged.
        ForegroundColorSpan fcs = new ForegroundColorSpan(this.getResources().getColor(R.color.story_page_text_color_highlight));
        //highlighted text

        // each entry maps a playback time in ms to the text with the next word highlighted
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {

            SpannableString ss = new SpannableString(this.getResources().getString(R.string.story_page24_text_english));

            String toEditText = this.getResources().getString(R.string.story_page24_text_english);

            // startIndex is the space before the current word, and the highlight runs from
            // startIndex+1 up to the next space. For "The cat sat", indexOf gives 3, so 0..3
            // covers "The"; the next search from 5 finds 7, so 4..7 covers "cat".
            int startIndex = toEditText.indexOf(' ');
            ss.setSpan(fcs, 0, startIndex, 0);
            highlight.put(100, new SpannableString(ss));
            // Clearing ss means the next snapshot has only its own word highlighted.
            ss.removeSpan(fcs);

            // Searching from startIndex+2 begins past the word's first letter. Each step needs one
            // more space, so the string must hold at least 14 spaces for these 15 highlights.
            int lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(300, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(600, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(800, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(1100, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(1300, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(2100, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(2400, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(3000, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(3200, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(3500, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(4100, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(4300, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(5100, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            // The last highlight runs to the end of the string, so any words after the fourteenth
            // space are highlighted together with it.
            lookAhead = toEditText.length();
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(5300, new SpannableString(ss));
            ss.removeSpan(fcs);
            // The final entry has no span, which leaves the text plain after the last word.
            highlight.put(5700, new SpannableString(ss));

        } else {

            // Uses the same stepping as English with its own timings: 15 highlights followed by a
            // plain final snapshot.
            SpannableString ss = new SpannableString(this.getResources().getString(R.string.story_page24_text_spanish));

            String toEditText = this.getResources().getString(R.string.story_page24_text_spanish);

            int startIndex = toEditText.indexOf(' ');
            ss.setSpan(fcs, 0, startIndex, 0);
            highlight.put(100, new SpannableString(ss));
            ss.removeSpan(fcs);

            int lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(1100, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(1400, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(1700, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(1800, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(2000, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(2700, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(2800, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(3100, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(3400, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(4100, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(4300, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(4700, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.indexOf(' ', startIndex + 2);
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(5000, new SpannableString(ss));
            ss.removeSpan(fcs);

            startIndex = lookAhead;
            lookAhead = toEditText.length();
            ss.setSpan(fcs, startIndex + 1, lookAhead, 0);
            highlight.put(5300, new SpannableString(ss));
            ss.removeSpan(fcs);
            highlight.put(5700, new SpannableString(ss));
        }
    }

    View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps while audio plays are ignored. After a pause or completion, a tap starts
            // playback and the highlight loop again.
            if (!mp.isPlaying()) {
                startOrResumeMediaPlayerWithSubtitles();
            }
        }
    };

    Runnable karaokeRunnable = new Runnable() {
        @Override
        public void run() {

            // Once the player stops, the runnable does not repost itself, and the loop ends until
            // startOrResumeMediaPlayerWithSubtitles posts it again.
            if (mp.isPlaying()) {

                // Ticks with no entry return null and leave the previous snapshot on screen.
                displayText = highlight.get(timer);

                if (displayText != null)
                    storyText.setText(displayText);

                // timer advances after the lookup, so key 300 is shown on the fourth tick (timer
                // 0, 100, 200, 300), about 300 ms after the first.
                timer += 100;
                karaokeHandler.postDelayed(karaokeRunnable, 100);
                Log.d("bastard", "" + timer);
            }
        }
    };

}
