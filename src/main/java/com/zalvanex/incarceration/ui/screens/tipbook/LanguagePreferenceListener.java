package com.zalvanex.incarceration.ui.screens.tipbook;

import android.app.Activity;
import android.content.SharedPreferences;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.ui.widgets.jazzyviewpager.JazzyViewPager;

/**
 * Refreshes the tipbook screen when the stored language changes. It is registered through
 * UiInitializer.setLanguageChangeListener and removed by TipBookActivity.
 */
public class LanguagePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	Activity activity;
	
	public LanguagePreferenceListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// Only the "language" key matters.
		if (key.equals("language")) {
			UiInitializer.setStrings(activity);
			
			// Only the pages the pager holds alive are registered; the others read the new
			// language when they are created.
			JazzyViewPager pager = (JazzyViewPager) activity.findViewById(R.id.article_pager);
			ArticlePagerAdapter adapter = (ArticlePagerAdapter) pager.getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				ArticleFragment fragment = adapter.getRegisteredFragment(i);
				if (fragment != null) {
					fragment.setStrings();
				}
			}
			
			TipbookAnalyticsSender.sendArticleView(activity);
		}
	}

}
