/*
 * Sets up one story page screen on a given Activity through static steps that keep no state of
 * their own. InitializeUI runs them in a fixed order. It picks the enter animation from the "back"
 * intent extra and inflates the story_page_screen layout. It then styles and labels the drawer's
 * page thumbnails in English or Spanish and sets the page15 background. Last, it wires the drawer,
 * the thumbnail taps, swipe navigation to Page14Activity and Page16Activity, and a next button
 * that unlocks after 200 ms. Each step after setLayout looks views up by id, so the layout must be
 * in place first.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page15;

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
import com.zalvanex.incarceration.ui.screens.storybook.page14.Page14Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page16.Page16Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static, package-private helpers, so no instance is ever needed and callers in the
 * same package pass the Activity into each call.
 */
public class UiInitializer {
	
	/**
	 * The order is required: every step after setLayout calls findViewById, which finds nothing
	 * before the content view exists, so running setFonts or later steps first would fail when
	 * they call a method on a view that was not found.
	 */
	static void InitializeUI(Activity activity){
		// Runs before setContentView, but it does not touch views, so its place ahead of setLayout
		// is not what makes the other steps work.
		setActivityTransitionAnimation(activity);
		setLayout(activity);
		setFonts(activity);
		setStrings(activity);
		setImages(activity);
		// Comes last so the next button's 200 ms lock starts only after all other setup has run.
		setClickListeners(activity);
	}
	
	/**
	 * Chooses between two slide animation pairs from the intent that opened this screen. When
	 * "back" is false or absent, push_left_in/out is used, and when it is true, push_right_in/out
	 * is used.
	 */
	static void setActivityTransitionAnimation(Activity activity){
		// The intent must carry an extras bundle, since getBoolean is called directly on
		// getExtras(). Bundle.getBoolean returns false when the key is absent, so a bundle without
		// "back" takes the push_left branch.
		if(!activity.getIntent().getExtras().getBoolean("back"))
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		else
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	/**
	 * Shares one layout, story_page_screen, which the later steps fill in for this page through
	 * setImages' background and setClickListeners' neighbors.
	 */
	static void setLayout(Activity activity){
		activity.setContentView(R.layout.story_page_screen);
	}
	
	/**
	 * Gives the same typeface to 30 drawer labels (landing, personalization, narration, pages 1 to
	 * 26 and photo) and to story_page_text. Each view is cast to TextView, so a layout change that
	 * swaps one of these ids to another view type would throw here.
	 */
	static void setFonts(Activity activity){

		// Loaded once and shared by all 31 views below rather than loaded per view.
		Typeface myFont = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
		((TextView) activity.findViewById(R.id.page_landing_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page_personalization_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page_narration_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page1_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page2_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page3_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page4_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page5_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page6_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page7_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page8_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page9_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page10_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page11_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page12_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page13_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page14_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page15_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page16_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page17_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page18_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page19_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page20_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page21_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page22_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page23_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page24_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page25_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page26_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.page_photo_label)).setTypeface(myFont);
		((TextView) activity.findViewById(R.id.story_page_text)).setTypeface(myFont);
	}
	
	/**
	 * Sets text on the same 30 labels that setFonts styles, from paired _english/_spanish string
	 * resources. story_page_text gets a font but no text here. Adding a page label means adding a
	 * line to both branches and to setFonts.
	 */
	static void setStrings(Activity activity){
		// Language 0 is English, anything else is Spanish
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
	 * Language affects only the three pre-story thumbnails (landing, personalization, narration).
	 * The numbered page thumbnails keep whatever images the layout gives them.
	 */
	static void setImages(Activity activity){
		// Uses the same language test as setStrings, so labels and these thumbnails always switch
		// together.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
		} else {
			((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
		}
		// Set outside the language branch, so the page15 background shows in both languages. This,
		// along with the neighbors passed to the swipe detector, is what makes the shared layout
		// show this particular page.
		activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page15);
	}
	
	/**
	 * Wires the drawer, one listener per page thumbnail, the swipe gesture on the page root and
	 * the delayed next button. Each page listener receives this activity and the topPanel drawer.
	 */
	static void setClickListeners(Activity activity){
		// findViewById returns this same drawer object for every later lookup of topPanel, so
		// every page listener below works on the panel this line configures.
		MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);
		// The open and close listeners are each built with the same panelHandle image view, so
		// both drawer events act on one handle.
		panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView) activity.findViewById(R.id.panelHandle)));
		panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView) activity.findViewById(R.id.panelHandle)));
		// Only the home button gets the activity alone, without the drawer or a boolean flag.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
		
		// The landing, personalization, narration and page 1 to 14 thumbnails all get true as
		// their last argument. This is the group of pages ordered before this one.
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
		activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

		// Pages 16 to 26 get false instead of true. The page15 thumbnail itself gets no listener
		// from this method, so the true/false split falls exactly at the current page. Moving this
		// setup to another page means shifting that boundary.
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

		// The photo page is grouped with the later pages and also gets false.
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		
		// Touches on the whole page root are passed through a GestureDetector to
		// SwipeGestureDetector. That detector is given Page14Activity and Page16Activity, in that
		// order, as the neighbors a swipe can open from here.
		activity.findViewById(R.id.story_page_root).setOnTouchListener(
				new SwipeTouchListener(
						new GestureDetector(activity, 
								new SwipeGestureDetector(activity, Page14Activity.class, Page16Activity.class)
								)));
		// Declared final so the anonymous Runnable below can capture it.
		// Page15NextButtonClickListener lives in this package and is tied to this page.
		final Button next = (Button) activity.findViewById(R.id.next_story_button);
		next.setOnClickListener(new Page15NextButtonClickListener(activity));
		// The next button only becomes clickable after a short delay
		next.setClickable(false);
		// Keeps a reference to the button until it runs. If the screen closes within the delay, it
		// still runs and only flips a flag on a view that is no longer shown.
		Runnable r = new Runnable() {
			
			// Runs on the thread whose Looper backs the Handler created below.
			@Override
			public void run() {
				// After this, a tap on the next button reaches Page15NextButtonClickListener.
				// Before it, taps do not trigger that listener, since the button is not clickable.
				next.setClickable(true);
			}
		};
		// new Handler() binds to the calling thread's Looper, so InitializeUI must run on a thread
		// that has one, such as the main thread. The delay is 200 milliseconds from this call.
		new Handler().postDelayed(r, 200);
	}
}
