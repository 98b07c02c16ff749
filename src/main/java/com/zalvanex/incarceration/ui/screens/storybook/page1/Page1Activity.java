/*
 * Shows page one of the story and, when narration is on, plays a clip in the chosen language while
 * highlighting each word in time with it; otherwise it shows plain text. onCreate runs UI setup
 * and then setupKaraoke, which builds the player, the handler and a map from elapsed milliseconds
 * to highlighted copies of the text. A runnable ticks every 100 ms while the clip plays, adding to
 * timer and showing the copy stored under that key. The lifecycle methods pause, resume and
 * release the player, and onStart and onBackPressed send analytics.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page1;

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

public class Page1Activity extends Activity {

    TextView storyText;
    MediaPlayer mp;
    SpannableString displayText;
    /**
     * Keys must be multiples of 100, because the runnable looks up only 0, 100, 200 and so on; a
     * key such as 150 would never be shown.
     */
    HashMap<Integer, SpannableString> highlight = new HashMap<Integer, SpannableString>();
    Handler karaokeHandler;
    /**
     * Counts milliseconds from runnable ticks rather than reading the player position. It is reset
     * only in setupKaraoke and on completion, so after a pause the highlighting carries on from
     * where it stopped.
     */
    int timer;

    Runnable karaokeRunnable = new Runnable() {
        @Override
        public void run() {
            // When the player is not playing, the runnable does not repost itself, so the loop
            // ends on pause or completion until startOrResumeMediaPlayerWithSubtitles posts it
            // again.
            if (mp.isPlaying()) {
                displayText = highlight.get(timer);
                // Only ticks that hit a key change the text, so a highlight stays until the next
                // key; in English the first word stays lit from 100 until 1000.
                if (displayText != null) {
                    storyText.setText(displayText);
                }
                timer += 100;
                karaokeHandler.postDelayed(this, 100);
            }
        }
    };

    View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps during playback are ignored; a tap after completion starts the clip again, and
            // timer is already 0 by then.
            if (!mp.isPlaying()) {
                startOrResumeMediaPlayerWithSubtitles();
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiInitializer.InitializeUI(this);
        // setupKaraoke looks up views by id, so it has to run after UI initialization.
        setupKaraoke();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mp is null when narration is off. Pausing leaves timer unchanged, and the runnable stops
        // on its next tick.
        if (mp != null) {
            mp.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so with narration on the clip starts as soon as the page
        // opens.
        if (mp != null) {
            startOrResumeMediaPlayerWithSubtitles();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            // Pending ticks are removed before release, because a tick that ran after mp was set
            // to null would fail on mp.isPlaying().
            karaokeHandler.removeCallbacks(karaokeRunnable);
            mp.release();
            mp = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage1/EN");
        } else {
            AnalyticsHelper.sendView(this, "incarceration/storybook/contentpage1/SP");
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
        // If narration setting is on continue, else show static text.
        if (!NarrationHelper.getNarration(this)) {
            setStaticStoryText();
        } else {
            // The story box only responds to taps when narration is on.
            findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);

            if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_1_eng);
            } else {
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_1_spa);
            }

            // Reset timer on completion.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The next start then highlights again from the first word.
                    timer = 0;
                }
            });
            // This handler is created on the main thread, so the runnable runs on the thread that
            // owns storyText.
            karaokeHandler = new Handler();
            intializeKaraokeMap();
        }
    }

    void setStaticStoryText() {
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            storyText.setText(R.string.story_page1_text_english);
        } else {
            storyText.setText(R.string.story_page1_text_spanish);
        }
    }

    void startOrResumeMediaPlayerWithSubtitles() {
        mp.start();
        // Clearing first means repeated starts, such as from onResume and then a tap, never leave
        // two loops running; two loops would add 200 ms to timer every 100 ms.
        karaokeHandler.removeCallbacks(karaokeRunnable);
        karaokeHandler.post(karaokeRunnable);
    }

    /**
     * Splits the text at spaces and stores one full copy per word with only that word coloured,
     * keyed to when the word is heard. A final copy with no colour clears the highlight. With "ab
     * cd ef", end=2 highlights [0,2); then start=3, and the search from 4 finds end=5, which
     * highlights [3,5). The English text needs at least six spaces and the Spanish text at least
     * ten, or indexOf returns -1 and setSpan throws.
     */
    void intializeKaraokeMap() {
        //Hashmap used to iterate through the word locations and display the highlighted spannable String in realtime
        ForegroundColorSpan highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.story_page_text_color_highlight));
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            SpannableString temp = new SpannableString(getResources().getString(R.string.story_page1_text_english));
            String source = getResources().getString(R.string.story_page1_text_english);
            int end = source.indexOf(' ');
            int start = 0;
            temp.setSpan(highlightSpan, start, end, 0);
            // Each entry is a separate SpannableString that keeps the span in place when
            // removeSpan later clears temp for the next word.
            highlight.put(100, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            // The search starts two characters past the last space, so words are assumed to be at
            // least one character long, with no double spaces.
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(1000, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(1300, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(1900, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(2000, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(2700, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            // The last word runs to the end of the string, since no space follows it.
            temp.setSpan(highlightSpan, start, source.length(), 0);
            highlight.put(2900, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            // This copy has no span, so the last word loses its colour 300 ms after it is lit.
            highlight.put(3200, new SpannableString(temp));
        } else {
            SpannableString temp = new SpannableString(getResources().getString(R.string.story_page1_text_spanish));
            String source = getResources().getString(R.string.story_page1_text_spanish);
            int end = source.indexOf(' ');
            int start = 0;
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(100, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(1100, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(1300, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(1400, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(1900, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(3300, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(3500, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(3800, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(4000, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            end = source.indexOf(' ', end + 2);
            temp.setSpan(highlightSpan, start, end, 0);
            highlight.put(4100, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            start = end + 1;
            temp.setSpan(highlightSpan, start, source.length(), 0);
            highlight.put(4300, new SpannableString(temp));
            temp.removeSpan(highlightSpan);
            // The Spanish text clears its highlight at the same point, 200 ms after the last word.
            highlight.put(4500, new SpannableString(temp));
        }
    }
}
