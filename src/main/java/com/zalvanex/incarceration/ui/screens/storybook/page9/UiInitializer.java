/*
 * Builds the screen for the ninth story page on an Activity it is handed. It picks the slide-in
 * animation from a "back" flag in the launching Intent, inflates the story page layout, and then
 * styles and labels the page-index panel. It also binds navigation to that panel, to swipes and to
 * a delayed "next" button. InitializeUI runs these steps in a fixed order, and every step after
 * setLayout finds views by id, so it depends on the layout already being in place. Labels and
 * three thumbnails come from either English or Spanish resources, depending on the language
 * LanguageHelper reports. No state is kept between calls: every view is reached through the
 * Activity passed to each helper.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page9;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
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
import com.zalvanex.incarceration.ui.screens.storybook.PageLandingClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PageNarrationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePersonalizationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePhotoClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelCloseListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelHomeListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelOpenListener;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeGestureDetector;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeTouchListener;
import com.zalvanex.incarceration.ui.screens.storybook.page10.Page10Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page8.Page8Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Has no fields, so nothing carries over from one call to the next. Every helper is a
 * package-private static that works only on the Activity passed in, so callers in this package use
 * it without creating an instance.
 */
public class UiInitializer {

	/**
	 * Entry point for the whole page setup, and the call order matters. The transition override
	 * comes first. setLayout must come before the font, string, image and listener steps, because
	 * each of those looks up views by id and casts them. A lookup made before setContentView
	 * returns null, so the first setTypeface or setText call would throw a NullPointerException.
	 */
	static void InitializeUI(Activity activity){
		setActivityTransitionAnimation(activity);
		setLayout(activity);
		setFonts(activity);
		setStrings(activity);
		setImages(activity);
		setClickListeners(activity);
	}

