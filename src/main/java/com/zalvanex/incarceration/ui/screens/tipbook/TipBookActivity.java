/*
 * Hosts the tipbook screen and leaves all view setup to UiInitializer.
 */
package com.zalvanex.incarceration.ui.screens.tipbook;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.GlobalApplication;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class TipBookActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiInitializer.InitializeUI(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, this removes the language preference listener held by
		// UiInitializer, plays a rightward slide transition and logs a home-button event.
		LanguageHelper.removePreferenceListener(this, UiInitializer.languagePreferenceListener);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out); 
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Sets again the flag that ArticleFragment.onStart reads, so the first page's view is
		// reported again each time this screen starts.
		GlobalApplication.setSendArticleScreenViaOnAttach(true);
	};
}
