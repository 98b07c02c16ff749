/*
 * Sets up the storybook's personalization screen on an activity it is handed. It picks the slide
 * animation from the launching intent, inflates the layout, styles and fills the page labels, the
 * language-specific thumbnails and the name field, and then attaches the drawer, page, swipe and
 * next-button listeners. The class keeps no state of its own. Everything it sets lives in the
 * activity's views, and the language and stored name are read through LanguageHelper and
 * NameHelper each time they are needed.
 */
package com.zalvanex.incarceration.ui.screens.storybook.personalization;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.NameHelper;
import com.zalvanex.incarceration.ui.screens.storybook.Page10ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page11ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page12ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page13ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page14ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page15ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page16ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page17ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page18ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page19ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page1ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page20ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page21ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page22ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page23ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page24ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page25ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page26ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page2ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page3ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page4ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page5ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page6ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page7ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page8ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page9ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PageLandingClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PageNarrationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePhotoClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelCloseListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelHomeListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelOpenListener;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeGestureDetector;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeTouchListener;
import com.zalvanex.incarceration.ui.screens.storybook.landing.LandingActivity;
import com.zalvanex.incarceration.ui.screens.storybook.narration.NarrationActivity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static helpers, each taking the activity as its single argument. Nothing is cached
 * between calls, so every helper repeats its own findViewById lookups against the current content
 * view.
 */
public class UiInitializer
{
	/**
	 * Entry point for the screen's setup, and the order matters. Every helper after setLayout
	 * dereferences findViewById results directly, and those lookups return null until
	 * setContentView has inflated personalization_screen. Moving any view step above setLayout
	 * would therefore throw a NullPointerException.
	 */
	static void InitializeUI(final Activity activity)
	{
		// The transition override runs first and needs no views, so it is independent of the
		// layout being present.
		setActivityTransitionAnimation(activity);
		setLayout(activity);
		// Fonts and strings touch the same labels but set different properties (typeface versus
		// text or hint), so their relative order does not change the outcome.
		setFonts(activity);
		setStrings(activity);
		// Thumbnail images depend on the same language value that setStrings reads, so labels and
		// artwork come out in one language.
		setPanelImages(activity);
		// Listeners are attached last, once every label, image and the name field already hold
		// their final content.
		setClickListeners(activity);
	}

