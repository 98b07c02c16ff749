/*
 * Builds the screen for story page 6: it picks an entry animation, inflates the shared story page
 * layout, then styles, localizes and wires the views that layout contains. InitializeUI is the
 * single entry point and runs the steps in a fixed order, because every step after setLayout looks
 * views up by id and finds them only once the content view is set. The language setting read
 * through LanguageHelper chooses between English and Spanish labels and thumbnails, with 0 meaning
 * English. Listeners attach the top sliding panel, one click handler per page entry, swipes to the
 * neighbouring pages and a next button that accepts clicks only after a short delay. No state is
 * kept here; everything lives in the views of the passed activity.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page6;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetix.incarceration.R;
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
import com.zalvanex.incarceration.ui.screens.storybook.page5.Page5Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page7.Page7Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only package-private static helpers with no fields, so it is called from code in this
 * package with the page 6 activity as the argument and keeps nothing between calls.
 */
public class UiInitializer
{
	
	/**
	 * Runs the setup steps for the given activity in dependency order. The transition comes first,
	 * then the layout is inflated; fonts, strings, images and listeners all call findViewById,
	 * which returns null before setContentView, so moving any of them above setLayout would fail
	 * with a NullPointerException at the first view used. Expected to run on the main thread,
	 * since it touches views and creates a Handler for the current thread.
	 */
	static void InitializeUI (Activity activity)
	{
		setActivityTransitionAnimation (activity);
		setLayout (activity);
		setFonts (activity);
		setStrings (activity);
		setImages (activity);
		setClickListeners (activity);
	}
	
	
	/**
	 * Chooses the slide direction from the boolean extra "back" in the launching intent: false or
	 * missing gives the push-left pair, true gives the push-right pair, so forward and backward
	 * arrivals animate in opposite directions. The intent must carry an extras bundle, because
	 * getExtras() returns null when it has none and the chained getBoolean call would then throw.
	 */
	static void setActivityTransitionAnimation (Activity activity)
	{
		// Bundle.getBoolean returns false for a missing key, so an intent whose extras lack "back"
		// counts as forward; for example extras {back=true} take the else branch, while extras {}
		// take this one.
		if (!activity.getIntent ().getExtras ().getBoolean ("back"))
		{
			activity.overridePendingTransition (R.anim.push_left_in, R.anim.push_left_out);
		}
		else
		{
			activity.overridePendingTransition (R.anim.push_right_in, R.anim.push_right_out);
		}
	}
	
	
	/**
	 * Inflates the layout shared by the storybook pages; what makes it page 6 is the background
	 * set at the end of setImages.
	 */
	static void setLayout (Activity activity)
	{
		activity.setContentView (R.layout.story_page_screen);
	}
	
	
	/**
	 * Gives the same typeface to 31 views: the 30 panel labels (landing, personalization,
	 * narration, pages 1 to 26 and photo) plus the story text view. Each cast assumes the view
	 * with that id is a TextView; another view type there would throw ClassCastException, and a
	 * missing id would throw NullPointerException.
	 */
	static void setFonts (Activity activity)
	{
		// Loaded once and shared by all 31 views below, rather than inflating the asset per label.
		Typeface sesameFont = FontsHelper.inflateFont (activity, "fonts/vagroundedstdbold.ttf");
		((TextView) activity.findViewById (R.id.page_landing_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page_personalization_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page_narration_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page1_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page2_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page3_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page4_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page5_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page6_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page7_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page8_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page9_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page10_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page11_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page12_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page13_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page14_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page15_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page16_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page17_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page18_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page19_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page20_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page21_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page22_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page23_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page24_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page25_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page26_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.page_photo_label)).setTypeface (sesameFont);
		((TextView) activity.findViewById (R.id.story_page_text)).setTypeface (sesameFont);
	}
	
	
	/**
	 * Fills the 30 panel labels with fixed string resources for the chosen language; the story
	 * text view receives a font in setFonts but no text here.
	 */
	static void setStrings (Activity activity)
	{
		// Only the value 0 selects English; every other value falls to the Spanish branch, so for
		// example getLanguage returning 1 or 2 both show the Spanish labels.
		if (LanguageHelper.getLanguage (activity) == 0)
		{
			((TextView) activity.findViewById (R.id.page_landing_label)).setText (R.string.panel_landing_page_label_text_english);
			((TextView) activity.findViewById (R.id.page_personalization_label)).setText (R.string.panel_personalization_page_label_text_english);
			((TextView) activity.findViewById (R.id.page_narration_label)).setText (R.string.panel_narration_page_label_text_english);
			((TextView) activity.findViewById (R.id.page1_label)).setText (R.string.panel_page1_label_text_english);
			((TextView) activity.findViewById (R.id.page2_label)).setText (R.string.panel_page2_label_text_english);
			((TextView) activity.findViewById (R.id.page3_label)).setText (R.string.panel_page3_label_text_english);
			((TextView) activity.findViewById (R.id.page4_label)).setText (R.string.panel_page4_label_text_english);
			((TextView) activity.findViewById (R.id.page5_label)).setText (R.string.panel_page5_label_text_english);
			((TextView) activity.findViewById (R.id.page6_label)).setText (R.string.panel_page6_label_text_english);
			((TextView) activity.findViewById (R.id.page7_label)).setText (R.string.panel_page7_label_text_english);
			((TextView) activity.findViewById (R.id.page8_label)).setText (R.string.panel_page8_label_text_english);
			((TextView) activity.findViewById (R.id.page9_label)).setText (R.string.panel_page9_label_text_english);
			((TextView) activity.findViewById (R.id.page10_label)).setText (R.string.panel_page10_label_text_english);
			((TextView) activity.findViewById (R.id.page11_label)).setText (R.string.panel_page11_label_text_english);
			((TextView) activity.findViewById (R.id.page12_label)).setText (R.string.panel_page12_label_text_english);
			((TextView) activity.findViewById (R.id.page13_label)).setText (R.string.panel_page13_label_text_english);
			((TextView) activity.findViewById (R.id.page14_label)).setText (R.string.panel_page14_label_text_english);
			((TextView) activity.findViewById (R.id.page15_label)).setText (R.string.panel_page15_label_text_english);
			((TextView) activity.findViewById (R.id.page16_label)).setText (R.string.panel_page16_label_text_english);
			((TextView) activity.findViewById (R.id.page17_label)).setText (R.string.panel_page17_label_text_english);
			((TextView) activity.findViewById (R.id.page18_label)).setText (R.string.panel_page18_label_text_english);
			((TextView) activity.findViewById (R.id.page19_label)).setText (R.string.panel_page19_label_text_english);
			((TextView) activity.findViewById (R.id.page20_label)).setText (R.string.panel_page20_label_text_english);
			((TextView) activity.findViewById (R.id.page21_label)).setText (R.string.panel_page21_label_text_english);
			((TextView) activity.findViewById (R.id.page22_label)).setText (R.string.panel_page22_label_text_english);
			((TextView) activity.findViewById (R.id.page23_label)).setText (R.string.panel_page23_label_text_english);
			((TextView) activity.findViewById (R.id.page24_label)).setText (R.string.panel_page24_label_text_english);
			((TextView) activity.findViewById (R.id.page25_label)).setText (R.string.panel_page25_label_text_english);
			((TextView) activity.findViewById (R.id.page26_label)).setText (R.string.panel_page26_label_text_english);
			((TextView) activity.findViewById (R.id.page_photo_label)).setText (R.string.panel_photo_page_label_text_english);
		}
		else
		{
			((TextView) activity.findViewById (R.id.page_landing_label)).setText (R.string.panel_landing_page_label_text_spanish);
			((TextView) activity.findViewById (R.id.page_personalization_label)).setText (R.string.panel_personalization_page_label_text_spanish);
			((TextView) activity.findViewById (R.id.page_narration_label)).setText (R.string.panel_narration_page_label_text_spanish);
			((TextView) activity.findViewById (R.id.page1_label)).setText (R.string.panel_page1_label_text_spanish);
			((TextView) activity.findViewById (R.id.page2_label)).setText (R.string.panel_page2_label_text_spanish);
			((TextView) activity.findViewById (R.id.page3_label)).setText (R.string.panel_page3_label_text_spanish);
			((TextView) activity.findViewById (R.id.page4_label)).setText (R.string.panel_page4_label_text_spanish);
			((TextView) activity.findViewById (R.id.page5_label)).setText (R.string.panel_page5_label_text_spanish);
			((TextView) activity.findViewById (R.id.page6_label)).setText (R.string.panel_page6_label_text_spanish);
			((TextView) activity.findViewById (R.id.page7_label)).setText (R.string.panel_page7_label_text_spanish);
			((TextView) activity.findViewById (R.id.page8_label)).setText (R.string.panel_page8_label_text_spanish);
			((TextView) activity.findViewById (R.id.page9_label)).setText (R.string.panel_page9_label_text_spanish);
			((TextView) activity.findViewById (R.id.page10_label)).setText (R.string.panel_page10_label_text_spanish);
			((TextView) activity.findViewById (R.id.page11_label)).setText (R.string.panel_page11_label_text_spanish);
			((TextView) activity.findViewById (R.id.page12_label)).setText (R.string.panel_page12_label_text_spanish);
			((TextView) activity.findViewById (R.id.page13_label)).setText (R.string.panel_page13_label_text_spanish);
			((TextView) activity.findViewById (R.id.page14_label)).setText (R.string.panel_page14_label_text_spanish);
			((TextView) activity.findViewById (R.id.page15_label)).setText (R.string.panel_page15_label_text_spanish);
			((TextView) activity.findViewById (R.id.page16_label)).setText (R.string.panel_page16_label_text_spanish);
			((TextView) activity.findViewById (R.id.page17_label)).setText (R.string.panel_page17_label_text_spanish);
			((TextView) activity.findViewById (R.id.page18_label)).setText (R.string.panel_page18_label_text_spanish);
			((TextView) activity.findViewById (R.id.page19_label)).setText (R.string.panel_page19_label_text_spanish);
			((TextView) activity.findViewById (R.id.page20_label)).setText (R.string.panel_page20_label_text_spanish);
			((TextView) activity.findViewById (R.id.page21_label)).setText (R.string.panel_page21_label_text_spanish);
			((TextView) activity.findViewById (R.id.page22_label)).setText (R.string.panel_page22_label_text_spanish);
			((TextView) activity.findViewById (R.id.page23_label)).setText (R.string.panel_page23_label_text_spanish);
			((TextView) activity.findViewById (R.id.page24_label)).setText (R.string.panel_page24_label_text_spanish);
			((TextView) activity.findViewById (R.id.page25_label)).setText (R.string.panel_page25_label_text_spanish);
			((TextView) activity.findViewById (R.id.page26_label)).setText (R.string.panel_page26_label_text_spanish);
			((TextView) activity.findViewById (R.id.page_photo_label)).setText (R.string.panel_photo_page_label_text_spanish);
		}
	}
	
	
	/**
	 * Swaps the three thumbnails that have per-language artwork (landing, personalization,
	 * narration) and sets the page background; the numbered page thumbnails are not changed here.
	 */
	static void setImages (Activity activity)
	{
		// Same rule as setStrings: 0 gives the English drawables, anything else the Spanish ones.
		// The setting is read again here rather than passed in.
		if (LanguageHelper.getLanguage (activity) == 0)
		{
			((ImageView) activity.findViewById (R.id.page_landing)).setImageResource (R.drawable.landingthumb_english);
			((ImageView) activity.findViewById (R.id.page_personalization)).setImageResource (R.drawable.personalizationthumb_english);
			((ImageView) activity.findViewById (R.id.page_narration)).setImageResource (R.drawable.narrationthumb_english);
		}
		else
		{
			((ImageView) activity.findViewById (R.id.page_landing)).setImageResource (R.drawable.landingthumb_spanish);
			((ImageView) activity.findViewById (R.id.page_personalization)).setImageResource (R.drawable.personalizationthumb_spanish);
			((ImageView) activity.findViewById (R.id.page_narration)).setImageResource (R.drawable.narrationthumb_spanish);
		}
		
		// Applied regardless of language; this line is what makes the shared layout show page 6's
		// artwork.
		activity.findViewById (R.id.story_page_root).setBackgroundResource (R.drawable.page6);
	}
	
	
	/**
	 * Wires the panel, the page index entries, swipe navigation and the next button. Each entry
	 * listener gets the activity, the top panel and a flag that is true for entries before page 6
	 * (landing, personalization, narration and pages 1 to 5) and false for pages 7 to 26 and the
	 * photo page; page 6 itself gets no listener here.
	 */
	static void setClickListeners (Activity activity)
	{
		// The drawer is fetched once for its own listeners; the entry listeners below look it up
		// again by the same id and so receive this same view.
		MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel);
		// Both drawer listeners receive the same panelHandle view.
		panel.setOnDrawerCloseListener (new PanelCloseListener ((ImageView) activity.findViewById (R.id.panelHandle)));
		panel.setOnDrawerOpenListener (new PanelOpenListener ((ImageView) activity.findViewById (R.id.panelHandle)));
		// The home listener only receives the activity, not the panel.
		activity.findViewById (R.id.panel_home_button).setOnClickListener (new PanelHomeListener (activity));
		
