/*
 * Shows the story text for page 19. When narration is on, it also plays a recording for the chosen
 * language and highlights each word as it is spoken. setupKaraoke either sets plain text, or
 * creates the MediaPlayer, the Handler and a map from elapsed milliseconds to pre-highlighted
 * copies of the text. A Runnable polls every 100 ms while the player plays, advancing the shared
 * timer and showing the map entry for that time if there is one. onResume runs after onCreate, so
 * narration starts without a tap, and the other lifecycle methods pause and release the player.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page19;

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

public class Page19Activity extends Activity {

    /**
     * Null when narration is off or after onDestroy; the lifecycle methods check it before
     * touching the player or the handler.
     */
    MediaPlayer mp;
    TextView storyText;
    Handler karaokeHandler;
    SpannableString displayText;
    // Playback time in ms -> story text with the word spoken at that time highlighted
    HashMap<Integer,SpannableString> highlight = new HashMap<>();

    /**
     * Elapsed narration time in ms as counted by karaokeRunnable, stepping 0, 100, 200 and so on;
     * it is not read from the player, so it only lands on the map keys because they are all
     * multiples of 100.
     */
    int timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiInitializer.InitializeUI(this);
        setupKaraoke();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing makes isPlaying false, so karaokeRunnable stops rescheduling itself at its next
        // tick, while timer keeps its value for the resume.
        if(mp!=null)
            mp.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mp!=null){
            // Pending ticks are removed before release so a queued tick cannot call isPlaying on a
            // released player.
            karaokeHandler.removeCallbacks(karaokeRunnable);
            mp.release();
            mp=null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mp is only set when narration is on, so this guard also keeps the never-created
        // karaokeHandler from being used.
        if(mp!=null)
            startOrResumeMediaPlayerWithSubtitles();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any language other than English is reported under the Spanish view name.
        if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
            AnalyticsHelper.sendView(this,"incarceration/storybook/contentpage19/EN");
        }
        else{
            AnalyticsHelper.sendView(this,"incarceration/storybook/contentpage19/SP");
        }
    }

    //Send analytics event for the home button when back is pressed
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        AnalyticsHelper.sendEvent(this,"home","buttonclick","homebutton");
    }

    void setupKaraoke(){
        timer=0;
        storyText = (TextView)findViewById(R.id.story_page_text);
        // With narration off, no player, handler or map is created, and the story box gets no
        // click listener.
        if(NarrationHelper.getNarration(this)==false){
            setStaticStoryText();
        }else{
            findViewById(R.id.story_box).setOnClickListener(storyBoxClickListener);

            if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_19_eng);
            }else{
                mp = MediaPlayer.create(this, R.raw.ss_incar_story_19_spa);
            }

            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting to zero lets a later tap replay the highlights from the first
                    // word; until then the screen keeps the last map entry shown, which has no
                    // highlight.
                    timer=0;
                }
            });

            karaokeHandler=new Handler();
            // Each language branch fills highlight with its own timings, since the two recordings
            // differ in pace.
            intializeKaraokeMap();
        }
    }

    void setStaticStoryText(){
        if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
            storyText.setText(R.string.story_page19_text_english);
        }else{
            storyText.setText(R.string.story_page19_text_spanish);
        }
    }

    Runnable karaokeRunnable = new Runnable() {
        @Override
        public void run() {
            // When the player is not playing, the loop ends by not posting again;
            // startOrResumeMediaPlayerWithSubtitles starts it anew.
            if(mp.isPlaying()){
                // Most ticks fall between keys and get null, which leaves the previous highlight
                // on screen until the next keyed time.
                displayText = highlight.get(timer);
                if(displayText !=null){
                    storyText.setText(displayText);
                }
                timer=timer+100;
                karaokeHandler.postDelayed(karaokeRunnable,100);
                Log.d("bastard",""+timer);
            }
        }
    };

    View.OnClickListener storyBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps during playback are ignored; a tap while paused or after completion restarts
            // the player and the highlight loop.
            if(mp.isPlaying()==false){
                startOrResumeMediaPlayerWithSubtitles();
            }
        }
    };

    void startOrResumeMediaPlayerWithSubtitles(){
        mp.start();
        // Clearing pending ticks first keeps a single loop running; two loops would each add 100
        // to timer and run the highlights twice as fast as the audio.
        karaokeHandler.removeCallbacks(karaokeRunnable);
        karaokeHandler.post(karaokeRunnable);
    }

    void intializeKaraokeMap(){

        // One span object moves from word to word, and each map entry is a copy, so removing the
        // span afterwards leaves earlier entries still highlighted.
        ForegroundColorSpan redSpan
                = new ForegroundColorSpan(getResources().getColor(
                R.color.story_page_text_color_highlight));

        if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH){
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.story_page19_text_english));

            String line4Eng = getResources().getString(R.string.story_page19_text_english);

            // Words are found by scanning for single spaces: for "The cat sat", i is 3, so 0..3
            // colours "The", then indexOf(' ', 5) gives 7 and 4..7 colours "cat".
            int i = line4Eng.indexOf(' ');

            spannableString.setSpan(redSpan, 0,i, 0);
            highlight.put(300,new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);

            // Each later step colours from just after the previous space up to the next one, then
            // moves i to that space. This branch needs at least ten spaces, because a missing one
            // makes indexOf return -1 and gives setSpan an invalid range.
            int lastSpace = line4Eng.indexOf(' ', i+2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(600,new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i = lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(1000, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(1400, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(1800, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(2100, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(2900, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(3200, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(3600, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(4100, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);

            //Last word runs to the end of the text
            i=lastSpace;
            // The span ends at the text length because no space follows the final word.
            spannableString.setSpan(redSpan, i+1, line4Eng.length(), 0);
            highlight.put(4700, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);

            // This copy, taken with no span, clears the highlight once the English narration ends.
            highlight.put(5000, new SpannableString(spannableString));
        }else{

            SpannableString spannableString = new SpannableString(getResources().getString(R.string.story_page19_text_spanish));

            String line4Eng = getResources().getString(R.string.story_page19_text_spanish);

            // Uses the same word stepping as the English branch on the Spanish text, with its own
            // times; it also needs ten spaces and colours eleven words.
            int i = line4Eng.indexOf(' ');

            spannableString.setSpan(redSpan, 0,i, 0);
            highlight.put(100,new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);

            int lastSpace = line4Eng.indexOf(' ', i+2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(300,new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i = lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(600, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(1900, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(2500, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(3200, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(3300, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(4000, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(4100, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);
            i=lastSpace;

            lastSpace = line4Eng.indexOf(' ',i + 2);
            spannableString.setSpan(redSpan, i+1, lastSpace, 0);
            highlight.put(4300, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);

            //Last word runs to the end of the text
            i=lastSpace;
            spannableString.setSpan(redSpan, i+1, line4Eng.length(), 0);
            highlight.put(4500, new SpannableString(spannableString));
            spannableString.removeSpan(redSpan);

            // Unhighlighted text at 4800 ms clears the last Spanish word at the end of the
            // narration.
            highlight.put(4800, new SpannableString(spannableString));

        }



    }
}