	/**
	 * Chooses the enter and exit animation pair from the boolean extra named back. False or absent
	 * selects the push-left pair, and true selects the push-right pair. Bundle.getBoolean returns
	 * false for a missing key, so a launch that never sets back counts as moving forward. The
	 * intent must still carry some extras bundle, because getExtras() is dereferenced directly.
	 */
	static void setActivityTransitionAnimation(Activity activity)
	{
		if (!activity.getIntent().getExtras().getBoolean("back"))
		{
			// Coming forward relative to the story
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		else
		{
			// Going backward relative to the story
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
	
	/**
	 * Inflates personalization_screen as the whole content view. Every id looked up elsewhere in
	 * this class must be declared in that layout with a view type matching its cast. A missing id
	 * yields null and a wrong type makes the cast throw.
	 */
	static void setLayout(Activity activity)
	{
		activity.setContentView(R.layout.personalization_screen);
	}
	
	/**
	 * Fills thirty page-thumbnail labels (landing, personalization, narration, pages 1 to 26 and
	 * photo), the belongs-to label and the name field's hint from either the English or the
	 * Spanish string set. Both branches list the same views in the same order, so a view added to
	 * one branch needs its twin in the other or it stays untranslated in one language. After the
	 * branch, the name field's text is set from NameHelper.getName in both languages, so a
	 * previously stored name reappears whenever the screen is built.
	 */
	static void setStrings(Activity activity)
	{
		// Language 0 is English, anything else Spanish
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH)
		{
			((TextView) activity.findViewById(R.id.page_landing_label))
					.setText(R.string.panel_landing_page_label_text_english);

			((TextView) activity.findViewById(R.id.page_personalization_label))
					.setText(R.string.panel_personalization_page_label_text_english);

			((TextView) activity.findViewById(R.id.page_narration_label))
					.setText(R.string.panel_narration_page_label_text_english);

			((TextView) activity.findViewById(R.id.page1_label))
					.setText(R.string.panel_page1_label_text_english);

			((TextView) activity.findViewById(R.id.page2_label))
					.setText(R.string.panel_page2_label_text_english);

			((TextView) activity.findViewById(R.id.page3_label))
					.setText(R.string.panel_page3_label_text_english);

			((TextView) activity.findViewById(R.id.page4_label))
					.setText(R.string.panel_page4_label_text_english);

			((TextView) activity.findViewById(R.id.page5_label))
					.setText(R.string.panel_page5_label_text_english);

			((TextView) activity.findViewById(R.id.page6_label))
					.setText(R.string.panel_page6_label_text_english);

			((TextView) activity.findViewById(R.id.page7_label))
					.setText(R.string.panel_page7_label_text_english);

			((TextView) activity.findViewById(R.id.page8_label))
					.setText(R.string.panel_page8_label_text_english);

			((TextView) activity.findViewById(R.id.page9_label))
					.setText(R.string.panel_page9_label_text_english);

			((TextView) activity.findViewById(R.id.page10_label))
					.setText(R.string.panel_page10_label_text_english);

			((TextView) activity.findViewById(R.id.page11_label))
					.setText(R.string.panel_page11_label_text_english);

			((TextView) activity.findViewById(R.id.page12_label))
					.setText(R.string.panel_page12_label_text_english);

			((TextView) activity.findViewById(R.id.page13_label))
					.setText(R.string.panel_page13_label_text_english);

			((TextView) activity.findViewById(R.id.page14_label))
					.setText(R.string.panel_page14_label_text_english);

			((TextView) activity.findViewById(R.id.page15_label))
					.setText(R.string.panel_page15_label_text_english);

			((TextView) activity.findViewById(R.id.page16_label))
					.setText(R.string.panel_page16_label_text_english);

			((TextView) activity.findViewById(R.id.page17_label))
					.setText(R.string.panel_page17_label_text_english);

			((TextView) activity.findViewById(R.id.page18_label))
					.setText(R.string.panel_page18_label_text_english);

			((TextView) activity.findViewById(R.id.page19_label))
					.setText(R.string.panel_page19_label_text_english);

			((TextView) activity.findViewById(R.id.page20_label))
					.setText(R.string.panel_page20_label_text_english);

			((TextView) activity.findViewById(R.id.page21_label))
					.setText(R.string.panel_page21_label_text_english);

			((TextView) activity.findViewById(R.id.page22_label))
					.setText(R.string.panel_page22_label_text_english);

			((TextView) activity.findViewById(R.id.page23_label))
					.setText(R.string.panel_page23_label_text_english);

			((TextView) activity.findViewById(R.id.page24_label))
					.setText(R.string.panel_page24_label_text_english);

			((TextView) activity.findViewById(R.id.page25_label))
					.setText(R.string.panel_page25_label_text_english);

			((TextView) activity.findViewById(R.id.page26_label))
					.setText(R.string.panel_page26_label_text_english);

			((TextView) activity.findViewById(R.id.page_photo_label))
					.setText(R.string.panel_photo_page_label_text_english);

			((TextView) activity.findViewById(R.id.personalization_belongs_to_label))
					.setText(R.string.personalization_belongs_to_text_english);

			((EditText) activity.findViewById(R.id.personalization_belongs_to_edit_text_box))
					.setHint(R.string.personalization_belongs_to_hint_text_english);
		}
		else
		{
			((TextView) activity.findViewById(R.id.page_landing_label))
					.setText(R.string.panel_landing_page_label_text_spanish);

			((TextView) activity.findViewById(R.id.page_personalization_label))
					.setText(R.string.panel_personalization_page_label_text_spanish);

			((TextView) activity.findViewById(R.id.page_narration_label))
					.setText(R.string.panel_narration_page_label_text_spanish);

			((TextView) activity.findViewById(R.id.page1_label))
					.setText(R.string.panel_page1_label_text_spanish);

			((TextView) activity.findViewById(R.id.page2_label))
					.setText(R.string.panel_page2_label_text_spanish);

			((TextView) activity.findViewById(R.id.page3_label))
					.setText(R.string.panel_page3_label_text_spanish);

			((TextView) activity.findViewById(R.id.page4_label))
					.setText(R.string.panel_page4_label_text_spanish);

			((TextView) activity.findViewById(R.id.page5_label))
					.setText(R.string.panel_page5_label_text_spanish);

			((TextView) activity.findViewById(R.id.page6_label))
					.setText(R.string.panel_page6_label_text_spanish);

			((TextView) activity.findViewById(R.id.page7_label))
					.setText(R.string.panel_page7_label_text_spanish);

			((TextView) activity.findViewById(R.id.page8_label))
					.setText(R.string.panel_page8_label_text_spanish);

			((TextView) activity.findViewById(R.id.page9_label))
					.setText(R.string.panel_page9_label_text_spanish);

			((TextView) activity.findViewById(R.id.page10_label))
					.setText(R.string.panel_page10_label_text_spanish);

			((TextView) activity.findViewById(R.id.page11_label))
					.setText(R.string.panel_page11_label_text_spanish);

			((TextView) activity.findViewById(R.id.page12_label))
					.setText(R.string.panel_page12_label_text_spanish);

			((TextView) activity.findViewById(R.id.page13_label))
					.setText(R.string.panel_page13_label_text_spanish);

			((TextView) activity.findViewById(R.id.page14_label))
					.setText(R.string.panel_page14_label_text_spanish);

			((TextView) activity.findViewById(R.id.page15_label))
					.setText(R.string.panel_page15_label_text_spanish);

			((TextView) activity.findViewById(R.id.page16_label))
					.setText(R.string.panel_page16_label_text_spanish);

			((TextView) activity.findViewById(R.id.page17_label))
					.setText(R.string.panel_page17_label_text_spanish);

			((TextView) activity.findViewById(R.id.page18_label))
					.setText(R.string.panel_page18_label_text_spanish);

			((TextView) activity.findViewById(R.id.page19_label))
					.setText(R.string.panel_page19_label_text_spanish);

			((TextView) activity.findViewById(R.id.page20_label))
					.setText(R.string.panel_page20_label_text_spanish);

			((TextView) activity.findViewById(R.id.page21_label))
					.setText(R.string.panel_page21_label_text_spanish);

			((TextView) activity.findViewById(R.id.page22_label))
					.setText(R.string.panel_page22_label_text_spanish);

			((TextView) activity.findViewById(R.id.page23_label))
					.setText(R.string.panel_page23_label_text_spanish);

			((TextView) activity.findViewById(R.id.page24_label))
					.setText(R.string.panel_page24_label_text_spanish);

			((TextView) activity.findViewById(R.id.page25_label))
					.setText(R.string.panel_page25_label_text_spanish);

			((TextView) activity.findViewById(R.id.page26_label))
					.setText(R.string.panel_page26_label_text_spanish);

			((TextView) activity.findViewById(R.id.page_photo_label))
					.setText(R.string.panel_photo_page_label_text_spanish);

			((TextView) activity.findViewById(R.id.personalization_belongs_to_label))
					.setText(R.string.personalization_belongs_to_text_spanish);

			((EditText) activity.findViewById(R.id.personalization_belongs_to_edit_text_box))
					.setHint(R.string.personalization_belongs_to_hint_text_spanish);
		}
		
		((EditText) activity.findViewById(R.id.personalization_belongs_to_edit_text_box)).setText(NameHelper.getName(activity));
	}
	
	/**
	 * Swaps only three thumbnails (landing, personalization and narration) between their English
	 * and Spanish drawables. The numbered page and photo thumbnails are not touched here, so they
	 * keep whatever the layout declares for them.
	 */
	static void setPanelImages(Activity activity)
	{
		// Reads the language again instead of receiving it from InitializeUI. This agrees with
		// setStrings only as long as the stored language does not change between the two calls.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH)
		{
			((ImageView) activity.findViewById(R.id.page_landing))
					.setImageResource(R.drawable.landingthumb_english);
			
			((ImageView) activity.findViewById(R.id.page_personalization))
					.setImageResource(R.drawable.personalizationthumb_english);

			((ImageView) activity.findViewById(R.id.page_narration))
					.setImageResource(R.drawable.narrationthumb_english);
		}
		else
		{
			((ImageView) activity.findViewById(R.id.page_landing))
					.setImageResource(R.drawable.landingthumb_spanish);
			
			((ImageView) activity.findViewById(R.id.page_personalization))
					.setImageResource(R.drawable.personalizationthumb_spanish);

			((ImageView) activity.findViewById(R.id.page_narration))
					.setImageResource(R.drawable.narrationthumb_spanish);
		}
	}

	/**
	 * Applies one typeface to every label that setStrings fills and to the name field. A view
	 * added to setStrings usually needs a matching line here, or it falls back to the layout's
	 * default font.
	 */
	static void setFonts(Activity activity)
	{
		// A single Typeface instance from FontsHelper.inflateFont is shared by all the views
		// below, rather than being loaded once per view.
		Typeface robotoThin = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");

		((TextView) activity.findViewById(R.id.page_landing_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page_personalization_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page_narration_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page1_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page2_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page3_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page4_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page5_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page6_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page7_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page8_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page9_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page10_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page11_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page12_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page13_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page14_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page15_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page16_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page17_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page18_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page19_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page20_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page21_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page22_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page23_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page24_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page25_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page26_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.page_photo_label)).setTypeface(robotoThin);
		((TextView) activity.findViewById(R.id.personalization_belongs_to_label)).setTypeface(robotoThin);
		((EditText) activity.findViewById(R.id.personalization_belongs_to_edit_text_box)).setTypeface(robotoThin);		
	}
	
	/**
	 * Wires all navigation for the screen: the drawer's open and close listeners, the home button,
	 * one click listener per page thumbnail, the swipe detector on the root view and the next
	 * button. Every page listener receives the activity, the top drawer and a trailing boolean.
	 * That boolean is true only for the landing listener and false for every other page listener
	 * here. The personalization thumbnail is the one page thumbnail left without a click listener
	 * by this method.
	 */
	static void setClickListeners(Activity activity)
	{
		// The cast assumes topPanel is the MultiDirectionSlidingDrawer widget. Each later lookup
		// of topPanel for the page listeners returns this same drawer instance.
		MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer) activity
				.findViewById(R.id.topPanel);

		// Sets up the Animated Indicator for the sliding drawer
		panel.setOnDrawerCloseListener(new PanelCloseListener(
				(ImageView) activity.findViewById(R.id.panelHandle)));
		// Both drawer callbacks receive the same panelHandle image view, so opening and closing
		// act on one shared indicator.
		panel.setOnDrawerOpenListener(new PanelOpenListener(
				(ImageView) activity.findViewById(R.id.panelHandle)));

		// The home button listener is built from the activity alone and, unlike the page
		// listeners, gets no drawer reference.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(
				new PanelHomeListener(activity));

		// Landing is the only page target built with true. What the flag means is defined inside
		// the listener classes, not in this method.
		activity.findViewById(R.id.page_landing).setOnClickListener(
				new PageLandingClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						true));
		
