/*
 * Builds the storybook's page-8 screen on a given Activity. It picks the entry animation, inflates
 * the shared story-page layout, applies one font to every label, and fills labels and thumbnails
 * in English or Spanish. It then sets this page's background and wires the top drawer, the
 * page-jump thumbnails, swipe navigation to pages 7 and 9, and a next button that stays
 * unclickable for its first 200 ms. The class keeps no state of its own; every step reads or
 * changes views of the passed activity. The layout must be set before any step that looks up
 * views.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page8;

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
import com.zalvanex.incarceration.ui.screens.storybook.Page24ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page25ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page26ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page2ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page3ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page4ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page5ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page6ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page7ClickListener;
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
import com.zalvanex.incarceration.ui.screens.storybook.page7.Page7Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page9.Page9Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Static helper with no fields. Every method takes the activity explicitly and works only on that
 * activity's views, so calls for different activities do not interfere through this class.
 */
public class UiInitializer
{	
	/**
	 * Call once while the activity is being created. The order matters: the transition runs first,
	 * and setLayout runs before setFonts, setStrings, setImages and setClickListeners. Before
	 * setContentView, findViewById finds none of these ids, and each cast-and-call that follows
	 * would throw a NullPointerException.
	 */
	static void InitializeUI(Activity activity)
	{
		// overridePendingTransition takes effect on the transition into this activity only when
		// called right after the activity is started, so it goes ahead of the heavier view setup.
		setActivityTransitionAnimation(activity);
		setLayout(activity);
		setFonts(activity);
		setStrings(activity);
        setImages(activity);
		setClickListeners(activity);
	}
	
	static void setActivityTransitionAnimation(Activity activity)
	{
		// Requires the launching intent to carry an extras bundle; getExtras() returns null when
		// it has none, and the chained call would then throw. A bundle without a "back" key makes
		// getBoolean return false, which selects the forward animation below.
		if(activity.getIntent().getExtras().getBoolean("back") != true)
	    {
	    	// Forward case, for example "back" absent or false: the new page pushes in from one
	    	// side while the old page leaves on the other.
	    	activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	    }	
	    else
	    {
	    	// Backward case, "back" set to true: it uses the mirrored push-right pair, so the
	    	// motion runs the other way.
	    	activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	    }
	}
	
	/**
	 * All storybook pages appear to share story_page_screen. In this class, only the background
	 * set in setImages and the listeners set in setClickListeners tie this layout to page 8.
	 */
	static void setLayout(Activity activity)
	{
		activity.setContentView(R.layout.story_page_screen);
	}
	
	static void setFonts(Activity activity)
	{
		// The typeface is inflated once and shared by every label below: landing, personalization,
		// narration, pages 1 to 26, photo, and the story_page_text body. Any new label in the
		// layout must be added here, or it keeps the layout's default font. story_page_text gets
		// the font here, but this class never sets its text.
		Typeface font = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
		((TextView)activity.findViewById(R.id.page_landing_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page_personalization_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page_narration_label)).setTypeface(font);

		((TextView)activity.findViewById(R.id.page1_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page2_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page3_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page4_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page5_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page6_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page7_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page8_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page9_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page10_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page11_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page12_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page13_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page14_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page15_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page16_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page17_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page18_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page19_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page20_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page21_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page22_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page23_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page24_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page25_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page26_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.page_photo_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.story_page_text)).setTypeface(font);
	}
	
	/**
	 * Fills the drawer's thumbnail labels from string resources, using parallel _english and
	 * _spanish resource sets.
	 */
	static void setStrings(Activity activity)
	{
		// Any language value other than LANG_ENGLISH falls through to the Spanish branch, so a
		// third language would show Spanish labels until a branch is added. Each branch must list
		// the same views, or a label keeps whatever text the layout gave it.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH)
		{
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
		else
		{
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
	 * Three thumbnails have language-specific artwork. The numbered page thumbnails are not
	 * touched here, so their images come from the layout.
	 */
	static void setImages(Activity activity)
	{
		// Uses the same language test as setStrings, so labels and these images always switch
		// together.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH)
		{
			((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
		}
		else
		{
			((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
		}
        // This line makes the shared layout show page 8. It runs after the language branch and is
        // the same for both languages.
        activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page8);
	}
	
	/**
	 * Wires the drawer, the navigation targets and the next button. It must run after setLayout,
	 * because every view here is looked up by id in that layout.
	 */
	static void setClickListeners(Activity activity)
	{
		// The drawer itself is named handle. The listeners below fetch the same topPanel view
		// again by id, so they all receive this same drawer instance.
		MultiDirectionSlidingDrawer handle = (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);
		// The close and open listeners both get the panelHandle ImageView, the one view they are
		// given to update when the drawer changes state.
		handle.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
		handle.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));
        // The home button gets only the activity, not the drawer.
        activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
        
        // Each page-jump listener receives the activity, the drawer and a boolean. The flag is
        // true for every target before page 8 (landing, personalization, narration and pages 1 to
        // 7). It is false for every target after it (pages 9 to 26 and photo). Moving this
        // screen's position in the book means flipping these flags to keep that split.
        activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        
        // Pages 1 to 7 follow the same pattern with the flag true. Each one uses its own listener
        // class, not one class with a page number.
        activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

        // No listener is attached to page8's own thumbnail in this class; the sequence jumps from
        // page7 to page9, and the flag switches to false from here on.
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
        // The photo page is treated as coming after page 26, so it also gets false.
        activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
        
        // Swipes on the whole page root go through an Android GestureDetector wrapped in
        // SwipeTouchListener. SwipeGestureDetector is given Page7Activity and Page9Activity as
        // this page's two neighbours. Changing the page order means updating these two classes
        // together with the flags above.
        activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, Page7Activity.class, Page9Activity.class))));
        
        // Declared final because the anonymous Runnable below captures it to re-enable the button
        // later.
        final Button next = ((Button)activity.findViewById(R.id.next_story_button));
        // Page8NextButtonClickListener is a page-specific class in this package; it gets only the
        // activity.
        next.setOnClickListener(new Page8NextButtonClickListener(activity));
        // Must come after setOnClickListener, because View.setOnClickListener marks the view
        // clickable. With the two lines swapped, the button would accept taps immediately.
        next.setClickable(false);
        // The only job of this Runnable is to restore clickability. It does not touch the
        // listener, which stays attached throughout.
        Runnable button_enabler = new Runnable() 
        {
    	   // Runs on the thread of the Handler that posted it, so the view is changed from the
    	   // thread that created it.
    	   public void run() {
   				next.setClickable(true);
   			}
       	};
   		
   		// The no-argument Handler binds to the calling thread's Looper, which is the UI thread
   		// when InitializeUI runs during activity setup. For example, with setup at t = 0 ms, taps
   		// on next before about t = 200 ms are ignored, and taps after that reach
   		// Page8NextButtonClickListener.
   		new Handler().postDelayed(button_enabler, 200);
	}
}
