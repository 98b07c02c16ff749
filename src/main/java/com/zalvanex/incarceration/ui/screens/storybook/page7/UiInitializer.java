/*
 * Builds the whole screen for storybook page 7 on an Activity the caller passes in. One call to
 * InitializeUI picks the slide animation, sets the story page layout, then styles, labels and
 * decorates its views and wires every control. No state is kept between calls, and each step looks
 * its views up again by id on the activity, so every step after setLayout depends on the content
 * view already being set. Text and thumbnail choices branch on the language LanguageHelper
 * reports: one value selects English and any other value selects Spanish. Navigation goes through
 * one listener object per page, a swipe detector bound to the page 6 and page 8 activities, and a
 * next button that stays unclickable for its first 200 ms.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page7;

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
import com.zalvanex.incarceration.ui.screens.storybook.page6.Page6Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page8.Page8Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static methods with no access modifier and has no fields, so every method works only
 * on the Activity it is given and keeps nothing between calls.
 */
public class UiInitializer {

	// METHODS //
	static void InitializeUI(Activity activity) {
		// Runs before any view work because it reads only the launching intent and never touches
		// the layout.
		setActivityTransitionAnimation(activity);
		// Must come before every following step. Until the content view is set, findViewById
		// returns null, and the first cast-and-call in setFonts, setStrings, setImages or
		// setClickListeners would throw a NullPointerException.
		setLayout(activity);
		// Fonts, strings and images set different properties (typeface, text, image and
		// background), so these three need only the layout and not each other.
		setFonts(activity);
		setStrings(activity);
		setImages(activity);
		// Wiring listeners last means the 200 ms unlock timer for the next button starts only
		// after all other setup has run.
		setClickListeners(activity);
	}

	/**
	 * Chooses the push animation pair from the boolean "back" extra of the intent that started
	 * this activity. With back=true it uses push_right_in and push_right_out; with back=false, or
	 * with the key absent (Bundle.getBoolean then returns false), it uses push_left_in and
	 * push_left_out. The launching intent must carry an extras bundle, because getExtras() is
	 * dereferenced with no check.
	 */
	static void setActivityTransitionAnimation(Activity activity) {
    	if(!activity.getIntent().getExtras().getBoolean("back")) activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    	else activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * Uses the story_page_screen layout and not a page 7 resource. In this file the only resource
	 * specific to page 7 is the background that setImages applies.
	 */
	static void setLayout(Activity activity) {
		activity.setContentView(R.layout.story_page_screen);
	}
	
	/**
	 * Loads one Typeface from the bundled asset path and applies it to 30 panel labels (landing,
	 * personalization, narration, pages 1 to 26 and photo) plus the story text view. Every id must
	 * exist in story_page_screen and be a TextView, or the lookup returns null or the cast throws
	 * ClassCastException. Adding a page to the panel means adding its label here and in both
	 * branches of setStrings.
	 */
	static void setFonts(Activity activity) {
		// Font for buttons on the panel
		Typeface vagRounded = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");

		((TextView) activity.findViewById(R.id.page_landing_label)).setTypeface(vagRounded);	
		((TextView) activity.findViewById(R.id.page_personalization_label)).setTypeface(vagRounded);	
		((TextView) activity.findViewById(R.id.page_narration_label)).setTypeface(vagRounded);	
		((TextView) activity.findViewById(R.id.page1_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page2_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page3_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page4_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page5_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page6_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page7_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page8_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page9_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page10_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page11_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page12_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page13_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page14_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page15_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page16_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page17_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page18_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page19_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page20_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page21_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page22_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page23_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page24_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page25_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page26_label)).setTypeface(vagRounded);		
		((TextView) activity.findViewById(R.id.page_photo_label)).setTypeface(vagRounded);
		
		// Font for story text
		((TextView) activity.findViewById(R.id.story_page_text)).setTypeface(vagRounded);					 
	}

	/**
	 * Fills the same 30 panel labels from string resources, choosing the whole set with one
	 * language check. Only a match with Constants.LANG_ENGLISH selects English, so any other
	 * reported value, including one this code does not know, falls to the Spanish set. Both
	 * branches must list the same ids in step, or a label keeps its layout default text in one of
	 * the languages.
	 */
	static void setStrings(Activity activity) {
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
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
	 * Only the three top thumbnails (landing, personalization, narration) change with the
	 * language. The numbered page thumbnails keep whatever images the layout gives them. The
	 * language is read again here rather than shared with setStrings, so the labels and thumbnails
	 * agree only if LanguageHelper returns the same value both times.
	 */
	static void setImages(Activity activity) {
		// SET PANEL TOP IMAGES
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
		}
		else {
			((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);

		}
		
		// SET THE BACKGROUND
		View mainLayout = activity.findViewById(R.id.story_page_root);
		// The background is the one image in this method that does not depend on the language. It
		// goes on the same root view that setClickListeners later gives the swipe touch listener.
		mainLayout.setBackgroundResource(R.drawable.page7);
			
	}

	/**
	 * Wires the drawer events, the home button, one listener per panel thumbnail, swipe navigation
	 * and the delayed next button. The boolean passed to each page listener is true for every
	 * target before page 7 and false for every target after it, so a new page must go on the
	 * correct side of that split.
	 */
	static void setClickListeners(Activity activity) {
		// Set the close and open listeners
		final MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel);
		// The close and open listeners each get their own lookup of the same panelHandle
		// ImageView, so both drawer events act on one handle view.
		panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
		panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));
		
		// Set the panel home button listener
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));

		// Set the storybook panel button listeners
		activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// Each page listener gets a fresh lookup of topPanel, which returns the same drawer object
		// as panel above, so every thumbnail listener acts on that one drawer.
		activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// Page listeners take the activity, the drawer and the side flag in that order, the same
		// for every page class.
		activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// The list jumps from page6 to page8: this method sets no listener on the page7 thumbnail,
		// which is the page now shown.
		activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
			
		// Pages after this one
		activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		// The photo page counts as after page 7, so like pages 8 to 26 it gets false.
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));

		// Add the touch listener to this page to wire up swipes to the previous and next pages
		GestureDetector gestureDetector = new GestureDetector(activity, 
				new SwipeGestureDetector(activity, Page6Activity.class, Page8Activity.class));
		
		// The GestureDetector built above wraps a SwipeGestureDetector that was given
		// Page6Activity and Page8Activity as this page's neighbours. Moving this page within the
		// book means changing both classes there. The listener goes on the same root view whose
		// background setImages set.
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(gestureDetector));

		
		// Set the next button click listener
		final Button nextButton = (Button)activity.findViewById(R.id.next_story_button);
		// Android's setOnClickListener makes a view clickable as a side effect, so this call must
		// come before setClickable(false). In the reverse order the button would be clickable at
		// once and the delay would have no effect.
		nextButton.setOnClickListener(new Page7NextButtonClickListener(activity));
		
		// Set up the next button to wait 200 ms to enable itself to protect the user from premature clicks
		nextButton.setClickable(false);
		// The runnable captures nextButton, which is why that local is declared final. Its only
		// job is to turn clickability back on.
		Runnable enableClickRunnable = new Runnable() {
		    public void run() {
		    	nextButton.setClickable(true);
		    }
		};
		// new Handler() with no arguments binds to the calling thread's Looper, so this must run
		// on a thread that has one, normally the UI thread. The runnable then runs on that same
		// thread about 200 ms later. Until then, taps on the button are not delivered to
		// Page7NextButtonClickListener because of the setClickable(false) above.
		new Handler().postDelayed(enableClickRunnable, 200);
	}
}
