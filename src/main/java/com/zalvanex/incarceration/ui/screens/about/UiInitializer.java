/*
 * Builds and wires the about screen. InitializeUI sets the transition, inflates the layout,
 * applies fonts, fills the language-dependent text, attaches listeners and creates a preference
 * listener, and the layout must be inflated before any findViewById. setStrings reads the current
 * language and is also called by LanguagePreferenceListener when the language preference changes,
 * so the switch, the labels and the styled main text follow the stored setting. The static field
 * holds the most recently created preference listener.
 */
package com.zalvanex.incarceration.ui.screens.about;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.widgets.customswitch.Switch;

public class UiInitializer {

	/**
	 * Held in a static field, so a strong reference lives as long as the class does; each
	 * setLanguageChangeListener call replaces it.
	 */
	static LanguagePreferenceListener languagePreferenceListener;

	/**
	 * Order matters: setLayout must run before setFonts, setStrings and setClickListeners, because
	 * they all look up views in the inflated layout and would get null otherwise. setStrings also
	 * runs before setClickListeners, so its setChecked call on the switch happens while no change
	 * listener is attached yet.
	 */
	static void InitializeUI(Activity activity) {

		// set activity transition animation
		setActivityTransitionAnimation(activity);

		// set layout from content
		setLayout(activity);

		// set fonts for text views and buttons
		setFonts(activity);

		// set strings for language
		setStrings(activity);

		// set click listeners for buttons
		setClickListeners(activity);

		// Created last, after the initial text is in place; later language changes update the
		// texts through this listener instead of a full re-initialization.
		setLanguageChangeListener(activity);

	}

