/*
 * Builds the page 23 storybook screen on an Activity it is handed. It picks the slide direction
 * from the launching Intent, inflates the story page layout, then applies a typeface, the panel
 * labels and thumbnails for the chosen language, the page 23 background, and the input listeners.
 * Each thumbnail in the top sliding drawer gets its own listener, built with the Activity, that
 * drawer and a boolean. Touches on the root view go to a swipe detector built with the page 22 and
 * page 24 activity classes. The next-story button is wired at once but accepts no clicks until a
 * short delay has passed.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page23;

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
import com.zalvanex.incarceration.ui.screens.storybook.page22.Page22Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page24.Page24Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds no fields and keeps no state of its own, so every method can be called without an
 * instance. All the work goes through the Activity passed in.
 */
public class UiInitializer {

	/**
	 * The order of these calls matters. The transition override is first, and setContentView runs
	 * before any step that calls findViewById. If setFonts, setStrings, setImages or
	 * setClickListeners ran before setLayout, their lookups would return null and the first method
	 * call on a result would throw NullPointerException.
	 */
	static void InitializeUI(Activity theActivity) {

		// Sets the enter and exit animations for the transition into this screen.
		setActivityTransitionAnimation(theActivity);
		// Inflates the view tree that every later step searches by id.
		setLayout(theActivity);
		// Needs the label TextViews from the inflated layout.
		setFonts(theActivity);
		// Overwrites any label text the layout gives with the language-specific strings.
		setStrings(theActivity);
		// Sets the three localized thumbnails and the page background on views from the same
		// layout.
		setImages(theActivity);
		// Runs last, so the listeners are attached to views that already carry their final text
		// and images.
		setClickListeners(theActivity);

	}
	
	/**
	 * Chooses between two animation pairs using one boolean extra named "back" on the Intent that
	 * started the Activity.
	 */
	static void setActivityTransitionAnimation(Activity theActivity) {
		
		// getExtras() returns null when the Intent carries no extras at all, so whoever starts
		// this Activity must put at least one extra on it. When extras exist but "back" is absent,
		// getBoolean yields false and the forward pair is used. For example, an Intent with
		// back=true plays push_right_in/push_right_out, and one with only an unrelated extra plays
		// push_left_in/push_left_out.
		boolean navigatingBackward = theActivity.getIntent().getExtras().getBoolean("back");
		// The not-backward case comes first, so a missing flag counts as forward navigation.
		if (!navigatingBackward) {
			// Forward navigation: the new screen pushes in from one side and the old one pushes
			// out with the left-named pair.
			theActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else {
			// Backward navigation uses the right-named pair.
			theActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);	
		}		     
	}

