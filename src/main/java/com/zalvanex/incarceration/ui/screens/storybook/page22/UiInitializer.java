/*
 * Builds the screen for story page 22 on an activity that is passed in: it plays the enter
 * animation, inflates the shared story page layout, then styles, labels and wires its views.
 * InitializeUI is the single entry point, and its order matters, because every later step looks
 * views up by id and needs the layout to be set first. A sliding top drawer holds 30 page
 * thumbnails, each with a label, and each thumbnail's click listener gets the activity and that
 * drawer. Swiping on the page leads to the neighbouring page activities (21 and 23). A next button
 * ignores clicks for its first 200 ms.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page22;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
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
import com.zalvanex.incarceration.ui.screens.storybook.page21.Page21Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page23.Page23Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static, package-private helpers, so it keeps no state of its own; everything it
 * touches lives in the activity's view tree.
 */
public class UiInitializer {

	/**
	 * Runs the setup steps in a fixed order. setLayout must come before setFonts, setStrings,
	 * setImages and setClickListeners, since before setContentView findViewById returns null and
	 * the first cast call would throw a NullPointerException. setStrings and setImages each read
	 * the language themselves, so a language change after this runs is not reflected until this is
	 * run again.
	 */
	static void InitializeUI(Activity parentActivity) {
		// The transition is chosen from the launching intent, so it is applied first, before any
		// view work.
		setActivityTransitionAnimation(parentActivity);
		// Every view id used below (labels, thumbnails, topPanel, story_page_root,
		// next_story_button) must exist in this one layout, or the matching cast or setter fails.
		setLayout(parentActivity);
		setFonts(parentActivity);
		// Labels get their text here, after setFonts. The typeface and the text are separate
		// properties, so either order would give the same result.
		setStrings(parentActivity);
		setImages(parentActivity);
		// Listeners are attached last, so no handler can fire on a view that is still only half
		// set up.
		setClickListeners(parentActivity);
	}
	
	/**
	 * Picks the slide direction from the boolean extra "back" in the launching intent. If it is
	 * false or absent, the page slides in from the right (push_left_in/out). If it is true, the
	 * push_right pair plays instead. The intent must carry an extras Bundle: getExtras() returns
	 * null when there are none, and the call would then throw. Bundle.getBoolean returns false for
	 * a missing key, which is why a launch without "back" counts as forward.
	 */
	static void setActivityTransitionAnimation(Activity parentActivity) {
		// setting transition animations
		if (!parentActivity.getIntent().getExtras().getBoolean("back")) parentActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		else parentActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

	}
	
	/**
	 * Inflates the shared story page layout. The page-specific look comes later, from the
	 * background that setImages sets.
	 */
	static void setLayout(Activity parentActivity) {
		parentActivity.setContentView(R.layout.story_page_screen);
	}
	
	/**
	 * Loads the typeface once through FontsHelper and reuses the same instance on all 30 drawer
	 * labels (landing, personalization, narration, pages 1–26 and photo) and on story_page_text.
	 * Each findViewById result is cast to TextView, so a missing id gives a NullPointerException
	 * and a view of another type gives a ClassCastException. When a page is added to the drawer,
	 * its label must be added here and in both branches of setStrings.
	 */
	static void setFonts(Activity parentActivity) {
		// setting fonts
		Typeface tf = FontsHelper.inflateFont(parentActivity, "fonts/vagroundedstdbold.ttf");
		((TextView) parentActivity.findViewById(R.id.page_landing_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page_personalization_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page_narration_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page1_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page2_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page3_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page4_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page5_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page6_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page7_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page8_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page9_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page10_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page11_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page12_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page13_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page14_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page15_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page16_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page17_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page18_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page19_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page20_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page21_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page22_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page23_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page24_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page25_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page26_label)).setTypeface(tf);
		((TextView) parentActivity.findViewById(R.id.page_photo_label)).setTypeface(tf);
		
		((TextView) parentActivity.findViewById(R.id.story_page_text)).setTypeface(tf);
	}
	
