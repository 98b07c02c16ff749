/*
 * Handles the volume button of the narration screen. A click turns narration on and plays the
 * English or Spanish narration clip; when the clip ends, the listener releases the player and
 * launches Page1Activity with back=false.
 */
package com.zalvanex.incarceration.ui.screens.storybook.narration;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.NarrationHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.page1.Page1Activity;

public class VolumeButtonClickListener implements View.OnClickListener
{
    /**
     * Holds the player that is currently playing, or null. It is released before a new one is
     * created and cleared on completion, so repeated clicks do not leave two players alive.
     */
    MediaPlayer mp;
    Activity activity;

    public VolumeButtonClickListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        //set narration on
        NarrationHelper.setNarration(activity, true);

        //start playing narration
        if(mp != null)
        {
            mp.release();
        }
        if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH)
        {
            // MediaPlayer.create returns null if the resource cannot be prepared, and start would
            // then throw.
            mp = MediaPlayer.create(activity, R.raw.ss_incar_story_28_eng);
            mp.start();
        }
        else
        {
            mp = MediaPlayer.create(activity, R.raw.ss_incar_story_28_spa);
            mp.start();
        }

        //launch new screen when media done
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // The callback parameter mp shadows the field, so the qualified this is needed to
                // clear the field.
                VolumeButtonClickListener.this.mp = null;
                Bundle extras = new Bundle();
                extras.putBoolean("back",false);
                ScreenLauncher.launchScreen(activity, Page1Activity.class,true,extras);
            }
        });

        AnalyticsHelper.sendEvent(activity, "storybook", "utilityclick", "narratorON");
    }
}
