/*
 * Shows one storybook page and, when narration is on, plays an audio clip in the current language
 * while colouring the word being spoken in the page text. setupKaraoke, run from onCreate, either
 * sets plain text or creates the MediaPlayer, the Handler and the highlight map. onResume then
 * starts playback through startOrResumeMediaPlayerWithSubtitles. While the player plays,
 * karaokeRunnable re-posts itself every 100 ms, adding 100 to timer each time and showing the
 * prepared text whose key equals timer. Pausing ends that chain but keeps timer, completion resets
 * timer to 0, and onDestroy cancels the chain before releasing the player.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page14;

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

public class Page14Activity extends Activity {

    /**
     * Null whenever narration is off, because setupKaraoke only creates it on the narration
     * branch. The lifecycle methods check it for null before use, and the tap listener that
     * touches it is only attached when it exists.
     */
    MediaPlayer mp;
    /**
     * Elapsed narration time in milliseconds, counted by the karaoke ticks rather than read from
     * the player. It only moves in steps of 100, so every key in highlight must be a multiple of
     * 100 to ever be matched.
     */
    int timer;
    /**
     * Created in setupKaraoke on the thread running onCreate, so the runnable runs on that same
     * thread and can set storyText directly. Like mp, it stays null when narration is off.
     */
    Handler karaokeHandler;
    TextView storyText;
    /**
     * Maps a timer value to a full copy of the page text with one word coloured. Ticks with no
     * entry leave the previous text on screen, so each highlight lasts until the next key is
     * reached.
     */
    HashMap<Integer, SpannableString> highlight = new HashMap<>();
    SpannableString displayText;

    Runnable karaokeRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the player is paused or finished, the runnable returns without re-posting,
            // which ends the chain. A new chain has to be started through
            // startOrResumeMediaPlayerWithSubtitles.
            if (mp.isPlaying()) {
                // Example: the first tick after start looks up 0, finds nothing and moves timer to
                // 100. About 100 ms later the lookup for 100 shows the first word coloured.
                displayText = highlight.get(timer);
                if (displayText != null) {
                    storyText.setText(displayText);
                }
                timer += 100;
                // The delay counts from this point, so the time each tick takes is added on top of
                // it, and timer can run slightly behind the audio over the clip.
                karaokeHandler.postDelayed(karaokeRunnable, 100);
                Log.d("bastard", timer + "");
            }
        }
    };

    /* View Listeners */
    View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps only act when nothing is playing, for example after the clip has completed. A
            // tap during playback does not restart it.
            if (mp.isPlaying() == false) {
                startOrResumeMediaPlayerWithSubtitles();
            }
        }
    };
    /* End Listeners */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiInitializer.InitializeUI(this);
        setupKaraoke();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the player is enough to stop the highlight loop, because the runnable quits at
        // its next tick when isPlaying is false. Timer is kept, so resuming continues from the
        // same word.
        if (mp != null) {
            mp.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is what starts the narration when the
        // page first appears.
        if (mp != null) {
            startOrResumeMediaPlayerWithSubtitles();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            // The queued tick is removed before release and nulling; otherwise a pending run would
            // call isPlaying on a released or null player.
            karaokeHandler.removeCallbacks(karaokeRunnable);
            mp.release();
            mp = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any language other than English is reported under the Spanish path, matching the two-way
        // language choice made throughout this class.
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage14/EN");
        else AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage14/SP");
    }

    /* Override on back press to make sure analytics track */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent after the default back handling, which begins finishing the Activity but returns,
        // so the event is still recorded.
        AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
    }
    /* End Override */

    void setupKaraoke() {
        // Reset so each new creation of the page highlights from the start of the clip.
        timer = 0;
        storyText = (TextView) findViewById(R.id.story_page_text);

        // With narration off, mp, karaokeHandler and the highlight map are never set up, and the
        // page just shows the full text in the current language.
        if (NarrationHelper.getNarration(this) == false) {
            setStaticStoryText();
        }

        else {
            // A tap on the text box starts playback again when it is not running, such as after
            // the clip has ended.
            findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);

            /** The mediaplayer needs to load either the English or Spanish media clip */
            if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_14_eng );
            }

            else {
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_14_spa );
            }

            /** The karaoke timer is reset when the narration completes */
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
            storyText.setText(R.string.story_page14_text_english);
        } else {
            storyText.setText(R.string.story_page14_text_spanish);
        }
    }

    void startOrResumeMediaPlayerWithSubtitles() {
        // Calling start on a paused player resumes at its current position, which lines up with
        // timer having been kept during the pause.
        mp.start();
        // Removing any queued tick before posting keeps a single chain running. Without it,
        // repeated resumes would stack chains, and timer would advance by several hundred per 100
        // ms.
        karaokeHandler.removeCallbacks(karaokeRunnable);
        karaokeHandler.post(karaokeRunnable);
    }

    /**
     * Builds one snapshot per word: it colours the range between two consecutive spaces, stores a
     * copy, then removes the span so the next snapshot has only the next word coloured. Example
     * with the text "The cat sat": the first space at 3 gives range 0..3 for "The"; the next
     * search starts at 5 and finds 7, giving 4..7 for "cat"; the last word uses 8 up to the
     * length, 11.
     */
    void intializeKaraokeMap() {
        // One span object is reused for every word, which works only because it is removed before
        // being set again.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            // The English text needs at least 16 spaces. If one is missing, indexOf returns -1 and
            // setSpan throws; any words after the 16th space are all coloured together at 8800.
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.story_page14_text_english));
            String s = getResources().getString(R.string.story_page14_text_english);
            int i = s.indexOf(' ');
            spannableString.setSpan(foregroundColorSpan, 0, i, 0);
            // The copy constructor takes the spans present at this moment, so the stored copy
            // keeps its colour after the removeSpan below.
            highlight.put(100, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            int oldI = i;
            // The search starts two characters past the last space, skipping the first letter of
            // the next word, which every word has.
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(600, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(1400, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(2300, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(2700, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(3800, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(4100, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(4300, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(5400, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(5600, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(5900, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(6100, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(7000, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(7300, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(7600, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(8400, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            // The last word runs to the end of the text rather than to a space.
            i = s.length();
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(8800, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            // A final copy with no span clears the highlight once the narration has passed its
            // last word.
            highlight.put(9100, new SpannableString(spannableString));
        }
        else {
            // The Spanish text follows the same steps with its own timings. It needs at least 17
            // spaces, one per indexOf step, before the last word at 7000 and the cleared text at
            // 7300.
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.story_page14_text_spanish));
            String s = getResources().getString(R.string.story_page14_text_spanish);
            int i = s.indexOf(' ');
            spannableString.setSpan(foregroundColorSpan, 0, i, 0);
            highlight.put(100, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            int oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(500, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(600, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(800, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(1100, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(2800, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(3100, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(3200, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(3500, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(3800, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(4000, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(4300, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(5400, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(5600, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(5900, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(6700, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.indexOf(' ', i+2);
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(6900, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            oldI = i;
            i = s.length();
            spannableString.setSpan(foregroundColorSpan, oldI+1, i, 0);
            highlight.put(7000, new SpannableString(spannableString));
            spannableString.removeSpan(foregroundColorSpan);
            highlight.put(7300, new SpannableString(spannableString));
        }
    }
}