		// Narration uses false, the same as the numbered pages and the photo target below.
		activity.findViewById(R.id.page_narration).setOnClickListener(
				new PageNarrationClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		// Pages 1 through 26 all follow one pattern: view id pageN, listener class
		// PageNClickListener, the shared drawer and false. Pairing an id with the wrong class
		// would send that thumbnail's taps to another page's listener.
		activity.findViewById(R.id.page1).setOnClickListener(
				new Page1ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page2).setOnClickListener(
				new Page2ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page3).setOnClickListener(
				new Page3ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page4).setOnClickListener(
				new Page4ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page5).setOnClickListener(
				new Page5ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page6).setOnClickListener(
				new Page6ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page7).setOnClickListener(
				new Page7ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page8).setOnClickListener(
				new Page8ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page9).setOnClickListener(
				new Page9ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		// The pattern continues unchanged into the double-digit pages. Only the id and the
		// listener class number advance together.
		activity.findViewById(R.id.page10).setOnClickListener(
				new Page10ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));
		
		activity.findViewById(R.id.page11).setOnClickListener(
				new Page11ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page12).setOnClickListener(
				new Page12ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page13).setOnClickListener(
				new Page13ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page14).setOnClickListener(
				new Page14ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page15).setOnClickListener(
				new Page15ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page16).setOnClickListener(
				new Page16ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page17).setOnClickListener(
				new Page17ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page18).setOnClickListener(
				new Page18ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page19).setOnClickListener(
				new Page19ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page20).setOnClickListener(
				new Page20ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));
		
