/*
 * Storybook photo screen: it builds its views through UiInitializer, reports a language-specific
 * screen view to analytics each time it starts, and logs a home-button event when back is pressed.
 */
package com.zalvanex.incarceration.ui.screens.storybook.photo;

import android.app.Activity;
import android.os.Bundle;

import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class PhotoActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UiInitializer.InitializeUI(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // check to see if English or Spanish selected for the view log
        if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
            AnalyticsHelper.sendView(this, "incarceration/storybook/photoactivity/EN");
        else
            AnalyticsHelper.sendView(this, "incarceration/storybook/photoactivity/SP");
        
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");

    }
}