	/**
	 * Replaces the pending activity transition with the push-left enter and exit animations.
	 */
	static void setActivityTransitionAnimation(Activity activity) {

		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);

	}

	static void setLayout(Activity activity) {
		activity.setContentView(R.layout.about_screen);
	}

	/**
	 * Loads the bold font once and applies it to the switch, the headings and both buttons. The
	 * main text gets its fonts from spans in getFormattedMainText instead. Setting
	 * LinkMovementMethod is what lets the clickable span at the end of the main text respond to
	 * taps.
	 */
	static void setFonts(Activity activity) {

		Typeface center_gothic_bold = FontsHelper.inflateFont(activity,
				"fonts/vagroundedstdbold.ttf");
		
		((Switch) activity.findViewById(R.id.about_switch))
				.setSwitchTypeface(center_gothic_bold);

		
		((TextView) activity.findViewById(R.id.about_navbar_title))
				.setTypeface(center_gothic_bold);

		((TextView) activity.findViewById(R.id.about_major_support))
				.setTypeface(center_gothic_bold);

		((TextView) activity.findViewById(R.id.about_generous_support))
				.setTypeface(center_gothic_bold);

		((TextView) activity.findViewById(R.id.about_view_tutorial))
				.setTypeface(center_gothic_bold);

		((Button) activity.findViewById(R.id.about_view_tutorial_button)).setTypeface(center_gothic_bold);
		((Button) activity.findViewById(R.id.about_privacy_policy_button)).setTypeface(center_gothic_bold);
		
		
		// enable links in main text
		((TextView) activity.findViewById(R.id.about_main_text))
				.setMovementMethod(LinkMovementMethod.getInstance());

	}

	/**
	 * Any language other than English takes the Spanish branch. The switch is unchecked for
	 * English and checked otherwise, matching LanguageButtonListener's mapping. CompoundButton
	 * only notifies its listener when the checked state actually changes, so when the change came
	 * from the switch itself, this call does not trigger LanguageButtonListener again.
	 */
	static void setStrings(Activity activity) {


		// 0 = English
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {

			( (Switch) activity.findViewById(R.id.about_switch)).setChecked(false);
			
			( (TextView) activity.findViewById(R.id.about_navbar_title)).setText(R.string.about_navbar_title_text_english);

			( (TextView) activity.findViewById(R.id.about_main_text)).setText(getFormattedMainText(activity));

			( (TextView) activity.findViewById(R.id.about_major_support)).setText(R.string.about_major_support_text_english);

			( (TextView) activity.findViewById(R.id.about_generous_support)).setText(R.string.about_generous_support_text_english);

			( (TextView) activity.findViewById(R.id.about_view_tutorial)).setText(R.string.about_view_tutorial_text_english);

			((Button) activity.findViewById(R.id.about_privacy_policy_button)).setText(R.string.about_privacy_policy_text_english);
			
			
			((Button) activity.findViewById(R.id.about_view_tutorial_button)).setText(R.string.about_view_tutorial_button_label_english);

		} else {

			( (Switch) activity.findViewById(R.id.about_switch)).setChecked(true);
			
			( (TextView) activity.findViewById(R.id.about_navbar_title)).setText(R.string.about_navbar_title_text_spanish);

			( (TextView) activity.findViewById(R.id.about_main_text)).setText(getFormattedMainText(activity));

			( (TextView) activity.findViewById(R.id.about_major_support)).setText(R.string.about_major_support_text_spanish);
			
			( (TextView) activity.findViewById(R.id.about_generous_support)).setText(R.string.about_generous_support_text_spanish);
			
			( (TextView) activity.findViewById(R.id.about_view_tutorial)).setText(R.string.about_view_tutorial_text_spanish);
			
			((Button) activity.findViewById(R.id.about_privacy_policy_button)).setText(R.string.about_privacy_policy_text_spanish);			

			((Button) activity.findViewById(R.id.about_view_tutorial_button)).setText(R.string.about_view_tutorial_button_label_spanish);
		}

		

	}

	/**
	 * Each listener receives the activity so it can change the language, launch a screen or log
	 * analytics.
	 */
	static void setClickListeners(Activity activity) {

		((Switch) activity.findViewById(R.id.about_switch))
				.setOnCheckedChangeListener(new LanguageButtonListener(
						activity));

		activity.findViewById(R.id.about_view_tutorial_button)
				.setOnClickListener(new ViewTutorialButtonListener(activity));
		
		activity.findViewById(R.id.about_privacy_policy_button)
				.setOnClickListener(new PrivacyPolicyClickListener(activity));

	}

	/**
	 * Builds the main paragraph from five SpannableStrings joined with TextUtils.concat. In order
	 * they are a bold green lead-in in the bold font, green body text, an italic title, more body
	 * text, and a purple clickable address at the end. Every span covers its piece from 0 to its
	 * length with flags 0. Both branches have the same structure and differ only in the text.
	 */
	static CharSequence getFormattedMainText(Activity activity) {

		CharSequence mainText;

		// 0 = English
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {

			SpannableString temp1, temp2, temp3, temp4, temp5;

			temp1 = new SpannableString("The Sesame Street: Incarceration app ");
			temp1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.about_text_color_green)),
					0, temp1.length(), 0);
			// The custom font comes from fontSpan, and the bold StyleSpan is layered on top of it;
			// each piece inflates its font through FontsHelper again.
			temp1.setSpan(fontSpan(FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf")) , 0, temp1.length(), 0);
			temp1.setSpan(new StyleSpan(Typeface.BOLD), 0, temp1.length(),
					0);

			temp2 = new SpannableString(
					"is intended for caregivers of children (ages 3-8) whose parents are incarcerated. It provides caregivers with short tips, strategies, and supporting videos, plus information on additional resources. A special feature of the app, meant for caregivers to use with children, is an interactive version of");
			temp2.setSpan(new ForegroundColorSpan(activity.getResources()
					.getColor(R.color.about_text_color_green)), 0, temp2.length(),
					0);
			temp2.setSpan(fontSpan(FontsHelper.inflateFont(activity, "fonts/avenir.ttf")) , 0, temp2.length(), 0);

			temp3 = new SpannableString(" In My Family");
			temp3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.about_text_color_green)),
					0, temp3.length(), 0);
			temp3.setSpan(fontSpan(FontsHelper.inflateFont(activity, "fonts/avenir.ttf")) , 0, temp3.length(), 0);
			temp3.setSpan(new StyleSpan(Typeface.ITALIC), 0, temp3.length(),
					0);

			temp4 = new SpannableString(
					", a story written by Alex Rivera-Stone, and adapted for Spanish by Lucia Moreno, that helps children understand that they are not alone; there are other children like them who are coping with difficult feelings about their parent's incarceration.\n\n\nAdditional project materials are available at ");
			temp4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.about_text_color_green)),
					0, temp4.length(), 0);
			temp4.setSpan(fontSpan(FontsHelper.inflateFont(activity, "fonts/avenir.ttf")) , 0, temp4.length(), 0);

			temp5 = new SpannableString(
					"project.example/incarceration");
			temp5.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.about_text_color_purple)),
					0, temp5.length(), 0);
			temp5.setSpan(fontSpan(FontsHelper.inflateFont(activity, "fonts/avenir.ttf")) , 0, temp5.length(), 0);
			// This span makes only the final piece clickable. Taps reach it because setFonts
			// installs LinkMovementMethod on the main text view.
			temp5.setSpan(new TalneTixWebsiteLinkListener(activity),
					0, temp5.length(), 0);

			// concat keeps the spans of each piece in the joined result, so the styling above
			// survives; the result's length is the sum of the five piece lengths.
			mainText = TextUtils.concat(temp1, temp2, temp3, temp4, temp5);

		} else {

			SpannableString temp1, temp2, temp3, temp4, temp5;

			temp1 = new SpannableString("La aplicacio\u0301n Sesame Street: Incarceration ");
			temp1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.about_text_color_green)),
					0, temp1.length(), 0);
			temp1.setSpan(fontSpan(FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf")) , 0, temp1.length(), 0);
			temp1.setSpan(new StyleSpan(Typeface.BOLD), 0, temp1.length(),
					0);

			temp2 = new SpannableString(
					"esta\u0301 dirigida a los cuidadores de nin\u0303os (edades 3 a 8 an\u0303os) que tienen a uno de los padres encarcelado. Proporciona a los cuidadores consejos cortos, estrategias y videos de apoyo, adema\u0301s de informacio\u0301n sobre los recursos adicionales. Una caracteri\u0301stica especial de la aplicacio\u0301n, destinada para que los cuidadores la utilicen con los nin\u0303os, es la versio\u0301n interactiva de ");
			temp2.setSpan(new ForegroundColorSpan(activity.getResources()
					.getColor(R.color.about_text_color_green)), 0, temp2.length(),
					0);
			temp2.setSpan(fontSpan(FontsHelper.inflateFont(activity, "fonts/avenir.ttf")) , 0, temp2.length(), 0);
			

			temp3 = new SpannableString(" En mi familia");
			temp3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.about_text_color_green)),
					0, temp3.length(), 0);
			temp3.setSpan(fontSpan(FontsHelper.inflateFont(activity, "fonts/avenir.ttf")) , 0, temp3.length(), 0);
			temp3.setSpan(new StyleSpan(Typeface.ITALIC), 0, temp3.length(),
					0);

			temp4 = new SpannableString(
					", un cuento escrito por Alex Rivera\u2010Stone, ilustrado por Dana Whitfield y adaptado al espan\u0303ol por Lucia Moreno, que ayuda a los nin\u0303os a entender que no esta\u0301n solos, que hay otros nin\u0303os como ellos que esta\u0301n lidiando con sentimientos difi\u0301ciles sobre el encarcelamiento de uno de los padres.Otros materiales del proyecto esta\u0301n disponibles en ");
			temp4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.about_text_color_green)),
					0, temp4.length(), 0);
			temp4.setSpan(fontSpan(FontsHelper.inflateFont(activity, "fonts/avenir.ttf")) , 0, temp4.length(), 0);

			temp5 = new SpannableString(
					"project.example/incarceration/spanish");
			temp5.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.about_text_color_purple)),
					0, temp5.length(), 0);
			temp5.setSpan(fontSpan(FontsHelper.inflateFont(activity, "fonts/avenir.ttf")) , 0, temp5.length(), 0);
			temp5.setSpan(new TalneTixWebsiteLinkListener(activity),
					0, temp5.length(), 0);

			mainText = TextUtils.concat(temp1, temp2, temp3, temp4, temp5);

		}

		return mainText;
	}

	/**
	 * Returns a span that sets the paint's typeface both when text is measured and when it is
	 * drawn. Setting it in updateMeasureState keeps widths and line breaks consistent with the
	 * drawn glyphs.
	 */
	private static MetricAffectingSpan fontSpan(final Typeface typeface) {
		return new MetricAffectingSpan() {
			@Override
			public void updateMeasureState(TextPaint paint) {
				paint.setTypeface(typeface);
			}

			@Override
			public void updateDrawState(TextPaint paint) {
				paint.setTypeface(typeface);
			}
		};
	}

	/**
	 * Creates a listener bound to this activity, stores it in the static field, and passes that
	 * same instance to LanguageHelper.
	 */
	static void setLanguageChangeListener(Activity activity) {

		languagePreferenceListener = new LanguagePreferenceListener(activity);

		LanguageHelper.setPreferenceListener(activity,
				languagePreferenceListener);

	}

}