	/**
	 * Fills the same 30 drawer labels with string resources. The English set is used only when
	 * LanguageHelper reports Constants.LANG_ENGLISH. Any other value falls through to the Spanish
	 * set, so a third language would show Spanish text until a branch is added. Both branches must
	 * name the same views in step, or a label keeps whatever text the layout gave it in one
	 * language.
	 */
	static void setStrings(Activity parentActivity) {
		// check out current language and set strings accordingly
		if (LanguageHelper.getLanguage(parentActivity) == Constants.LANG_ENGLISH) {
			((TextView) parentActivity.findViewById(R.id.page_landing_label)).setText(R.string.panel_landing_page_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page_personalization_label)).setText(R.string.panel_personalization_page_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page_narration_label)).setText(R.string.panel_narration_page_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page1_label)).setText(R.string.panel_page1_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page2_label)).setText(R.string.panel_page2_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page3_label)).setText(R.string.panel_page3_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page4_label)).setText(R.string.panel_page4_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page5_label)).setText(R.string.panel_page5_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page6_label)).setText(R.string.panel_page6_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page7_label)).setText(R.string.panel_page7_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page8_label)).setText(R.string.panel_page8_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page9_label)).setText(R.string.panel_page9_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page10_label)).setText(R.string.panel_page10_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page11_label)).setText(R.string.panel_page11_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page12_label)).setText(R.string.panel_page12_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page13_label)).setText(R.string.panel_page13_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page14_label)).setText(R.string.panel_page14_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page15_label)).setText(R.string.panel_page15_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page16_label)).setText(R.string.panel_page16_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page17_label)).setText(R.string.panel_page17_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page18_label)).setText(R.string.panel_page18_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page19_label)).setText(R.string.panel_page19_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page20_label)).setText(R.string.panel_page20_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page21_label)).setText(R.string.panel_page21_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page22_label)).setText(R.string.panel_page22_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page23_label)).setText(R.string.panel_page23_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page24_label)).setText(R.string.panel_page24_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page25_label)).setText(R.string.panel_page25_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page26_label)).setText(R.string.panel_page26_label_text_english);
			((TextView) parentActivity.findViewById(R.id.page_photo_label)).setText(R.string.panel_photo_page_label_text_english);
		} else {
			((TextView) parentActivity.findViewById(R.id.page_landing_label)).setText(R.string.panel_landing_page_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page_personalization_label)).setText(R.string.panel_personalization_page_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page_narration_label)).setText(R.string.panel_narration_page_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page1_label)).setText(R.string.panel_page1_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page2_label)).setText(R.string.panel_page2_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page3_label)).setText(R.string.panel_page3_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page4_label)).setText(R.string.panel_page4_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page5_label)).setText(R.string.panel_page5_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page6_label)).setText(R.string.panel_page6_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page7_label)).setText(R.string.panel_page7_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page8_label)).setText(R.string.panel_page8_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page9_label)).setText(R.string.panel_page9_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page10_label)).setText(R.string.panel_page10_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page11_label)).setText(R.string.panel_page11_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page12_label)).setText(R.string.panel_page12_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page13_label)).setText(R.string.panel_page13_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page14_label)).setText(R.string.panel_page14_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page15_label)).setText(R.string.panel_page15_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page16_label)).setText(R.string.panel_page16_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page17_label)).setText(R.string.panel_page17_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page18_label)).setText(R.string.panel_page18_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page19_label)).setText(R.string.panel_page19_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page20_label)).setText(R.string.panel_page20_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page21_label)).setText(R.string.panel_page21_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page22_label)).setText(R.string.panel_page22_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page23_label)).setText(R.string.panel_page23_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page24_label)).setText(R.string.panel_page24_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page25_label)).setText(R.string.panel_page25_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page26_label)).setText(R.string.panel_page26_label_text_spanish);
			((TextView) parentActivity.findViewById(R.id.page_photo_label)).setText(R.string.panel_photo_page_label_text_spanish);
		}
	}

	/**
	 * Only the three special thumbnails (landing, personalization, narration) have
	 * language-specific images. The numbered page thumbnails keep whatever the layout defines. The
	 * language check follows the same rule as setStrings: anything other than LANG_ENGLISH gets
	 * the Spanish drawables.
	 */
	static void setImages(Activity parentActivity) {
		// check out current language and set images accordingly
		if (LanguageHelper.getLanguage(parentActivity) == Constants.LANG_ENGLISH) {
			((ImageView) parentActivity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			((ImageView) parentActivity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			((ImageView) parentActivity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
		} else {
			((ImageView) parentActivity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			((ImageView) parentActivity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			((ImageView) parentActivity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
		}		
		// Sets the full-page background to the page 22 artwork whatever the language. This is what
		// makes the shared layout show this page, and it is the same root view that receives swipe
		// touches below.
		parentActivity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page22);
	}
	
	/**
	 * Wires the drawer, its thumbnails, the swipe gesture and the next button. The thumbnail
	 * listeners each get the activity, the drawer and a boolean. The boolean is true for landing,
	 * personalization, narration and pages 1–21, and false for pages 23–26 and photo, so it flips
	 * at this page's position. Page 22 itself has no entry, so its own thumbnail gets no click
	 * listener from this method.
	 */
	static void setClickListeners(Activity parentActivity) {
		// setting click listeners
		final MultiDirectionSlidingDrawer topPanel = (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel);
		// The close and open listeners both receive the same panelHandle ImageView, so that one
		// handle view is updated in both directions of the drawer.
		topPanel.setOnDrawerCloseListener(new PanelCloseListener((ImageView) parentActivity.findViewById(R.id.panelHandle)));
		topPanel.setOnDrawerOpenListener(new PanelOpenListener((ImageView) parentActivity.findViewById(R.id.panelHandle)));	
		// The home button gets only the activity, unlike the thumbnail listeners, which also
		// receive the drawer.
		parentActivity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(parentActivity));
		// Each thumbnail listener looks up R.id.topPanel again. This returns the same drawer
		// instance held in topPanel, so any of them could use that local.
		parentActivity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		parentActivity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		// Page 21 is the last entry passed true. Everything that sorts before page 22 in the
		// drawer is on the true side.
		parentActivity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), true));
		// From page 23 onward the flag is false. A new page added after 22 should follow this
		// pattern to stay consistent with its neighbours.
		parentActivity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), false));
		parentActivity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), false));
		parentActivity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), false));
		parentActivity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), false));
		// The photo page sorts after page 26 and is also passed false.
		parentActivity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(parentActivity, (MultiDirectionSlidingDrawer) parentActivity.findViewById(R.id.topPanel), false));

	
		// setting story page
	    final GestureDetector gdt = new GestureDetector(parentActivity, new SwipeGestureDetector(parentActivity, Page21Activity.class, Page23Activity.class));
	    // The swipe target is the same root view that carries the page background, so a swipe
	    // anywhere on the page art is caught.
	    View view = parentActivity.findViewById(R.id.story_page_root);
	    // SwipeTouchListener hands the touch events to the GestureDetector. SwipeGestureDetector
	    // was built with Page21Activity and Page23Activity, the two neighbouring pages, as its
	    // targets. Changing this page's place in the story means changing both classes in that
	    // constructor call.
	    view.setOnTouchListener(new SwipeTouchListener(gdt));
	    
		// Declared final so the anonymous Runnable below can capture it.
		final Button next = (Button)parentActivity.findViewById(R.id.next_story_button);
		// Page22NextButtonClickListener comes from this package and gets only the activity. The
		// listener must be set before the setClickable(false) call below: View.setOnClickListener
		// makes a view clickable again, so reversing the two lines would leave the button active
		// at once.
		next.setOnClickListener(new Page22NextButtonClickListener(parentActivity));
		// disable the button for a few milliseconds
		next.setClickable(false);
		// Re-enables the button on the thread that owns the Handler. Because it captures next, it
		// also keeps a reference to the button, and so to the activity's views, until it has run.
		Runnable enableButton = new Runnable() {
			@Override
			public void run() {
				// After this the button takes taps again. Clicks that arrived during the delay are
				// not queued; they were simply ignored while the button was not clickable.
				next.setClickable(true);
			}
		};
		// new Handler() binds to the Looper of the calling thread, so this must run on a thread
		// that has one; the UI thread during activity setup does. The delay is 200 ms: a tap at
		// 150 ms after setup is dropped, and a tap at 250 ms reaches
		// Page22NextButtonClickListener.
		new Handler().postDelayed(enableButton, 200);
		
	}
}
