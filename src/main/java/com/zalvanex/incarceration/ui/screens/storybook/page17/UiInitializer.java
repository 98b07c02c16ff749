/*
 * Builds the story page 17 screen on a given Activity: it picks the slide-in animation from the
 * launching intent, sets the shared story page layout, then styles and localizes the labels and
 * thumbnails and wires up navigation. Every method is static and keeps no state of its own, so the
 * Activity passed in is the only shared object, and each view is looked up from it by id.
 * InitializeUI fixes the call order, and the layout must be set before any step that touches
 * views, because findViewById returns null until setContentView has run. Language is read
 * separately in setStrings and setImages: English picks one set of resources, and any other
 * language value picks the Spanish set. The last step attaches listeners to the overview panel, to
 * each page thumbnail except page 17's own, to a swipe handler for the neighbouring pages 16 and
 * 18, and to a next button that stays unclickable for its first 200 ms.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page17;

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
import com.zalvanex.incarceration.ui.screens.storybook.page16.Page16Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page18.Page18Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only package-private static helpers and has no fields, so callers never need an instance
 * and nothing carries over between calls or between activities.
 */
public class UiInitializer{
	/**
	 * Entry point that runs the setup steps in a fixed order on the same Activity. The transition
	 * animation is applied first, then the layout is set, and only after that do the font, string,
	 * image and listener steps look up views. If setLayout moved below any of them, their
	 * findViewById calls would return null and the first setTypeface, setText or
	 * setOnClickListener call would throw a NullPointerException.
	 */
	static void InitializeUI(Activity activity){
		// Chooses the animation from the "back" extra before any view work.
		setActivityTransitionAnimation(activity);
		// Must run before the four view steps below, which all look up views inflated by this
		// layout.
		setLayout(activity);
		setFonts(activity);
		setStrings(activity);
		setImages(activity);
		// Goes last so the listeners are attached to views whose text, fonts and images are
		// already in place.
		setClickListeners(activity);
	}
	