	/**
	 * Chooses which animation pair plays as this page comes up. The push_right pair is used when
	 * the flag is set and the push_left pair otherwise. This runs before any layout work as the
	 * first step of InitializeUI.
	 */
	static void setActivityTransitionAnimation(Activity activity) {
		// Bundle.getBoolean returns false when the "back" key is absent, so a caller that leaves
		// it out gets the push_left pair. The Intent must carry some extras, though: getExtras()
		// returns null for an Intent without any, and this line would then throw.
		boolean backwards = activity.getIntent().getExtras().getBoolean("back");
		if (backwards) activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		else           activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Inflates the layout that all later steps search by id. This page's own background is not set
	 * here; it is applied afterwards in setImages, on the story_page_root view.
	 */
	static void setLayout(Activity activity) {
		activity.setContentView(R.layout.story_page_screen);
	}

	/**
	 * Loads the typeface once and applies the same instance to thirty panel labels and the story
	 * text view. The labels are landing, personalization, narration, page 1 to 26, and photo.
	 */
	static void setFonts(Activity activity) {
		// The path is handed to FontsHelper as given. Every setTypeface below reuses this one
		// object rather than loading the file again per view.
		Typeface font = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");

		((TextView) activity.findViewById(R.id.page_landing_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page_personalization_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page_narration_label)).setTypeface(font);

		((TextView) activity.findViewById(R.id.page1_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page2_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page3_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page4_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page5_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page6_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page7_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page8_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page9_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page10_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page11_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page12_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page13_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page14_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page15_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page16_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page17_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page18_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page19_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page20_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page21_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page22_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page23_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page24_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page25_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page26_label)).setTypeface(font);

		((TextView) activity.findViewById(R.id.page_photo_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.story_page_text)).setTypeface(font);
	}

	/**
	 * Fills in the text of the thirty panel labels that setFonts styled, though not
	 * story_page_text, which receives no text in this class. Both branches set the same views in
	 * the same order. A label added to or removed from the layout has to be changed in both
	 * branches, and in setFonts, to stay consistent.
	 */
	static void setStrings(Activity activity) {
		// Only a language equal to Constants.LANG_ENGLISH selects the _english strings. Any other
		// value falls through to the _spanish set, so a third language would need its own branch
		// here and in setImages.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			((TextView) activity.findViewById(R.id.page_landing_label)).setText(R.string.panel_landing_page_label_text_english);
			((TextView) activity.findViewById(R.id.page_personalization_label)).setText(R.string.panel_personalization_page_label_text_english);
			((TextView) activity.findViewById(R.id.page_narration_label)).setText(R.string.panel_narration_page_label_text_english);

			((TextView) activity.findViewById(R.id.page1_label)).setText(R.string.panel_page1_label_text_english);
			((TextView) activity.findViewById(R.id.page2_label)).setText(R.string.panel_page2_label_text_english);
			((TextView) activity.findViewById(R.id.page3_label)).setText(R.string.panel_page3_label_text_english);
			((TextView) activity.findViewById(R.id.page4_label)).setText(R.string.panel_page4_label_text_english);
			((TextView) activity.findViewById(R.id.page5_label)).setText(R.string.panel_page5_label_text_english);
			((TextView) activity.findViewById(R.id.page6_label)).setText(R.string.panel_page6_label_text_english);
			((TextView) activity.findViewById(R.id.page7_label)).setText(R.string.panel_page7_label_text_english);
			((TextView) activity.findViewById(R.id.page8_label)).setText(R.string.panel_page8_label_text_english);
			((TextView) activity.findViewById(R.id.page9_label)).setText(R.string.panel_page9_label_text_english);
			((TextView) activity.findViewById(R.id.page10_label)).setText(R.string.panel_page10_label_text_english);
			((TextView) activity.findViewById(R.id.page11_label)).setText(R.string.panel_page11_label_text_english);
			((TextView) activity.findViewById(R.id.page12_label)).setText(R.string.panel_page12_label_text_english);
			((TextView) activity.findViewById(R.id.page13_label)).setText(R.string.panel_page13_label_text_english);
			((TextView) activity.findViewById(R.id.page14_label)).setText(R.string.panel_page14_label_text_english);
			((TextView) activity.findViewById(R.id.page15_label)).setText(R.string.panel_page15_label_text_english);
			((TextView) activity.findViewById(R.id.page16_label)).setText(R.string.panel_page16_label_text_english);
			((TextView) activity.findViewById(R.id.page17_label)).setText(R.string.panel_page17_label_text_english);
			((TextView) activity.findViewById(R.id.page18_label)).setText(R.string.panel_page18_label_text_english);
			((TextView) activity.findViewById(R.id.page19_label)).setText(R.string.panel_page19_label_text_english);
			((TextView) activity.findViewById(R.id.page20_label)).setText(R.string.panel_page20_label_text_english);
			((TextView) activity.findViewById(R.id.page21_label)).setText(R.string.panel_page21_label_text_english);
			((TextView) activity.findViewById(R.id.page22_label)).setText(R.string.panel_page22_label_text_english);
			((TextView) activity.findViewById(R.id.page23_label)).setText(R.string.panel_page23_label_text_english);
			((TextView) activity.findViewById(R.id.page24_label)).setText(R.string.panel_page24_label_text_english);
			((TextView) activity.findViewById(R.id.page25_label)).setText(R.string.panel_page25_label_text_english);
			((TextView) activity.findViewById(R.id.page26_label)).setText(R.string.panel_page26_label_text_english);

			((TextView) activity.findViewById(R.id.page_photo_label)).setText(R.string.panel_photo_page_label_text_english);
		}
		else {
			((TextView) activity.findViewById(R.id.page_landing_label)).setText(R.string.panel_landing_page_label_text_spanish);
			((TextView) activity.findViewById(R.id.page_personalization_label)).setText(R.string.panel_personalization_page_label_text_spanish);
			((TextView) activity.findViewById(R.id.page_narration_label)).setText(R.string.panel_narration_page_label_text_spanish);

			((TextView) activity.findViewById(R.id.page1_label)).setText(R.string.panel_page1_label_text_spanish);
			((TextView) activity.findViewById(R.id.page2_label)).setText(R.string.panel_page2_label_text_spanish);
			((TextView) activity.findViewById(R.id.page3_label)).setText(R.string.panel_page3_label_text_spanish);
			((TextView) activity.findViewById(R.id.page4_label)).setText(R.string.panel_page4_label_text_spanish);
			((TextView) activity.findViewById(R.id.page5_label)).setText(R.string.panel_page5_label_text_spanish);
			((TextView) activity.findViewById(R.id.page6_label)).setText(R.string.panel_page6_label_text_spanish);
			((TextView) activity.findViewById(R.id.page7_label)).setText(R.string.panel_page7_label_text_spanish);
			((TextView) activity.findViewById(R.id.page8_label)).setText(R.string.panel_page8_label_text_spanish);
			((TextView) activity.findViewById(R.id.page9_label)).setText(R.string.panel_page9_label_text_spanish);
			((TextView) activity.findViewById(R.id.page10_label)).setText(R.string.panel_page10_label_text_spanish);
			((TextView) activity.findViewById(R.id.page11_label)).setText(R.string.panel_page11_label_text_spanish);
			((TextView) activity.findViewById(R.id.page12_label)).setText(R.string.panel_page12_label_text_spanish);
			((TextView) activity.findViewById(R.id.page13_label)).setText(R.string.panel_page13_label_text_spanish);
			((TextView) activity.findViewById(R.id.page14_label)).setText(R.string.panel_page14_label_text_spanish);
			((TextView) activity.findViewById(R.id.page15_label)).setText(R.string.panel_page15_label_text_spanish);
			((TextView) activity.findViewById(R.id.page16_label)).setText(R.string.panel_page16_label_text_spanish);
			((TextView) activity.findViewById(R.id.page17_label)).setText(R.string.panel_page17_label_text_spanish);
			((TextView) activity.findViewById(R.id.page18_label)).setText(R.string.panel_page18_label_text_spanish);
			((TextView) activity.findViewById(R.id.page19_label)).setText(R.string.panel_page19_label_text_spanish);
			((TextView) activity.findViewById(R.id.page20_label)).setText(R.string.panel_page20_label_text_spanish);
			((TextView) activity.findViewById(R.id.page21_label)).setText(R.string.panel_page21_label_text_spanish);
			((TextView) activity.findViewById(R.id.page22_label)).setText(R.string.panel_page22_label_text_spanish);
			((TextView) activity.findViewById(R.id.page23_label)).setText(R.string.panel_page23_label_text_spanish);
			((TextView) activity.findViewById(R.id.page24_label)).setText(R.string.panel_page24_label_text_spanish);
			((TextView) activity.findViewById(R.id.page25_label)).setText(R.string.panel_page25_label_text_spanish);
			((TextView) activity.findViewById(R.id.page26_label)).setText(R.string.panel_page26_label_text_spanish);

			((TextView) activity.findViewById(R.id.page_photo_label)).setText(R.string.panel_photo_page_label_text_spanish);
		}
	}

