/*
 * Builds the screen for story page 18 on a caller-supplied Activity and wires up all of its
 * controls. InitializeUI is the single entry point, and its steps run in a fixed order: it picks
 * the enter transition from the launching intent, inflates the shared story page layout, then
 * styles, labels and decorates the views that layout contains. Last, it attaches listeners to the
 * sliding page panel, the page thumbnails, a swipe area and the next-story button. The class keeps
 * no state; every step finds its views again through findViewById on the activity, so all steps
 * depend on the layout already being set.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page18;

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
import com.zalvanex.incarceration.ui.screens.storybook.page17.Page17Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page19.Page19Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Static helper with no fields; its methods act only on the Activity passed in, so one instance of
 * this page's activity never sees another's views.
 */
public class UiInitializer {
	
	
	/**
	 * The order matters: the transition runs first, and the layout comes before anything that
	 * looks up views. If setLayout moved later, each findViewById in the later steps would return
	 * null and the casts followed by setTypeface, setText or setOnClickListener would throw.
	 */
	static void InitializeUI(Activity activity) {
		// Reads the "back" flag from the intent that started the activity, so the intent must
		// already be set when this runs.
		setActivityTransitionAnimation(activity);
		// Inflates story_page_screen, the layout that holds every view id used by the steps below.
		setLayout(activity);
		setFonts(activity);
		setStrings(activity);
		setImages(activity);
		// Runs last so the listeners attach to views that already show their final fonts, text and
		// images.
		setClickListeners(activity);
	}
	
	/**
	 * Chooses the slide direction for entering this page from a boolean extra in the launching
	 * intent.
	 */
	static void setActivityTransitionAnimation(Activity activity) {
		// getExtras() returns the intent's bundle, so callers must start this page with at least
		// one extra. Inside the bundle, a missing "back" key reads as false, which picks the
		// forward animation.
		boolean back = activity.getIntent().getExtras().getBoolean("back");
		// Forward navigation (back == false) pushes in from the left animation pair; arriving with
		// back == true uses the right-hand pair, so the motion matches the direction of travel.
		if(!back)
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		else
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	/**
	 * Every story page loads the same story_page_screen layout; this page differs from the others
	 * only through the background, strings and listeners set later.
	 */
	static void setLayout(Activity activity) {
		activity.setContentView(R.layout.story_page_screen);
	}
	
	/**
	 * Applies one bold typeface to the panel label of every page entry and to the main story text
	 * view.
	 */
	static void setFonts(Activity activity) {
		// Loaded once and shared by every TextView below. If the asset path changes, it has to
		// match a file under the app's assets folder.
		Typeface fontBold = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
		
		((TextView)activity.findViewById(R.id.page_landing_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page_personalization_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page_narration_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page1_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page2_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page3_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page4_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page5_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page6_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page7_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page8_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page9_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page10_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page11_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page12_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page13_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page14_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page15_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page16_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page17_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page18_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page19_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page20_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page21_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page22_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page23_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page24_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page25_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page26_label)).setTypeface(fontBold);
		((TextView)activity.findViewById(R.id.page_photo_label)).setTypeface(fontBold);
		
		((TextView)activity.findViewById(R.id.story_page_text)).setTypeface(fontBold);
	}
	
	/**
	 * Fills the panel labels with localized text. There are 30 labels: landing, personalization,
	 * narration, pages 1 to 26 and photo. Each label id has its own string resource per language.
	 */
	static void setStrings(Activity activity) {
		
		// Only an exact match with LANG_ENGLISH picks the English strings; any other value
		// returned by LanguageHelper falls through to the Spanish branch. A third language would
		// need its own branch here and in setImages.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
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
		}
		else {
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
	 * Sets the three language-specific thumbnails and this page's own background. The numbered
	 * page thumbnails are not changed here, so they keep whatever the layout gives them.
	 */
	static void setImages(Activity activity) {
		// Uses the same English-or-else-Spanish test as setStrings, so thumbnails and labels
		// always agree on language.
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
		// This background is the only page-specific artwork set here; it runs after the language
		// branch and applies in both languages.
		activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page18);
	}
	
	/**
	 * Attaches every interactive behavior: panel open and close feedback, the home button, one
	 * listener per page thumbnail, the swipe gesture and the next-story button.
	 */
	static void setClickListeners(Activity activity) {

	
		((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)).setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
		((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)).setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));
		
		// The home button listener receives the activity so it can act on it from inside the
		// listener.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
		
		// Each thumbnail listener gets the activity, the topPanel drawer and a flag. The flag is
		// true for the landing, personalization and narration entries and for pages 1 through 17,
		// all of which come before this page.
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
		activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// The flag switches to false here and stays false for pages 19 through 26 and for the
		// photo page, so it splits the targets that come after page 18 from those before it. Page
		// 18 itself gets no listener.
		activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		
		// The photo page is grouped with the later pages and gets false, the same as pages 19 to
		// 26.
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		
		
		// The touch listener hands events from the page root to a GestureDetector. That detector's
		// SwipeGestureDetector knows the two neighboring screens, Page17Activity and
		// Page19Activity, so a swipe can move to either side of this page without using the panel.
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, Page17Activity.class, Page19Activity.class))));
		
		
		
		// Declared final so the anonymous Runnable below can refer to it after this method
		// returns.
		final Button nextStoryButton = (Button)activity.findViewById(R.id.next_story_button);
		// Page18NextButtonClickListener lives in this page's package, so each page can give its
		// next button its own behavior.
		nextStoryButton.setOnClickListener(new Page18NextButtonClickListener(activity));
		// The listener is attached but turned off at once. A tap that arrives before the delayed
		// Runnable runs is ignored.
		nextStoryButton.setClickable(false);
		// Make the next button clickable again after a short delay
		Runnable r = new Runnable() {
		    // Runs on the handler's thread after the delay and turns clicks back on for this one
		    // button.
		    public void run() {
		    	nextStoryButton.setClickable(true);
		    }
		};
		// The no-argument Handler binds to the Looper of the thread running this method, the
		// activity's UI thread during setup, so the Runnable changes the button on that same
		// thread.
		Handler h = new Handler();
		// The delay is 200 milliseconds. For example, a tap 150 ms after setup does nothing, while
		// a tap at 250 ms reaches Page18NextButtonClickListener.
		h.postDelayed(r, 200);
	}
}