	/**
	 * Reads the boolean "back" extra from the intent that started this activity and applies the
	 * matching pair of push animations. As a precondition, the launching intent must carry an
	 * extras bundle, because getExtras() returns null when there are no extras and the chained
	 * getBoolean call would then throw. A bundle without the "back" key makes getBoolean return
	 * false, which selects the left push pair.
	 */
	static void setActivityTransitionAnimation(Activity activity) {
		// For example, "back" set to true gives push_right_in and push_right_out, while false or a
		// missing key gives push_left_in and push_left_out.
		if(activity.getIntent().getExtras().getBoolean("back"))
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		else
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * Inflates the story_page_screen layout, which contains every id the other methods look up:
	 * the labels, the thumbnails, topPanel, panelHandle, the home and next buttons and
	 * story_page_root.
	 */
	static void setLayout(Activity activity) {
		// Each later cast, such as to TextView or ImageView, relies on this layout declaring the
		// view with that id as that type. A mismatch would throw ClassCastException.
		activity.setContentView(R.layout.story_page_screen);
	}
	
	//Sets all the fonts that are to be used on the story page screen
	static void setFonts(Activity activity){
		// Loads the font once and applies the same Typeface object to every label below and to the
		// story_page_text body. This covers the page 17 label too, even though that thumbnail gets
		// no click listener.
		Typeface tf = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");

		((TextView)activity.findViewById(R.id.page_landing_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page_personalization_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page_narration_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page1_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page2_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page3_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page4_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page5_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page6_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page7_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page8_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page9_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page10_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page11_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page12_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page13_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page14_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page15_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page16_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page17_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page18_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page19_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page20_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page21_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page22_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page23_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page24_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page25_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page26_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.page_photo_label)).setTypeface(tf);
		((TextView)activity.findViewById(R.id.story_page_text)).setTypeface(tf);
	}
	
	//Sets the locale specific text labels of the overview pane
	static void setStrings(Activity activity){
		// Any value that is not Constants.LANG_ENGLISH falls into the else branch, so every
		// non-English setting shows the Spanish labels. The two branches set the same 30 label ids
		// in the same order, and only the string resources differ. A label added to one branch
		// must also be added to the other, or it will keep its layout default in the other
		// language.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH){
			((TextView)activity.findViewById(R.id.page_landing_label)).setText(R.string.panel_landing_page_label_text_english);
			((TextView)activity.findViewById(R.id.page_personalization_label)).setText(R.string.panel_personalization_page_label_text_english);
			((TextView)activity.findViewById(R.id.page_narration_label)).setText(R.string.panel_narration_page_label_text_english);
			((TextView)activity.findViewById(R.id.page1_label)).setText(R.string.panel_page1_label_text_english);
			((TextView)activity.findViewById(R.id.page2_label)).setText(R.string.panel_page2_label_text_english);
			((TextView)activity.findViewById(R.id.page3_label)).setText(R.string.panel_page3_label_text_english);
			((TextView)activity.findViewById(R.id.page4_label)).setText(R.string.panel_page4_label_text_english);
			((TextView)activity.findViewById(R.id.page5_label)).setText(R.string.panel_page5_label_text_english);
			((TextView)activity.findViewById(R.id.page6_label)).setText(R.string.panel_page6_label_text_english);
			((TextView)activity.findViewById(R.id.page7_label)).setText(R.string.panel_page7_label_text_english);
			((TextView)activity.findViewById(R.id.page8_label)).setText(R.string.panel_page8_label_text_english);
			((TextView)activity.findViewById(R.id.page9_label)).setText(R.string.panel_page9_label_text_english);
			((TextView)activity.findViewById(R.id.page10_label)).setText(R.string.panel_page10_label_text_english);
			((TextView)activity.findViewById(R.id.page11_label)).setText(R.string.panel_page11_label_text_english);
			((TextView)activity.findViewById(R.id.page12_label)).setText(R.string.panel_page12_label_text_english);
			((TextView)activity.findViewById(R.id.page13_label)).setText(R.string.panel_page13_label_text_english);
			((TextView)activity.findViewById(R.id.page14_label)).setText(R.string.panel_page14_label_text_english);
			((TextView)activity.findViewById(R.id.page15_label)).setText(R.string.panel_page15_label_text_english);
			((TextView)activity.findViewById(R.id.page16_label)).setText(R.string.panel_page16_label_text_english);
			((TextView)activity.findViewById(R.id.page17_label)).setText(R.string.panel_page17_label_text_english);
			((TextView)activity.findViewById(R.id.page18_label)).setText(R.string.panel_page18_label_text_english);
			((TextView)activity.findViewById(R.id.page19_label)).setText(R.string.panel_page19_label_text_english);
			((TextView)activity.findViewById(R.id.page20_label)).setText(R.string.panel_page20_label_text_english);
			((TextView)activity.findViewById(R.id.page21_label)).setText(R.string.panel_page21_label_text_english);
			((TextView)activity.findViewById(R.id.page22_label)).setText(R.string.panel_page22_label_text_english);
			((TextView)activity.findViewById(R.id.page23_label)).setText(R.string.panel_page23_label_text_english);
			((TextView)activity.findViewById(R.id.page24_label)).setText(R.string.panel_page24_label_text_english);
			((TextView)activity.findViewById(R.id.page25_label)).setText(R.string.panel_page25_label_text_english);
			((TextView)activity.findViewById(R.id.page26_label)).setText(R.string.panel_page26_label_text_english);
			((TextView)activity.findViewById(R.id.page_photo_label)).setText(R.string.panel_photo_page_label_text_english);
		}else{
			((TextView)activity.findViewById(R.id.page_landing_label)).setText(R.string.panel_landing_page_label_text_spanish);
			((TextView)activity.findViewById(R.id.page_personalization_label)).setText(R.string.panel_personalization_page_label_text_spanish);
			((TextView)activity.findViewById(R.id.page_narration_label)).setText(R.string.panel_narration_page_label_text_spanish);
			((TextView)activity.findViewById(R.id.page1_label)).setText(R.string.panel_page1_label_text_spanish);
			((TextView)activity.findViewById(R.id.page2_label)).setText(R.string.panel_page2_label_text_spanish);
			((TextView)activity.findViewById(R.id.page3_label)).setText(R.string.panel_page3_label_text_spanish);
			((TextView)activity.findViewById(R.id.page4_label)).setText(R.string.panel_page4_label_text_spanish);
			((TextView)activity.findViewById(R.id.page5_label)).setText(R.string.panel_page5_label_text_spanish);
			((TextView)activity.findViewById(R.id.page6_label)).setText(R.string.panel_page6_label_text_spanish);
			((TextView)activity.findViewById(R.id.page7_label)).setText(R.string.panel_page7_label_text_spanish);
			((TextView)activity.findViewById(R.id.page8_label)).setText(R.string.panel_page8_label_text_spanish);
			((TextView)activity.findViewById(R.id.page9_label)).setText(R.string.panel_page9_label_text_spanish);
			((TextView)activity.findViewById(R.id.page10_label)).setText(R.string.panel_page10_label_text_spanish);
			((TextView)activity.findViewById(R.id.page11_label)).setText(R.string.panel_page11_label_text_spanish);
			((TextView)activity.findViewById(R.id.page12_label)).setText(R.string.panel_page12_label_text_spanish);
			((TextView)activity.findViewById(R.id.page13_label)).setText(R.string.panel_page13_label_text_spanish);
			((TextView)activity.findViewById(R.id.page14_label)).setText(R.string.panel_page14_label_text_spanish);
			((TextView)activity.findViewById(R.id.page15_label)).setText(R.string.panel_page15_label_text_spanish);
			((TextView)activity.findViewById(R.id.page16_label)).setText(R.string.panel_page16_label_text_spanish);
			((TextView)activity.findViewById(R.id.page17_label)).setText(R.string.panel_page17_label_text_spanish);
			((TextView)activity.findViewById(R.id.page18_label)).setText(R.string.panel_page18_label_text_spanish);
			((TextView)activity.findViewById(R.id.page19_label)).setText(R.string.panel_page19_label_text_spanish);
			((TextView)activity.findViewById(R.id.page20_label)).setText(R.string.panel_page20_label_text_spanish);
			((TextView)activity.findViewById(R.id.page21_label)).setText(R.string.panel_page21_label_text_spanish);
			((TextView)activity.findViewById(R.id.page22_label)).setText(R.string.panel_page22_label_text_spanish);
			((TextView)activity.findViewById(R.id.page23_label)).setText(R.string.panel_page23_label_text_spanish);
			((TextView)activity.findViewById(R.id.page24_label)).setText(R.string.panel_page24_label_text_spanish);
			((TextView)activity.findViewById(R.id.page25_label)).setText(R.string.panel_page25_label_text_spanish);
			((TextView)activity.findViewById(R.id.page26_label)).setText(R.string.panel_page26_label_text_spanish);
			((TextView)activity.findViewById(R.id.page_photo_label)).setText(R.string.panel_photo_page_label_text_spanish);
		}
	}
	