    /**
     * Inflates the screen and attaches it to the Activity.
     */
    static void setLayout(Activity theActivity) {
    	
    	// The story_page_screen layout must contain every id looked up in this class. Nothing here
    	// is specific to page 23; that comes from the page23 background set in setImages.
    	theActivity.setContentView(R.layout.story_page_screen);
    }

    
    /**
     * Applies one font to the 30 panel labels (landing, personalization, narration, pages 1 to 26
     * and photo) and to the story text view, which makes 31 TextViews.
     */
    static void setFonts(Activity theActivity) {
    	
    	// The font is loaded once from the asset path and the same Typeface object goes to every
    	// view below. Each cast assumes the id belongs to a TextView or a subclass of it; any
    	// other view type throws ClassCastException. Adding a label to the panel means adding a
    	// line here and in both branches of setStrings.
    	Typeface CurrentTypeFace = FontsHelper.inflateFont(theActivity, "fonts/vagroundedstdbold.ttf");
        ((TextView) theActivity.findViewById(R.id.page_landing_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page_personalization_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page_narration_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page1_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page2_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page3_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page4_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page5_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page6_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page7_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page8_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page9_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page10_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page11_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page12_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page13_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page14_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page15_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page16_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page17_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page18_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page19_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page20_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page21_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page22_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page23_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page24_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page25_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page26_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.page_photo_label)).setTypeface(CurrentTypeFace);
        ((TextView) theActivity.findViewById(R.id.story_page_text)).setTypeface(CurrentTypeFace);
    }

     
    /**
     * Sets the text of the same 30 panel labels from string resources, choosing one of two
     * resource sets by language.
     */
    static void setStrings(Activity theActivity) {

    	// Only LANG_ENGLISH selects the English set. Any other value from LanguageHelper falls
    	// through to the Spanish set, so there are exactly two label languages. The page23 label
    	// is set like all the others, even though it names the current page.
    	if (LanguageHelper.getLanguage(theActivity) == Constants.LANG_ENGLISH) {
	        ((TextView) theActivity.findViewById(R.id.page_landing_label)).setText(R.string.panel_landing_page_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page_personalization_label)).setText(R.string.panel_personalization_page_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page_narration_label)).setText(R.string.panel_narration_page_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page1_label)).setText(R.string.panel_page1_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page2_label)).setText(R.string.panel_page2_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page3_label)).setText(R.string.panel_page3_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page4_label)).setText(R.string.panel_page4_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page5_label)).setText(R.string.panel_page5_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page6_label)).setText(R.string.panel_page6_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page7_label)).setText(R.string.panel_page7_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page8_label)).setText(R.string.panel_page8_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page9_label)).setText(R.string.panel_page9_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page10_label)).setText(R.string.panel_page10_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page11_label)).setText(R.string.panel_page11_label_text_english);        
	        ((TextView) theActivity.findViewById(R.id.page12_label)).setText(R.string.panel_page12_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page13_label)).setText(R.string.panel_page13_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page14_label)).setText(R.string.panel_page14_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page15_label)).setText(R.string.panel_page15_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page16_label)).setText(R.string.panel_page16_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page17_label)).setText(R.string.panel_page17_label_text_english);        
	        ((TextView) theActivity.findViewById(R.id.page18_label)).setText(R.string.panel_page18_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page19_label)).setText(R.string.panel_page19_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page20_label)).setText(R.string.panel_page20_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page21_label)).setText(R.string.panel_page21_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page22_label)).setText(R.string.panel_page22_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page23_label)).setText(R.string.panel_page23_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page24_label)).setText(R.string.panel_page24_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page25_label)).setText(R.string.panel_page25_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page26_label)).setText(R.string.panel_page26_label_text_english);
	        ((TextView) theActivity.findViewById(R.id.page_photo_label)).setText(R.string.panel_photo_page_label_text_english);
    	} else {
	        ((TextView) theActivity.findViewById(R.id.page_landing_label)).setText(R.string.panel_landing_page_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page_personalization_label)).setText(R.string.panel_personalization_page_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page_narration_label)).setText(R.string.panel_narration_page_label_text_spanish);	        
	        ((TextView) theActivity.findViewById(R.id.page1_label)).setText(R.string.panel_page1_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page2_label)).setText(R.string.panel_page2_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page3_label)).setText(R.string.panel_page3_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page4_label)).setText(R.string.panel_page4_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page5_label)).setText(R.string.panel_page5_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page6_label)).setText(R.string.panel_page6_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page7_label)).setText(R.string.panel_page7_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page8_label)).setText(R.string.panel_page8_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page9_label)).setText(R.string.panel_page9_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page10_label)).setText(R.string.panel_page10_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page11_label)).setText(R.string.panel_page11_label_text_spanish);        
	        ((TextView) theActivity.findViewById(R.id.page12_label)).setText(R.string.panel_page12_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page13_label)).setText(R.string.panel_page13_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page14_label)).setText(R.string.panel_page14_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page15_label)).setText(R.string.panel_page15_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page16_label)).setText(R.string.panel_page16_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page17_label)).setText(R.string.panel_page17_label_text_spanish);        
	        ((TextView) theActivity.findViewById(R.id.page18_label)).setText(R.string.panel_page18_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page19_label)).setText(R.string.panel_page19_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page20_label)).setText(R.string.panel_page20_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page21_label)).setText(R.string.panel_page21_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page22_label)).setText(R.string.panel_page22_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page23_label)).setText(R.string.panel_page23_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page24_label)).setText(R.string.panel_page24_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page25_label)).setText(R.string.panel_page25_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page26_label)).setText(R.string.panel_page26_label_text_spanish);
	        ((TextView) theActivity.findViewById(R.id.page_photo_label)).setText(R.string.panel_photo_page_label_text_spanish);
    	}
    }

    
    /**
     * Localizes only the landing, personalization and narration thumbnails. The page 1 to 26 and
     * photo thumbnails keep whatever images the layout gives them.
     */
    static void setImages(Activity theActivity) {

    	// Uses the same two-way language test as setStrings: English for LANG_ENGLISH, Spanish for
    	// anything else.
    	if (LanguageHelper.getLanguage(theActivity) == Constants.LANG_ENGLISH) {
			((ImageView) theActivity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
	    	((ImageView) theActivity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
	        ((ImageView) theActivity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
    	} else {
			((ImageView) theActivity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			((ImageView) theActivity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			((ImageView) theActivity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
    	}
    	
    	// Runs in both language branches. This is the line that makes the shared layout show page
    	// 23, by setting the page23 drawable as the root view's background.
    	theActivity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page23);
    }

 
    /**
     * Wires the drawer's open and close callbacks, the home button, one listener per page
     * thumbnail, swipe navigation on the root view, and the delayed enabling of the next-story
     * button.
     */
    static void setClickListeners(Activity theActivity) {

    	// The top sliding drawer that holds the page thumbnails. It is cast to the custom drawer
    	// type so the open and close listeners can be attached.
    	MultiDirectionSlidingDrawer handle_panel = (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel);
    	// The close listener gets the panelHandle ImageView, the same view given to the open
    	// listener below, so both callbacks act on one handle image.
    	handle_panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView) theActivity.findViewById(R.id.panelHandle)));
    	// The open listener receives that same panelHandle view.
    	handle_panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView) theActivity.findViewById(R.id.panelHandle)));

    	// The home button listener gets only the Activity, not the drawer.
    	theActivity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(theActivity));
    	theActivity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	// Personalization thumbnail, a target before page 23, so its flag is true.
    	theActivity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	// Narration thumbnail, also before page 23, so its flag is true.
    	theActivity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	// Pages 1 to 22 follow the same pattern, each with its own listener class and flag true.
    	theActivity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	theActivity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	// Page 22 is the last thumbnail whose flag is true.
    	theActivity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), true));
    	// The page23 thumbnail gets no listener in this method. From page 24 on, the flag switches
    	// to false.
    	theActivity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), false));
    	// Page 25 is after page 23, so its flag is false.
    	theActivity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), false));
    	// Page 26 is after page 23, so its flag is false.
    	theActivity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), false));
    	// The photo page comes last in the panel order and also gets false.
    	theActivity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(theActivity, (MultiDirectionSlidingDrawer) theActivity.findViewById(R.id.topPanel), false));


		// Swipe navigation is attached to the root view. Under Android's touch dispatch, this
		// listener only sees touches that child views, such as the thumbnails and the buttons, do
		// not consume.
		View root_layout = theActivity.findViewById(R.id.story_page_root);
		// The detector is given the Activity and the two neighbouring page classes, Page22Activity
		// and Page24Activity. Which swipe direction opens which class is decided inside
		// SwipeGestureDetector.
		SwipeGestureDetector sgd = new SwipeGestureDetector(theActivity, Page22Activity.class, Page24Activity.class);
		// The platform GestureDetector turns raw MotionEvents into gesture callbacks on sgd.
		GestureDetector gd = new GestureDetector(theActivity, sgd);
		// Adapts the GestureDetector to View.OnTouchListener so it can be set on a view.
		SwipeTouchListener swipeListener = new SwipeTouchListener(gd);
		// Replaces any earlier touch listener on the root view.
		root_layout.setOnTouchListener(swipeListener);
		

		// The next button only becomes clickable shortly after the page is set up.
		final Button next_story_button = (Button) theActivity.findViewById(R.id.next_story_button);
		// Attaches the page 23 next-story handler first. On Android, setOnClickListener also makes
		// the view clickable.
		next_story_button.setOnClickListener(new Page23NextButtonClickListener(theActivity));
		// Must come after setOnClickListener. In the reverse order, attaching the listener would
		// make the button clickable again and the delay would have no effect.
		next_story_button.setClickable(false);
		// The Runnable captures the final button reference so it can re-enable that same view
		// later.
		Runnable action = new Runnable() { 
	        @Override 
	        public void run() { 
	        	// Re-enables clicks without changing the listener set above.
	        	next_story_button.setClickable(true);
	        } 
	    };
	    // new Handler() binds to the Looper of the calling thread, so this method must run on a
	    // thread that has one, as the main thread does during setup. The Runnable runs on that
	    // thread after about 200 ms. Until then, taps on the button do not trigger the next-story
	    // listener; after that, each tap does.
	    new Handler().postDelayed(action, 200);

    }
}
