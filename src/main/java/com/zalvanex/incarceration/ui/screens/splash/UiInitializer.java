/*
 * Static setup steps for the splash activity. InitializeUI sets the transition animation, inflates
 * the splash layout, applies the bundled font to both language buttons, and attaches English and
 * Spanish click listeners. The steps share only the activity. Font and listener setup look up
 * views by id, so they must follow setLayout.
 */
package com.zalvanex.incarceration.ui.screens.splash;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Button;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.tools.FontsHelper;

public class UiInitializer {

	/**
	 * Order matters. If setFonts or setClickListeners ran before setLayout, findViewById would
	 * return null and the calls would throw.
	 */
	static void InitializeUI(Activity activity) {
		setActivityTransitionAnimation(activity);
		setLayout(activity);
		setFonts(activity);
		setClickListeners(activity);
	}

	static void setActivityTransitionAnimation(Activity activity) {
		activity.overridePendingTransition(R.anim.push_left_in,	R.anim.push_left_out);
	}

	static void setLayout(Activity activity) {
		activity.setContentView(R.layout.splash_screen);
	}
	
	static void setFonts(Activity activity) {
		// The same font file is loaded for both buttons and is also used by PrivacyPolicyActivity
		// for its title.
		Typeface font = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
		((Button) activity.findViewById(R.id.button_english)).setTypeface(font);
		((Button) activity.findViewById(R.id.button_spanish)).setTypeface(font);
	}

	static void setClickListeners(Activity activity) {
		// Each listener keeps a reference to the activity, so it can change the language and
		// launch the next screen.
		activity.findViewById(R.id.button_english).setOnClickListener(new EnglishButtonListener(activity));
		activity.findViewById(R.id.button_spanish).setOnClickListener(new SpanishButtonListener(activity));
	}
}