	//Sets the locale specific image thumbnails for the overview pane
	static void setImages(Activity activity){
		// Only the landing, personalization and narration thumbnails are swapped by language here.
		// The numbered page thumbnails and the photo thumbnail are not touched by this method, so
		// they keep whatever the layout gives them. As in setStrings, any non-English language
		// value selects the Spanish drawables.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH){
			((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
		}else{
			((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
		}
		
		//Sets the page background of the story page screen
		activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page17);
	}
	
	//Sets the click listeners for every user interface element in the story page screen
	static void setClickListeners(Activity activity){
		// Looks up the sliding drawer once for its open and close listeners. The page listeners
		// below look up the same topPanel id again, so they receive the same drawer view.
		MultiDirectionSlidingDrawer panel = ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel));
		// The close and open listeners are built with the same panelHandle ImageView, so both
		// react to drawer state through that one handle view.
		panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
		// Registered right after the close listener on the same drawer, so each drawer event has
		// its own listener.
		panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));
		// The home button gets a listener built from the Activity alone, with no reference to the
		// drawer.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
		// Each page listener takes the Activity, the drawer and a boolean. The boolean is true for
		// landing, personalization, narration and pages 1 to 16, which all come before page 17 in
		// this list, and false for pages 18 to 26 and the photo page, which come after it.
		activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// Page 16 is the last entry that passes true. There is no entry for page17, so no click
		// listener is attached to the current page's own thumbnail here.
		activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// From page 18 onward, the third argument switches to false.
		activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		// The photo page is listed after page 26 and also passes false.
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));

		// Touches on the root view are passed through a GestureDetector to a SwipeGestureDetector
		// that is given the neighbouring screens, Page16Activity and Page18Activity. Which swipe
		// direction opens which screen is decided inside SwipeGestureDetector, not here.
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, Page16Activity.class, Page18Activity.class))));
		// Declared final because the anonymous Runnable below captures it, and an anonymous class
		// may only capture final or effectively final locals.
		final Button next = (Button)activity.findViewById(R.id.next_story_button);
		// The listener is attached before the button is made unclickable. It is kept, but it
		// receives no clicks until the delayed runnable turns clickability back on.
		next.setOnClickListener(new Page17NextButtonClickListener(activity));

		//Makes the button unclickable so it can't be clicked during activity transitions
		next.setClickable(false);
		
		//Sets a runnable to run on the main thread after 200ms, which enables the button
		Runnable r= new Runnable() {
			// Runs once, when the Handler delivers it.
			@Override
			public void run() {
				// Restores clickability on the same button object that was captured above, so the
				// listener attached earlier starts receiving clicks from this point on.
				next.setClickable(true);
			}
		};
		// A Handler built with no arguments binds to the Looper of the calling thread. The
		// runnable therefore runs on the thread that runs this setup, which has to be a Looper
		// thread, or the constructor throws. For example, if setup ends at time t, the next button
		// can be clicked from about t plus 200 ms onward.
		new Handler().postDelayed(r, 200);
	}
}
