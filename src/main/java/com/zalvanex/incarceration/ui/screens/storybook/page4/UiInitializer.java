/*
 * Builds story page four of the storybook on the activity passed in. It picks a slide transition,
 * installs the shared story page layout, applies one typeface and language-dependent label text
 * and thumbnails, then wires the drawer, the page-jump entries, swiping and the next button.
 * InitializeUI runs these steps in a fixed order. Every step after setLayout finds views by id in
 * the layout that setLayout installs, so those steps depend on it having run first. The class
 * keeps no fields: the only shared state is the activity's view hierarchy and the language value
 * read from LanguageHelper, and the only timed step is the next button, which is wired, disabled
 * and re-enabled 200 ms later.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page4;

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
import com.zalvanex.incarceration.ui.screens.storybook.page3.Page3Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page5.Page5Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Stateless holder of static setup steps. Nothing is cached between calls, so each step re-reads
 * views and, where needed, the language from the activity it is given.
 */
public class UiInitializer {
    /**
     * setLayout must come before setFonts, setStrings, setImages and setClickListeners, because
     * each of those looks up views by id in story_page_screen. Run earlier, findViewById returns
     * null and the first cast-and-call throws a NullPointerException. setImages and
     * setClickListeners both touch the story_page_root view, the first for its background and the
     * second for its touch listener.
     */
    static void InitializeUI(Activity activity){
		setActivityTransitionAnimation(activity);
		setLayout(activity);
		setFonts(activity);
		setStrings(activity);
		setImages(activity);
		setClickListeners(activity);
	}
    
    /**
     * Picks the slide direction from the boolean extra "back" on the launching intent. The intent
     * must carry an extras bundle, because getExtras returns null when none were added and the
     * chained getBoolean would then throw. If the bundle exists but lacks the key, getBoolean
     * yields false, so the push_left pair is used; only an explicit back=true selects the
     * push_right pair.
     */
    static void setActivityTransitionAnimation(Activity activity)
	{
		if (!activity.getIntent().getExtras().getBoolean("back"))
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		else
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
    
    /**
     * Each call builds a fresh view hierarchy. Any view reference or listener taken before this
     * call belongs to views that are no longer shown, which is why every later step looks its
     * views up again.
     */
    static void setLayout(Activity activity){
		activity.setContentView(R.layout.story_page_screen);
	}
    
    static void setFonts(Activity activity)
	{
    	// One typeface is loaded once and shared by the 30 drawer labels and the story text view.
    	// A label added to the layout keeps its default font unless it is also listed here. Every
    	// listed id must exist in the layout as a TextView, or the lookup, cast or call fails.
    	Typeface panelFont = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
    	((TextView) activity.findViewById(R.id.page_landing_label)).setTypeface(panelFont);    	
    	((TextView) activity.findViewById(R.id.page_personalization_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page_narration_label)).setTypeface(panelFont);
    	
    	((TextView) activity.findViewById(R.id.page1_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page2_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page3_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page4_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page5_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page6_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page7_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page8_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page9_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page10_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page11_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page12_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page13_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page14_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page15_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page16_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page17_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page18_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page19_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page20_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page21_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page22_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page23_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page24_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page25_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page26_label)).setTypeface(panelFont);
    	((TextView) activity.findViewById(R.id.page_photo_label)).setTypeface(panelFont);    	
    	
		((TextView) activity.findViewById(R.id.story_page_text)).setTypeface(panelFont);
	}
    
    static void setStrings(Activity activity)
	{    	
		// The language value is read once and drives a two-way choice. Only a value equal to
		// Constants.LANG_ENGLISH takes the English branch, so any other value, including an
		// unrecognised one, falls through to the Spanish resources. Both branches set the same 30
		// labels (landing, personalization, narration, pages 1 to 26, photo) with matching
		// resource names, so a new label needs an entry in each branch and in setFonts.
		int language = LanguageHelper.getLanguage(activity);
	
		// 0 selects English, anything else Spanish
		if (language == Constants.LANG_ENGLISH)
		{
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
		else
		{			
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
	
    static void setImages(Activity activity)
	{    	
		// The language is read again here rather than passed in from setStrings. The label text
		// and the thumbnails agree only as long as LanguageHelper returns the same value on both
		// calls.
		int language = LanguageHelper.getLanguage(activity);
	
		// Only the landing, personalization and narration views get per-language drawables here;
		// the numbered page views and the photo view are not touched by this method.
		if (language == Constants.LANG_ENGLISH)
		{
			((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
		}
		else
		{			
			((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
			((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
			((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
		}
		
		// Applied whatever the language. This is the one page-specific drawable this file puts on
		// the shared layout, and the swipe touch listener is later attached to this same root
		// view.
		activity.findViewById(R.id.story_page_root).setBackgroundResource(
			R.drawable.page4); 
	}
    
    /** Set element click listeners */
	@SuppressWarnings("deprecation")
	static void setClickListeners(Activity activity)
	{
		// The drawer is looked up once for its own open and close listeners. Each page entry below
		// repeats the same lookup, so all of them receive this same drawer instance.
		MultiDirectionSlidingDrawer panel = ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel));
		
		// The close and open listeners are each handed the same panelHandle image view, so both
		// drawer transitions act on one shared handle view.
		panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView) activity.findViewById(R.id.panelHandle)));
		panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView) activity.findViewById(R.id.panelHandle)));
		// The home button's listener receives the activity itself rather than a view.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
		
		// Each jump entry gets a listener built from the activity, the drawer and a boolean flag.
		// The flag is true for landing, personalization, narration and pages 1 to 3, and false for
		// pages 5 to 26 and the photo page, so the list splits at this page. No listener is
		// attached to a page4 view here.
		activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		
		activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// page5 is the first entry whose listener gets false; every entry from here to page_photo
		// keeps that value.
		activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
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
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		
		// Swipe navigation between page 3 and page 5
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, Page3Activity.class, Page5Activity.class))));

		// Declared final so the anonymous Runnable below can capture it and re-enable the button
		// later.
		final Button next = (Button)activity.findViewById(R.id.next_story_button);
		// The listener is attached before clickability is turned off. On Android,
		// setOnClickListener makes a non-clickable view clickable, so swapping these two steps
		// would leave the button clickable from the very start.
		next.setOnClickListener(new Page4NextButtonClickListener(activity));		    
		
		// The next button only becomes clickable after a short delay
	    next.setClickable(false);
	    // Runs later on the handler's thread and only switches clickability back on. Until it
	    // runs, it holds a reference to the button and so to the activity's view hierarchy.
	    Runnable buttonEnabler = new Runnable() {
	        public void run() {
	        	next.setClickable(true);
	        }
	    };
	    // new Handler() with no argument binds to the calling thread's Looper, so this setup must
	    // run on a thread that has one, such as the main thread; otherwise the constructor throws.
	    // The 200 ms are counted from this call, not from when the screen is first drawn. For
	    // example, a tap 150 ms after this line finds the button not clickable and does nothing,
	    // while a tap at 250 ms reaches Page4NextButtonClickListener.
	    new Handler().postDelayed(buttonEnabler, 200);
	}
}
