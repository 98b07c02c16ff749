/*
 * Prepares the storybook screen that shows page 11. It picks an entry animation from the launching
 * intent, inflates the shared story page layout, and then styles and fills it in. The fonts and
 * labels on the page-picker panel, the language-specific thumbnails and the page background are
 * all set here. Every step after setLayout looks its views up in that layout, so the layout must
 * be set first and the steps run in the order InitializeUI uses. It also wires panel, page-jump,
 * swipe and next-button listeners, and holds the next button inert for a short delay.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page11;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.zalvanex.incarceration.ui.screens.storybook.PagePersonalizationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePhotoClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelCloseListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelHomeListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelOpenListener;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeGestureDetector;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeTouchListener;
import com.zalvanex.incarceration.ui.screens.storybook.page10.Page10Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page12.Page12Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Stateless holder of static setup steps; each method works only on the Activity it is given and
 * keeps nothing between calls.
 */
public class UiInitializer {
	
    /**
     * Entry point for the page-11 screen, meant to be called once while the activity is being
     * created, with the activity whose intent and views are used.
     */
    static void InitializeUI(Activity activity) {
    	// Runs before setContentView so the chosen transition is registered while the activity is
    	// still starting.
    	setActivityTransitionAnimation(activity);
    	// Every later step calls findViewById on views of story_page_screen, so moving this call
    	// below any of them would make those lookups return null and the casts or method calls
    	// fail.
    	setLayout(activity);
    	setFonts(activity);
    	setStrings(activity);
    	setImages(activity);
    	setClickListeners(activity);
    }
    
    /**
     * Chooses the slide direction from the boolean extra "back" in the launching intent. A missing
     * or false value uses the left-push pair; true uses the right-push pair.
     */
    static void setActivityTransitionAnimation(Activity activity) {
    	// getExtras returns null when the intent carries no extras, and the next line would then
    	// throw. Callers starting this screen must therefore put at least one extra on the intent.
    	Bundle b = activity.getIntent().getExtras();
    	// Bundle.getBoolean returns false when the key is absent. An intent whose extras lack
    	// "back" is handled like a forward move.
    	boolean back = b.getBoolean("back");
    	// Example: an intent with back=true skips this branch and uses
    	// push_right_in/push_right_out; with back=false or no key it uses
    	// push_left_in/push_left_out.
    	if(back == false) {
    		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    	} else {
    		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    	}
    }
    
    /**
     * Inflates the layout shared by the storybook pages; this screen gets its own look later from
     * setImages, which sets the page-11 background.
     */
    static void setLayout(Activity activity) {
    	activity.setContentView(R.layout.story_page_screen);
    }
    
    /**
     * Loads one typeface from the app assets and applies that same instance to all 30 panel
     * labels: landing, personalization, narration, pages 1 to 26 and photo. It also applies it to
     * the story text view.
     */
    static void setFonts(Activity activity) {
    	// Loaded once and reused so the asset is not inflated again for each label. The casts
    	// assume each id below is a TextView in story_page_screen.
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
     * Fills the 30 panel labels with either the English or the Spanish string resources. Both
     * branches set the same views in the same order, so adding a page means adding a line to each
     * branch.
     */
    static void setStrings(Activity activity) {
    	// Only an exact match with LANG_ENGLISH selects English. Any other value returned by
    	// LanguageHelper, whatever it is, falls through to the Spanish strings.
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
     * Swaps the three language-dependent panel thumbnails and then sets the page background, which
     * does not depend on language.
     */
    static void setImages(Activity activity) {
    	// Same language test as setStrings, so labels and thumbnails always agree. A value other
    	// than LANG_ENGLISH shows the Spanish thumbnails.
    	if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
    		((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
    		((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
    		((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
    	} else {
    		((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
    		((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
    		((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
    	}
    	// Runs after both branches, so the page-11 artwork is applied whatever the language; this
    	// line is what makes the shared layout show this page.
    	activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page11);
    }
    
    /**
     * Attaches every interactive behaviour of the screen: the panel open/close handle, the home
     * button and one jump listener per panel entry. It also adds swipe navigation to the
     * neighbouring pages and the next button with its delayed enable.
     */
    static void setClickListeners(Activity activity) {
		// Final alias of the activity, passed to the swipe detector and the next-button listener
		// below.
		final Activity a = activity;
		
    	// The sliding drawer that holds the page-picker entries; the page listeners below each
    	// receive the same drawer, looked up again by id.
    	MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);
		// Both the close and the open listener get the same handle ImageView, so that single view
		// is what each drawer state change acts on.
		panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView) activity.findViewById(R.id.panelHandle)));
		panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView) activity.findViewById(R.id.panelHandle)));
		
		// The home button's listener is given the activity rather than the drawer.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
		
		// The third argument is true for landing, personalization, narration and pages 1 to 10,
		// the entries that come before this page in the panel.
		activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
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
		// From page 12 onward the third argument switches to false. The entry for page 11, the
		// current page, gets no listener in this method.
		activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		// The photo entry, last in the panel, also gets false like the pages after this one.
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		
        // The swipe detector receives this activity and the two neighbouring page activities,
        // Page10Activity and Page12Activity. Changing the page order means updating these two
        // classes along with the panel flags above.
        final GestureDetector gesture = new GestureDetector(activity, new SwipeGestureDetector(
        		a,
				Page10Activity.class,
				Page12Activity.class));

		// Touches on the whole page root are routed through the gesture detector, so a swipe
		// anywhere on the page can reach the detector built above.
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(gesture));
		
		// Declared final because the Runnable below reads it after this method has returned.
		final Button next = (Button) activity.findViewById(R.id.next_story_button);
		
		next.setOnClickListener(new Page11NextButtonClickListener(a));
		// Starts non-clickable, so taps in roughly the first 200 ms after setup are ignored even
		// though the listener is already attached.
		next.setClickable(false);
		
		// Only restores clickability; the listener set above stays in place and handles taps once
		// this has run.
		Runnable task = new Runnable() {
			public void run() {
				next.setClickable(true);
			}	    	
		};
		
		// new Handler() binds to the looper of the calling thread. This method must therefore run
		// on a looper thread such as the main thread, and the task then runs on that same thread,
		// where changing the button is allowed. With 200 ms, a setup at time t makes the button
		// clickable at about t+200 ms.
		new Handler().postDelayed(task, 200);
    }
    
}
