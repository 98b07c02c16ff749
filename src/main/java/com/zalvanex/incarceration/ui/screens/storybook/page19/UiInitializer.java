/*
 * Builds the screen for story page 19 in a fixed sequence. It first picks the slide direction from
 * the launching intent, then inflates the story page layout, then applies one custom font,
 * language-specific labels and thumbnails, the page background, and the navigation listeners.
 * InitializeUI is the entry point and the only place the steps are ordered; every later step finds
 * views in the inflated layout, so the layout has to be set before them. The language value from
 * LanguageHelper is read twice, once for labels and once for thumbnails, and both places use the
 * same English-or-else-Spanish rule. Navigation runs through the sliding top panel, swipes on the
 * page, and a next button that only becomes clickable after a short delay.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page19;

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
import com.zalvanex.incarceration.ui.screens.storybook.PagePersonalizationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePhotoClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelCloseListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelHomeListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelOpenListener;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeGestureDetector;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeTouchListener;
import com.zalvanex.incarceration.ui.screens.storybook.page18.Page18Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page20.Page20Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static methods that take the Activity to set up and has no fields, so every call
 * works purely on the views of the activity passed in.
 */
public class UiInitializer {
	 /**
	  * Runs the six setup steps in order, with the transition first and the layout second. Fonts,
	  * strings, images and listeners all call findViewById on the inflated layout. Before
	  * setContentView those lookups return null, so the casts followed by setTypeface, setText or
	  * setOnClickListener would throw NullPointerException if the order were changed.
	  */
	 static void InitializeUI(final Activity activity){
		 /* Setting the Activity transition animation */
		 setActivityTransitionAnimation(activity);
		 /* Setting the layout */
		 setLayout(activity);
		 /* Setting the fonts */
		 setFonts(activity);
		 /* Setting the strings */
		 setStrings(activity);
		 /* Setting the images */
		 setImages(activity);
		 /* Setting the click listeners */
		 setClickListeners(activity);
	 }
	 
