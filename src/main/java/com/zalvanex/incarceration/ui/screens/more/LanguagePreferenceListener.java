package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

/**
 * Rebuilds the screen when the stored language changes: texts, click listeners, page analytics and
 * the sizes of the two expandable lists.
 */
public class LanguagePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	Activity activity;
	
	public LanguagePreferenceListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		// Only the language key triggers a refresh. Changes to any other preference are ignored.
		if (key.equals("language")) {
			UiInitializer.setStrings(activity);
			UiInitializer.setClickListeners(activity);
			sendAnalytics();
			refreshExpandedViews();
		}		
	}
	

	/**
	 * New strings can change how tall each list is. An open list gets WRAP_CONTENT again, so it
	 * grows or shrinks to fit. A closed list is made visible for a moment with zero bottom margin
	 * and WRAP_CONTENT. It is then fixed at its height with the new texts, its bottom margin set to
	 * minus that height, and it is hidden again, so it keeps its collapsed offset.
	 */
	void refreshExpandedViews() {
		// Hide the reach out box and reopen to make sure formatting stays
		final ViewGroup reachOutList = (ViewGroup)activity.findViewById(R.id.more_reach_out_list);
		if (reachOutList.getVisibility() == View.VISIBLE) {
			reachOutList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			reachOutList.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)reachOutList.getLayoutParams();
			p.bottomMargin = 0;
			reachOutList.setLayoutParams(p);
			reachOutList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			// Measured at its width with the new texts; getHeight() is still the old height.
			reachOutList.measure(View.MeasureSpec.makeMeasureSpec(reachOutList.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
			p.height = reachOutList.getMeasuredHeight();
			p.bottomMargin = -p.height;
			reachOutList.setLayoutParams(p);
			reachOutList.setVisibility(View.GONE);
		}
		
		final ViewGroup freeAppsList = (ViewGroup)activity.findViewById(R.id.more_free_apps_list);
		if (freeAppsList.getVisibility() == View.VISIBLE) {
			freeAppsList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			freeAppsList.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)freeAppsList.getLayoutParams();
			p.bottomMargin = 0;
			freeAppsList.setLayoutParams(p);
			freeAppsList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			// Measured at its width with the new texts; getHeight() is still the old height.
			freeAppsList.measure(View.MeasureSpec.makeMeasureSpec(freeAppsList.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
			p.height = freeAppsList.getMeasuredHeight();
			p.bottomMargin = -p.height;
			freeAppsList.setLayoutParams(p);
			freeAppsList.setVisibility(View.GONE);
		}
	}

	// Send analytics whenever changing language on more screen
	void sendAnalytics() {
		// Logs the screen view again under the new language. It also logs one extra view for each
		// list that is open at the moment of the change.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			AnalyticsHelper.sendView(activity, "incarceration/moreresources/EN");
			if (activity.findViewById(R.id.more_reach_out_list).getVisibility() == View.VISIBLE) {
				AnalyticsHelper.sendView(activity, "incarceration/incarceration/moreresources/reachout/EN");
			}
			if (activity.findViewById(R.id.more_free_apps_list).getVisibility() == View.VISIBLE) {
				AnalyticsHelper.sendView(activity, "incarceration/incarceration/moreresources/sesameapps/EN");
			}
		} else {
			AnalyticsHelper.sendView(activity, "incarceration/moreresources/SP");
			if (activity.findViewById(R.id.more_reach_out_list).getVisibility() == View.VISIBLE) {
				AnalyticsHelper.sendView(activity, "incarceration/incarceration/moreresources/reachout/SP");
			}
			if (activity.findViewById(R.id.more_free_apps_list).getVisibility() == View.VISIBLE) {
				AnalyticsHelper.sendView(activity, "incarceration/incarceration/moreresources/sesameapps/SP");
			}
		}
	}
}