		activity.findViewById (R.id.page_landing).setOnClickListener (new PageLandingClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), true));
		activity.findViewById (R.id.page_personalization).setOnClickListener (new PagePersonalizationClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), true));
		activity.findViewById (R.id.page_narration).setOnClickListener (new PageNarrationClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), true));
		activity.findViewById (R.id.page1).setOnClickListener (new Page1ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), true));
		activity.findViewById (R.id.page2).setOnClickListener (new Page2ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), true));
		activity.findViewById (R.id.page3).setOnClickListener (new Page3ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), true));
		activity.findViewById (R.id.page4).setOnClickListener (new Page4ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), true));
		activity.findViewById (R.id.page5).setOnClickListener (new Page5ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), true));
		// The flag switches to false from here on, for entries after page 6. There is no line for
		// R.id.page6, so tapping the current page's own entry gets no handler from this class.
		activity.findViewById (R.id.page7).setOnClickListener (new Page7ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page8).setOnClickListener (new Page8ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page9).setOnClickListener (new Page9ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page10).setOnClickListener (new Page10ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page11).setOnClickListener (new Page11ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page12).setOnClickListener (new Page12ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page13).setOnClickListener (new Page13ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page14).setOnClickListener (new Page14ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page15).setOnClickListener (new Page15ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page16).setOnClickListener (new Page16ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page17).setOnClickListener (new Page17ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page18).setOnClickListener (new Page18ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page19).setOnClickListener (new Page19ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page20).setOnClickListener (new Page20ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page21).setOnClickListener (new Page21ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page22).setOnClickListener (new Page22ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page23).setOnClickListener (new Page23ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page24).setOnClickListener (new Page24ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page25).setOnClickListener (new Page25ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page26).setOnClickListener (new Page26ClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		activity.findViewById (R.id.page_photo).setOnClickListener (new PagePhotoClickListener (activity, (MultiDirectionSlidingDrawer) activity.findViewById (R.id.topPanel), false));
		
		// Touches on the root view go through a GestureDetector whose SwipeGestureDetector is
		// given the two neighbours, Page5Activity and Page7Activity; changing the page order means
		// updating these two classes here as well as the flags above.
		activity.findViewById (R.id.story_page_root).setOnTouchListener (new SwipeTouchListener (new GestureDetector (activity, new SwipeGestureDetector (activity, Page5Activity.class, Page7Activity.class))));
		// Declared final so the anonymous Runnable below can capture it.
		final Button next = (Button) activity.findViewById (R.id.next_story_button);
		next.setOnClickListener (new Page6NextButtonClickListener (activity));
		// setOnClickListener turns clickability on, so this call must come after it; while the
		// button is not clickable a tap does not reach the listener and is dropped rather than
		// queued.
		next.setClickable (false); // Made clickable again after a short delay
		// Restores clickability; it runs on the thread whose Looper the Handler below is bound to.
		Runnable buttonEnabler = new Runnable ()
		{
			@Override
			public void run ()
			{
				next.setClickable (true);
			}
		};
		// The no-argument Handler binds to the calling thread's Looper, so setClickListeners must
		// be called from a thread that has one, normally the main thread, which is also the thread
		// allowed to change the button.
		Handler handler = new Handler ();
		// The delay is in milliseconds: a tap 100 ms after setup is lost, while one at 250 ms
		// reaches Page6NextButtonClickListener. The posted Runnable holds the button until it
		// runs.
		handler.postDelayed (buttonEnabler, 200);
	}
}
