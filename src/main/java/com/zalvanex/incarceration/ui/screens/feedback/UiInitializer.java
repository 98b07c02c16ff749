/*
 * Sets up the feedback screen's shared views in a fixed order: transition animation, layout,
 * language-dependent texts and switch state, fonts, the switch listener, and last the preference
 * listener for language changes. The layout step has to come before the steps that look views up
 * by id. The registered preference listener is kept in a static field so
 * FeedbackActivity.onBackPressed can unregister that same instance.
 */
package com.zalvanex.incarceration.ui.screens.feedback;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.widgets.customswitch.Switch;

public class UiInitializer {
	
	/**
	 * Holds only the latest registration; each InitializeUI call overwrites it.
	 */
	static LanguagePreferenceListener languagePreferenceListener;

	static void InitializeUI(Activity activity) {
		setActivityTransitionAnimation(activity);
		setLayout(activity);
		setStrings(activity);
		setFonts(activity);
		setClickListeners(activity);
		setLanguageChangeListener(activity);
	}

	static void setActivityTransitionAnimation(Activity activity) {
		// Slide-left entry animation, paired with the slide-right exit set in
		// FeedbackActivity.onBackPressed.
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	static void setLayout(Activity activity) {
		activity.setContentView(R.layout.feedback_screen);
	}

	static void setStrings(Activity activity) {
		// Switch state mirrors the language, unchecked for English and checked for any other, the
		// same mapping that LanguageButtonListener applies in reverse.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			((Switch) activity.findViewById(R.id.feedback_switch))
					.setChecked(false);
			((TextView) activity.findViewById(R.id.feedback_navbar_title))
					.setText(R.string.feedback_navbar_title_text_english);
		} else {
			((Switch) activity.findViewById(R.id.feedback_switch))
					.setChecked(true);
			((TextView) activity.findViewById(R.id.feedback_navbar_title))
					.setText(R.string.feedback_navbar_title_text_spanish);
		}
	}
	
	static void setFonts(Activity activity) {
		// One font shared by the switch and the title, loaded once per call.
		Typeface font = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf"); 
		((Switch) activity.findViewById(R.id.feedback_switch))
		.setSwitchTypeface(font);
		((TextView) activity.findViewById(R.id.feedback_navbar_title))
		.setTypeface(font);
		
	}

	static void setClickListeners(Activity activity) {
		((Switch) activity.findViewById(R.id.feedback_switch))
				.setOnCheckedChangeListener(new LanguageButtonListener(activity));
	}

	static void setLanguageChangeListener(Activity activity) {
		languagePreferenceListener = new LanguagePreferenceListener(activity);
		LanguageHelper.setPreferenceListener(activity, languagePreferenceListener);
	}
	
}
