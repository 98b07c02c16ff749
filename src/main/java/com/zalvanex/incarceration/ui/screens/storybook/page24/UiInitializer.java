/*
 * Builds the screen for story page 24 on an Activity that is passed in: it picks the slide
 * direction of the incoming transition, inflates the shared story page layout and then styles,
 * labels, fills and wires its views. InitializeUI is the one entry point and runs the steps in a
 * fixed order, since every later step looks up views that only exist once setLayout has set the
 * content view. English or Spanish is chosen for labels and thumbnails through LanguageHelper. The
 * wiring links the page-index drawer, page thumbnails, swipe gestures and a next button that only
 * accepts taps after a short delay.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page24;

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
import com.zalvanex.incarceration.ui.screens.storybook.page23.Page23Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page25.Page25Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static, package-private helpers with no fields, so all state lives in the Activity's
 * views and intent; each call re-reads views through findViewById on the activity passed in.
 */
public class UiInitializer {
	/**
	 * Runs the setup steps in order. setLayout must come before setFonts, setStrings, setImages
	 * and setClickListeners, because findViewById returns null before setContentView and each
	 * cast-and-call would then throw a NullPointerException. Meant to be called once per Activity
	 * instance, as every call replaces the content view and attaches fresh listeners.
	 */
	static void InitializeUI(Activity activity) {
		setActivityTransitionAnimation(activity);
		setLayout(activity);
		setFonts(activity);
		setStrings(activity);
		setImages(activity);
		setClickListeners(activity);
	}

	/**
	 * Chooses the slide animation from the launching intent. When "back" is false or absent the
	 * page slides in from the left set (push_left_in/out), as when paging forward; when it is true
	 * the right set is used.
	 */
	static void setActivityTransitionAnimation(Activity activity) {
		// Requires the launching intent to carry an extras Bundle: Intent.getExtras returns null
		// when none were put, and this line would then throw. A Bundle without the "back" key
		// yields false from getBoolean, so the forward animation is used.
		boolean goingBack = activity.getIntent().getExtras().getBoolean("back");
		// Example: an intent with "back" set to true skips this branch and uses push_right_in and
		// push_right_out.
		if (!goingBack)
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		else
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * The story_page_screen layout is shared by story pages, so page-specific content comes only
	 * from the steps that follow; it must supply every id those steps look up.
	 */
	static void setLayout(Activity activity) {
		activity.setContentView(R.layout.story_page_screen);
	}

	/**
	 * Loads one Typeface and applies it to the three special-page labels, the page1 to page26
	 * labels, the photo label and the story text view. Each lookup is cast to TextView, so a
	 * layout view of another type under one of these ids would throw ClassCastException.
	 */
	static void setFonts(Activity activity) {
		// The font path is relative to the app's assets as FontsHelper resolves it; loading it
		// once here lets every view share the same Typeface object.
		Typeface typeface = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");

		((TextView) activity.findViewById(R.id.page_landing_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page_personalization_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page_narration_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page1_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page2_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page3_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page4_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page5_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page6_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page7_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page8_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page9_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page10_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page11_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page12_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page13_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page14_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page15_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page16_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page17_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page18_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page19_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page20_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page21_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page22_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page23_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page24_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page25_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page26_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page_photo_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.story_page_text)).setTypeface(typeface);
	}

	/**
	 * Sets the drawer label texts from string resources chosen by language. story_page_text is not
	 * set here, so its text comes from the layout or elsewhere.
	 */
	static void setStrings(Activity activity) {
		// Only an exact match with Constants.LANG_ENGLISH selects English; any other value,
		// including an unrecognised language, falls through to the Spanish resources.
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
	 * Only the landing, personalization and narration thumbnails change with language; the
	 * numbered page thumbnails keep whatever the layout gives them.
	 */
	static void setImages(Activity activity) {
		// Uses the same language test as setStrings, so labels and thumbnails always show the same
		// language within one call of InitializeUI.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
		} else {
			((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
		}
		// Runs after the language branch for both languages: the page 24 artwork becomes the
		// background of the root view, which is what makes the shared layout show this page.
		activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page24);
	}

	/**
	 * Wires the drawer, home button, page thumbnails, swipe handling and the next button. The
	 * activity parameter is final because the anonymous Runnable below sits in the same scope; the
	 * Runnable itself captures only nextButton.
	 */
	static void setClickListeners(final Activity activity) {
		// topPanel is the sliding drawer holding the page index; the same drawer is looked up
		// again for each page listener below, and each lookup returns this same view.
		MultiDirectionSlidingDrawer topPanel = (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);
		// The close and open listeners both receive the same panelHandle ImageView, so the handle
		// view is the shared target through which the drawer's state is reflected.
		topPanel.setOnDrawerCloseListener(new PanelCloseListener((ImageView) activity.findViewById(R.id.panelHandle)));
		topPanel.setOnDrawerOpenListener(new PanelOpenListener((ImageView) activity.findViewById(R.id.panelHandle)));

		// PanelHomeListener receives only the activity, not the drawer.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));

		// Each thumbnail gets its own listener class with the activity, the drawer and a flag. The
		// flag is true for the landing, personalization and narration pages and pages 1 to 23, all
		// ordered before page 24, and false for pages 25 and 26 and the photo page after it. Page
		// 24, shown by this screen, gets no listener here.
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
		activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		// From here the flag turns false. When a page is added or the order changes, its flag
		// should follow the same before/after split relative to page 24.
		activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		// Touches on the root view go through a GestureDetector driven by SwipeGestureDetector,
		// which is given Page23Activity and Page25Activity as the two neighbouring pages a swipe
		// can lead to.
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, Page23Activity.class, Page25Activity.class))));
		
		// Declared final so the anonymous Runnable below can capture it and re-enable the button
		// later.
		final Button nextButton = ((Button) activity.findViewById(R.id.next_story_button));
		// View.setOnClickListener makes a non-clickable view clickable, so this call must come
		// before setClickable(false); swapping the two would leave the button accepting taps at
		// once.
		nextButton.setOnClickListener(new Page24NextButtonClickListener(activity));
		
		// The button starts out ignoring taps; the delayed Runnable below restores clickability.
		nextButton.setClickable(false);
		
		// The Runnable's only effect is to make the button clickable again; it keeps no other
		// state and does not touch the listener attached above.
		final Runnable runnable = new Runnable() {
			 
		    public void run() 
		    {
		       nextButton.setClickable(true);
		    }
		};
		
        // Handler with no arguments binds to the calling thread's Looper, so when InitializeUI
        // runs on the main thread the Runnable also runs there, where touching the Button is
        // allowed.
        Handler handler = new Handler();
        // Delay is in milliseconds: taps on the next button in the first 200 ms after setup are
        // ignored, and from then on Page24NextButtonClickListener receives them.
        handler.postDelayed(runnable, 200);
        
	}
}