	 /**
	  * Picks the slide animation from the boolean extra "back" in the launching intent.
	  * getExtras() must return a bundle, so the intent has to carry extras; a null bundle throws
	  * NullPointerException here. A missing "back" key makes getBoolean return false, which falls
	  * into the forward case.
	  */
	 static void setActivityTransitionAnimation(final Activity activity) {
		/* Setting the Activity transition animation; differs
		 * based on whether it's a 'previous' (right slide) or 
		 * 'next' (left slide) button click
		 */
		boolean previous = activity.getIntent().getExtras().getBoolean("back");
		if (!previous) {
			 // Forward case, including an intent whose extras lack the "back" key: the push_left
			 // pair of animations is used.
			 activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else {
			 // back is true, so the push_right pair is used instead of the push_left pair.
			 activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}

	 /**
	  * Every id looked up in the later steps has to exist in story_page_screen. This covers the
	  * labels, thumbnails, topPanel, panelHandle, story_page_root and next_story_button; otherwise
	  * the lookups return null and the later calls fail.
	  */
	 static void setLayout(final Activity activity){
		 /* Set the layout */
		 activity.setContentView(R.layout.story_page_screen);
	 }
	 
	 /**
	  * Loads the typeface once through FontsHelper and applies that one instance to 31 text views.
	  * These are the landing, personalization, narration and photo panel labels, the 26 numbered
	  * page labels, and the page body text view. Each lookup is cast straight to TextView, so a
	  * view of another type under one of these ids would throw ClassCastException.
	  */
	 static void setFonts(final Activity activity){
		 /* Create the custom font */
		 Typeface font = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
		 
		 /* Set the custom font on various views/elements */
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
	  * Sets 30 panel labels in one language: landing, personalization, narration, pages 1 to 26
	  * and photo. story_page_text gets the font in setFonts but no text in this method. Both
	  * branches set exactly the same views, so adding a label means adding a line to each branch.
	  */
	 static void setStrings(final Activity activity){
		 // Read once into a final local so every label in this call follows a single language
		 // value; setImages reads it again on its own.
		 final int lang = LanguageHelper.getLanguage(activity);
		 /* 0 selects English, anything else Spanish */
		 if (lang == Constants.LANG_ENGLISH) {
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
		 } else {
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
	  * Only the landing, personalization and narration thumbnails differ by language. The same
	  * lang == Constants.LANG_ENGLISH rule as in setStrings picks English, and any other value picks Spanish.
	  */
	 static void setImages(final Activity activity){
		 // Read again rather than handed over from setStrings, so labels and thumbnails match only
		 // while the stored language stays the same between the two calls made by InitializeUI.
		 final int lang = LanguageHelper.getLanguage(activity);
		 if (lang == Constants.LANG_ENGLISH) {
			 ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			 ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			 ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
		 } else {
			 ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			 ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			 ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
		 }
		 
		 // Runs for either language. The page 19 artwork becomes the background of
		 // story_page_root, the same view that setClickListeners later gives the swipe touch
		 // listener.
		 activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page19);
	 }
	 
	 /**
	  * Wires the sliding top panel, the panel's navigation thumbnails, swipe gestures and the next
	  * button. Every page listener receives the activity, the topPanel drawer and a boolean. The
	  * boolean is true for the landing, personalization, narration and page 1 to 18 targets, and
	  * false for pages 20 to 26 and the photo page, so it separates targets placed before this
	  * page from those after it. R.id.page19 gets no listener here.
	  */
	 static void setClickListeners(final Activity activity){
		 // This reference is used for the drawer's open and close listeners. The page listeners
		 // below look up topPanel again, which yields the same view from the same layout.
		 final MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);
		 
		 /* Setting the listeners for sliding panel open/close handle */
		 panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView) activity.findViewById(R.id.panelHandle)));
		 // The open and close listeners are each built around the same panelHandle image view, one
		 // for each drawer event.
		 panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView) activity.findViewById(R.id.panelHandle)));
		 
		 /* Setting the click listeners for the home button inside the sliding panel */
		 activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
		 
		 /* Setting the click listeners to navigate to the Landing Page */
		 activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 
		 /* Setting the click listeners to navigate to the Personalization Page */
		 activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 
		 /* Setting the click listeners to navigate to the Narration Page */
		 activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 
		 /* Setting the click listeners to navigate to the Story Pages */
		 activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		 // From here the flag switches to false: page 20 and later come after page 19, while every
		 // target set above passes true.
		 activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		 activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		 activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		 activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		 activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		 activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		 // Page 26 is the last numbered page listener. The photo listener after it also passes
		 // false. Swipes on story_page_root go through a GestureDetector wrapping a
		 // SwipeGestureDetector built with the page 18 and page 20 activity classes as its two
		 // neighbors.
		 activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		 
		 /* Setting the click listeners to navigate to the Photo Page */
		 activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		 
		 /* Setting the swipe listener to navigate to the next/previous Story Page */
		 activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, Page18Activity.class, Page20Activity.class))));
		 
		 // Found once and kept in a final local because the delayed Runnable below captures it.
		 final Button next = (Button) activity.findViewById(R.id.next_story_button);
		 // The listener is attached before clickability is turned off. setOnClickListener marks a
		 // non-clickable view as clickable, so swapping these two lines would leave the button
		 // active from the start.
		 next.setOnClickListener(new Page19NextButtonClickListener(activity));
		 // Until the delayed Runnable runs, taps on the button do not reach its click listener,
		 // even though the listener stays attached.
		 next.setClickable(false);
         /* Re-enable the next button after a short delay */
         Runnable buttonEnabler = new Runnable() {
             // Changes only the clickable state of the captured Button and leaves its listener as
             // set above.
             @Override
             public void run() {
            	 // After this the button responds to taps and stays clickable, since nothing in
            	 // this class disables it again.
            	 next.setClickable(true);
             }
         };
         // A Handler built with no arguments binds to the calling thread's looper, so this method
         // must run on a thread that has one, as the UI thread does. The Runnable then runs on
         // that thread after 200 ms. For example, a tap 150 ms after setup is ignored, while one
         // at 250 ms reaches the listener.
         new Handler().postDelayed(buttonEnabler, 200L);
	 }
}
