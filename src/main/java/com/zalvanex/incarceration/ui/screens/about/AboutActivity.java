package com.zalvanex.incarceration.ui.screens.about;

import android.app.Activity;
import android.os.Bundle;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

/**
 * Hosts the about screen. UiInitializer builds its views, strings and click listeners when the
 * activity is created.
 */
public class AboutActivity extends Activity {
	
	/** Called when the activity is created */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiInitializer.InitializeUI(this);               
    }
    
    @Override  
    public void onBackPressed(){
    	super.onBackPressed();
    	// remove language preference listener
		LanguageHelper.removePreferenceListener(this, UiInitializer.languagePreferenceListener);
    	// slide back out to the right
    	overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    	// Back is logged as the home button, because leaving this screen returns to home.
    	AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
    }

    @Override
    protected void onStart() {
    	super.onStart();
    	// Runs on every start, including when the user comes back from the browser, the tutorial
    	// or the privacy policy.
    	if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
    		AnalyticsHelper.sendView(this, "incarceration/aboutapp/EN");
    	} else {
    		AnalyticsHelper.sendView(this, "incarceration/aboutapp/SP");    		
    	}
    }
    
}