		activity.findViewById(R.id.page21).setOnClickListener(
				new Page21ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page22).setOnClickListener(
				new Page22ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page23).setOnClickListener(
				new Page23ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page24).setOnClickListener(
				new Page24ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		activity.findViewById(R.id.page25).setOnClickListener(
				new Page25ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		// Page 26 is the last numbered target, matching page26_label, the last numbered label set
		// in setStrings and setFonts.
		activity.findViewById(R.id.page26).setOnClickListener(
				new Page26ClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		// The photo thumbnail closes the list of page targets, using the same drawer and flag as
		// the numbered pages.
		activity.findViewById(R.id.page_photo).setOnClickListener(
				new PagePhotoClickListener(activity,
						(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
						false));

		// Touches anywhere on personalization_root pass through SwipeTouchListener to a
		// GestureDetector whose callbacks come from SwipeGestureDetector. That detector is given
		// the landing and narration activity classes, and which swipe direction opens which class
		// is decided inside it.
		activity.findViewById(R.id.personalization_root).setOnTouchListener(
				new SwipeTouchListener(new GestureDetector(activity,
						new SwipeGestureDetector(activity, LandingActivity.class, NarrationActivity.class))));

		// The next button gets its own listener class from this package, built from the activity
		// alone. It is attached after the swipe handler, so both navigation paths are in place
		// once InitializeUI returns.
		activity.findViewById(R.id.personalization_next_button).setOnClickListener(
				new PersonalizationPageNextButtonClickListener(activity));
	}
}
