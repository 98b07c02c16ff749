/*
 * Prepares an activity as page 10 of the storybook. It picks an entrance slide direction from the
 * launching intent, inflates the shared story page layout, and restyles, relabels and re-images
 * the panel views. It then wires the drawer, the page thumbnails, the swipe gesture and a delayed
 * next button. The class keeps no fields: all state lives in the activity's view tree, and every
 * step looks views up by id on the activity it is given. Labels and three thumbnails follow the
 * language that LanguageHelper reports, while the background and swipe neighbours tie the layout
 * to page 10.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page10;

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
import com.zalvanex.incarceration.ui.screens.storybook.PagePersonalizationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePhotoClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelCloseListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelHomeListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelOpenListener;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeGestureDetector;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeTouchListener;
import com.zalvanex.incarceration.ui.screens.storybook.page11.Page11Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page9.Page9Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static, package-visible methods and no fields, so each step acts solely on its
 * activity argument and can be repeated on a fresh activity.
 */
public class UiInitializer {

	/**
	 * setLayout must stay ahead of setFonts, setStrings, setImages and setClickListeners, because
	 * each of them casts a findViewById result and calls a method on it. Before the layout is
	 * inflated those lookups return null and the first call throws a NullPointerException. The
	 * transition step reads only the intent, so it is not bound by that order.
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
	 * Chooses one of two overridePendingTransition pairs from the launching intent's "back" flag.
	 * A false flag gives push_left_in/push_left_out, and true gives push_right_in/push_right_out.
	 * For example, an intent built with putExtra("back", true) picks the right-hand pair.
	 */
	static void setActivityTransitionAnimation(Activity activity) {
		// The result of getExtras() is used without a check, so the activity has to be started
		// with an intent that carries at least one extra.
		Bundle extras = activity.getIntent().getExtras();
		// Bundle.getBoolean returns false when the key is absent, so extras without "back" take
		// the push-left branch.
		boolean back = extras.getBoolean("back");

		if (!back) {
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else {
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
	
	/**
	 * The layout is a generic story page; what makes it page 10 is applied afterwards, by the
	 * background in setImages and by the swipe neighbours in setClickListeners.
	 */
	static void setLayout(Activity activity) {
		activity.setContentView(R.layout.story_page_screen);
	}
	
	/**
	 * Applies one typeface to 31 TextViews: the 30 panel labels (landing, personalization,
	 * narration, pages 1 to 26, photo) plus the story text view. A label added to the layout needs
	 * a matching line here, or it keeps the layout's default font.
	 */
	static void setFonts(Activity activity) {
		// Loaded once and shared, so all 31 views receive the same Typeface object rather than one
		// load per view.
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
	
	/**
	 * Both branches set the same 30 panel labels, differing only in the _english or _spanish
	 * string resource for each. The two lists have to be kept in step, because a label left out of
	 * one branch keeps whatever text the layout gives it in that language. The story text view is
	 * not set here.
	 */
	static void setStrings(Activity activity) {
		// language 0 is English, anything else Spanish
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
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
		} else {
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
	
	/**
	 * Only the landing, personalization and narration thumbnails have per-language drawables; the
	 * numbered page thumbnails stay as the layout defines them.
	 */
	static void setImages(Activity activity) {
		// Repeats the language test from setStrings by calling LanguageHelper again, so both steps
		// depend on it returning the same value within one setup.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
		} else {
			((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
		}
		
		// Set outside the language branch, so the page10 background is the same in either
		// language; this drawable is what marks the shared layout as this page.
		activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page10);
	}
	
	/**
	 * Attaches handlers to the drawer and its handle, the home button, a thumbnail for every panel
	 * entry except page10, the root's swipe gesture and the next button. No listener is attached
	 * to the page10 thumbnail in this method.
	 */
	static void setClickListeners(Activity activity) {
		// findViewById is called for topPanel here and again inside each page listener's
		// constructor call; it returns the same view each time, so every listener shares this one
		// drawer.
		MultiDirectionSlidingDrawer panelDrawer =(MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);
		// The close and open listeners each receive the same panelHandle ImageView, so both act on
		// one handle view.
		panelDrawer.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
		panelDrawer.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));
		// The home listener gets only the activity, not the drawer.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
		// Each page listener takes the activity, the drawer and a boolean. The boolean splits at
		// this page: it is true for the entries ahead of page 10 (landing, personalization,
		// narration, pages 1 to 9) and false for pages 11 to 26 and the photo page.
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
		// From page 11 on the boolean is false; moving this screen's split to another page means
		// flipping the flag on every entry that changes side.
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
		// The photo entry comes after page 26 and takes false like the other entries after page
		// 10.
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		// Touches on the page root pass through SwipeTouchListener into a GestureDetector driven
		// by SwipeGestureDetector. That detector is handed the neighbouring pages' activity
		// classes, Page9Activity first and Page11Activity second. These two classes and the page10
		// drawable in setImages are the page-specific values that must change together when this
		// setup is reused for another page.
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, 
				new SwipeGestureDetector(activity, Page9Activity.class, Page11Activity.class))));
		
		// Declared final so the anonymous Runnable below can capture it.
		final Button button = (Button)activity.findViewById(R.id.next_story_button);
		button.setOnClickListener(new Page10NextButtonClickListener(activity));
		// setClickable(false) has to come after setOnClickListener, because
		// View.setOnClickListener makes a non-clickable view clickable again. In the reverse order
		// the button would accept taps at once.
		button.setClickable(false);
		
		// the next button only becomes clickable after a short delay
		Runnable myRunnable = new Runnable() {
			public void run() {
				button.setClickable(true);
			}
		};

		// The no-argument Handler binds to the looper of the calling thread, so the Runnable runs
		// on the UI thread that owns the button, where changing the view is allowed. This method
		// therefore has to be called from a thread with a looper.
		Handler myHandler = new Handler();
		// The delay is in milliseconds: the button refuses taps from here until about 200 ms
		// later, when the posted Runnable makes it clickable again.
		myHandler.postDelayed(myRunnable, 200);
	}
}