	/**
	 * Swaps the landing, personalization and narration thumbnails for the current language and
	 * then sets the page background. The numbered page thumbnails are not touched here.
	 */
	static void setImages(Activity activity) {
		// The language is read again here instead of being shared with setStrings. Both methods
		// call LanguageHelper.getLanguage with the same Activity, so labels and thumbnails match
		// as long as the setting does not change between the two calls.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
		}
		else {
			((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
		}

		// Runs in both languages after the if/else. The page9 drawable on the root view is what
		// gives this screen its page-specific background.
		activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page9);
	}

	/**
	 * Connects every interactive part of the screen. The topPanel drawer's open and close
	 * listeners both get the panelHandle image. The panel's home button and one click listener per
	 * index entry are bound next. A swipe handler then goes on story_page_root: a
	 * SwipeGestureDetector given the Activity plus Page8Activity and Page10Activity, wrapped in a
	 * GestureDetector and a SwipeTouchListener. Last comes a next button that only becomes
	 * clickable after a short delay.
	 */
	static void setClickListeners(final Activity activity) {
		((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel))
			.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
		((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel))
			.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));

		// The home button's listener receives only the Activity; it is given no drawer.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));

		// Each page listener receives the Activity, the same topPanel drawer and a boolean flag.
		// The flag is true for the landing, personalization, narration and page 1 to 8 entries,
		// which are listed before this page. It is false for pages 10 to 26 and the photo entry,
		// which come after it.
		activity.findViewById(R.id.page_landing).setOnClickListener(
			new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_personalization).setOnClickListener(
			new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_narration).setOnClickListener(
			new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page1).setOnClickListener(
			new Page1ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page2).setOnClickListener(
			new Page2ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page3).setOnClickListener(
			new Page3ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page4).setOnClickListener(
			new Page4ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page5).setOnClickListener(
			new Page5ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page6).setOnClickListener(
			new Page6ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page7).setOnClickListener(
			new Page7ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page8).setOnClickListener(
			new Page8ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// No listener is bound to the page9 thumbnail, so the sequence jumps from page8 to page10.
		// This is also where the flag changes from true to false.
		activity.findViewById(R.id.page10).setOnClickListener(
			new Page10ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page11).setOnClickListener(
			new Page11ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page12).setOnClickListener(
			new Page12ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page13).setOnClickListener(
			new Page13ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page14).setOnClickListener(
			new Page14ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page15).setOnClickListener(
			new Page15ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page16).setOnClickListener(
			new Page16ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page17).setOnClickListener(
			new Page17ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page18).setOnClickListener(
			new Page18ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page19).setOnClickListener(
			new Page19ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page20).setOnClickListener(
			new Page20ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page21).setOnClickListener(
			new Page21ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page22).setOnClickListener(
			new Page22ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page23).setOnClickListener(
			new Page23ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page24).setOnClickListener(
			new Page24ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page25).setOnClickListener(
			new Page25ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page26).setOnClickListener(
			new Page26ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		// The photo entry is the last one in the panel and, like every entry after page 9, gets
		// false.
		activity.findViewById(R.id.page_photo).setOnClickListener(
			new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));

		// set swipe listener
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(
				activity, new SwipeGestureDetector(
						activity, Page8Activity.class, Page10Activity.class))));

		// Initiate button
		final Button nextButton = (Button)activity.findViewById(R.id.next_story_button);
		// The listener is registered before the button is disabled. Only the clickable state
		// changes later; the listener itself stays in place throughout.
		nextButton.setOnClickListener(new Page9NextButtonClickListener(activity));
		// View.setOnClickListener marks a view clickable as a side effect. Disabling therefore has
		// to come after that call; the other order would leave the button live at once. While it
		// is not clickable, taps on it do not reach the listener.
		nextButton.setClickable(false);
		// Captures the final local nextButton rather than looking it up again, so the delayed task
		// acts on exactly the view that was disabled.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Runs once, on the thread whose Looper the Handler below is bound to. After this
				// the button accepts taps for the rest of the activity's life, because nothing
				// here disables it again.
				nextButton.setClickable(true);
			}
		};
		// A Handler built with no arguments binds to the calling thread's Looper, so this method
		// must run on a thread that has one, such as the main thread during activity setup. The
		// Runnable fires about 200 milliseconds after this post, counted from here rather than
		// from when the page first appears. For example, a tap 150 ms after setup is ignored, and
		// one at 250 ms reaches Page9NextButtonClickListener.
		new Handler().postDelayed(r, 200);
	}
}
