/*
 * Builds the first storybook page screen from an already running Activity: it picks the slide
 * direction, inflates the layout, then fills and wires the views inside it. InitializeUI is the
 * single entry point and runs the steps in a fixed order, because every later step finds its views
 * in the layout that setLayout installs. Text, images and listeners depend on one language value
 * from LanguageHelper, checked separately in setStrings and setImages. The class keeps no state of
 * its own; everything lives in the passed Activity and its views. setClickListeners hooks the
 * sliding panel, page thumbnails, swipe gestures and a Next button that ignores taps for 200 ms.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page1;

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
import com.zalvanex.incarceration.ui.screens.storybook.narration.NarrationActivity;
import com.zalvanex.incarceration.ui.screens.storybook.page2.Page2Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Stateless holder of static, package-visible setup steps for one Activity; each method takes the
 * Activity as its only input and works only through its intent, views and resources.
 */
public class UiInitializer
{
	/**
	 * Runs all setup steps once for the given Activity. Keep setLayout ahead of setFonts,
	 * setStrings, setImages and setClickListeners: before setContentView, findViewById finds
	 * nothing, and the casts that follow would throw on null.
	 */
	static void InitializeUI(Activity mainActivity)
	{
		// The transition is chosen before the layout exists, because it depends only on the
		// launching intent and not on any view.
		setActivityTransitionAnimation(mainActivity);
		// From this call on, every findViewById in this class searches story_page_screen. Each id
		// used below must exist in that layout with the cast type, or the call fails with a null
		// or cast exception.
		setLayout(mainActivity);
		setFonts(mainActivity);
		// Labels are set after fonts; the two steps touch the same TextViews but change different
		// properties, so their order between each other does not change the result.
		setStrings(mainActivity);
		setImages(mainActivity);
		// Listeners go last, so no handler can fire before the texts and images are in place.
		setClickListeners(mainActivity);
	}
	
	/**
	 * Picks the slide animation pair from the "back" flag in the launching intent: push_left for
	 * forward navigation, push_right when returning.
	 */
	static void setActivityTransitionAnimation(Activity mainActivity)
	{
		// The launching intent must carry an extras Bundle, because getExtras is dereferenced
		// directly. Inside the Bundle the key may be absent, since getBoolean then yields false
		// and the page slides in as if moving forward.
		boolean goingBack = mainActivity.getIntent().getExtras().getBoolean("back");
		// Example: an intent built with extra "back" set to true takes the else branch and plays
		// push_right_in and push_right_out. Any other case, including a missing key, plays the
		// push_left pair.
		if (!goingBack)
        {
        	mainActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        else
        {
        	// Mirror of the forward animation, so that returning to this page visually reverses
        	// the slide that left it.
        	mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
	}
	
	/**
	 * Installs the page's view tree. It must run before any method that looks up views, and it
	 * replaces any content the Activity set earlier.
	 */
	static void setLayout(Activity mainActivity)
	{	
		// story_page_screen holds both the page itself (story_page_root, story_page_text,
		// next_story_button) and the topPanel drawer with its thumbnails and labels, which is why
		// one layout serves every later step.
		mainActivity.setContentView(R.layout.story_page_screen);
	}
	
	/**
	 * Loads one Typeface from the app's font assets and applies that same object to every panel
	 * label plus the story text. Adding a page to the panel means adding its label here, in
	 * setStrings, and a thumbnail listener in setClickListeners.
	 */
	static void setFonts(Activity mainActivity)
	{
	    // Set Fonts
        Typeface myTypeface = FontsHelper.inflateFont(mainActivity, "fonts/vagroundedstdbold.ttf");
        
        ((TextView)mainActivity.findViewById(R.id.page_landing_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page_personalization_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page_narration_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page1_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page2_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page3_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page4_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page5_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page6_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page7_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page8_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page9_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page10_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page11_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page12_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page13_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page14_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page15_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page16_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page17_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page18_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page19_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page20_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page21_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page22_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page23_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page24_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page25_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page26_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.page_photo_label)).setTypeface(myTypeface);
        ((TextView)mainActivity.findViewById(R.id.story_page_text)).setTypeface(myTypeface);
	}
	
	/**
	 * Fills every panel label with the localized page title. The two branches must list the same
	 * ids in the same shape, or a label keeps whatever text the layout gave it in one language
	 * only.
	 */
	static void setStrings(Activity mainActivity)
    {		
        // Reads the language again rather than receiving it from the caller; setImages does the
        // same, so both rely on LanguageHelper returning the same value within one setup run.
        int language = LanguageHelper.getLanguage(mainActivity);       
        // Only an exact match with LANG_ENGLISH selects English; every other value, including any
        // language code added later, falls through to the Spanish resources.
        if (language == Constants.LANG_ENGLISH)
        {
        	((TextView)mainActivity.findViewById(R.id.page_landing_label)).setText(R.string.panel_landing_page_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page_personalization_label)).setText(R.string.panel_personalization_page_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page_narration_label)).setText(R.string.panel_narration_page_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page1_label)).setText(R.string.panel_page1_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page2_label)).setText(R.string.panel_page2_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page3_label)).setText(R.string.panel_page3_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page4_label)).setText(R.string.panel_page4_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page5_label)).setText(R.string.panel_page5_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page6_label)).setText(R.string.panel_page6_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page7_label)).setText(R.string.panel_page7_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page8_label)).setText(R.string.panel_page8_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page9_label)).setText(R.string.panel_page9_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page10_label)).setText(R.string.panel_page10_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page11_label)).setText(R.string.panel_page11_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page12_label)).setText(R.string.panel_page12_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page13_label)).setText(R.string.panel_page13_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page14_label)).setText(R.string.panel_page14_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page15_label)).setText(R.string.panel_page15_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page16_label)).setText(R.string.panel_page16_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page17_label)).setText(R.string.panel_page17_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page18_label)).setText(R.string.panel_page18_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page19_label)).setText(R.string.panel_page19_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page20_label)).setText(R.string.panel_page20_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page21_label)).setText(R.string.panel_page21_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page22_label)).setText(R.string.panel_page22_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page23_label)).setText(R.string.panel_page23_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page24_label)).setText(R.string.panel_page24_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page25_label)).setText(R.string.panel_page25_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page26_label)).setText(R.string.panel_page26_label_text_english);
            ((TextView)mainActivity.findViewById(R.id.page_photo_label)).setText(R.string.panel_photo_page_label_text_english);
        }
        else
        {
        	((TextView)mainActivity.findViewById(R.id.page_landing_label)).setText(R.string.panel_landing_page_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page_personalization_label)).setText(R.string.panel_personalization_page_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page_narration_label)).setText(R.string.panel_narration_page_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page1_label)).setText(R.string.panel_page1_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page2_label)).setText(R.string.panel_page2_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page3_label)).setText(R.string.panel_page3_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page4_label)).setText(R.string.panel_page4_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page5_label)).setText(R.string.panel_page5_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page6_label)).setText(R.string.panel_page6_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page7_label)).setText(R.string.panel_page7_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page8_label)).setText(R.string.panel_page8_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page9_label)).setText(R.string.panel_page9_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page10_label)).setText(R.string.panel_page10_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page11_label)).setText(R.string.panel_page11_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page12_label)).setText(R.string.panel_page12_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page13_label)).setText(R.string.panel_page13_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page14_label)).setText(R.string.panel_page14_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page15_label)).setText(R.string.panel_page15_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page16_label)).setText(R.string.panel_page16_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page17_label)).setText(R.string.panel_page17_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page18_label)).setText(R.string.panel_page18_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page19_label)).setText(R.string.panel_page19_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page20_label)).setText(R.string.panel_page20_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page21_label)).setText(R.string.panel_page21_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page22_label)).setText(R.string.panel_page22_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page23_label)).setText(R.string.panel_page23_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page24_label)).setText(R.string.panel_page24_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page25_label)).setText(R.string.panel_page25_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page26_label)).setText(R.string.panel_page26_label_text_spanish);
            ((TextView)mainActivity.findViewById(R.id.page_photo_label)).setText(R.string.panel_photo_page_label_text_spanish);
        }
    }
	
	/**
	 * Swaps the three language-specific thumbnails in the panel and then sets the page background.
	 * Only those three thumbnails vary by language; the numbered page thumbnails are left as the
	 * layout defines them.
	 */
	static void setImages(Activity mainActivity)
    {	
        int language = LanguageHelper.getLanguage(mainActivity);       
        // Same rule as setStrings: any language that is not LANG_ENGLISH gets the Spanish
        // drawables.
        if (language == Constants.LANG_ENGLISH)
        {
        	((ImageView)mainActivity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
        	((ImageView)mainActivity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
        	((ImageView)mainActivity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
        }
        else
        {
        	((ImageView)mainActivity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
        	((ImageView)mainActivity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
        	((ImageView)mainActivity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
        }
        
        // The background is outside the language branch, so page1 is shown whatever the language.
        // It goes on story_page_root, the same view that later receives the swipe touch listener.
        mainActivity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page1);
    }
	
	/**
	 * Wires every interactive element of the screen: the drawer open and close callbacks, the home
	 * button, one listener per page thumbnail, a swipe detector on the page root, and the Next
	 * button. It needs the layout in place, and because the Handler near the end is created with
	 * no Looper argument, it must run on a thread that has a Looper, such as the UI thread.
	 */
	static void setClickListeners(Activity mainActivity)
	{
		// Holds the drawer only for the two callback registrations; the thumbnail listeners below
		// look topPanel up again, and each lookup returns the same view instance.
		MultiDirectionSlidingDrawer ciSlidingDrawer = (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel);
	    // The close and open listeners each get the same panelHandle ImageView, looked up
	    // separately for each, so both callbacks act on one shared handle view.
	    ciSlidingDrawer.setOnDrawerCloseListener(new PanelCloseListener((ImageView)mainActivity.findViewById(R.id.panelHandle)));
	    ciSlidingDrawer.setOnDrawerOpenListener(new PanelOpenListener((ImageView)mainActivity.findViewById(R.id.panelHandle)));
	    // The home listener receives the whole Activity rather than a single view.
	    mainActivity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(mainActivity));
	    // The three special pages (landing, personalization, narration) receive true as the third
	    // argument. Every numbered page and the photo page below receive false, so that flag
	    // splits the thumbnails into those two groups.
	    mainActivity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), true));
	    mainActivity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), true));
	    mainActivity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), true));
	    // Numbered thumbnail listeners start at page2 and run through page26; each gets the
	    // Activity, the drawer and false. A new page needs its own listener class, an id in the
	    // layout, and a line in this run.
	    mainActivity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    mainActivity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    // The photo page joins the numbered pages with false, even though its label and thumbnail
	    // are grouped with the special pages elsewhere in the layout.
	    mainActivity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(mainActivity, (MultiDirectionSlidingDrawer)mainActivity.findViewById(R.id.topPanel), false));
	    
	    // The swipe detector is built with this Activity plus two target classes,
	    // NarrationActivity and Page2Activity, which are the pages that sit before and after page
	    // one in the thumbnail order above. A detector built like this on each page links the
	    // story into a chain.
	    GestureDetector gestureDetector = new GestureDetector(mainActivity, new SwipeGestureDetector(mainActivity, NarrationActivity.class, Page2Activity.class));
		// Touches on the page root are forwarded through SwipeTouchListener to the
		// GestureDetector, so swipes anywhere on the page background reach SwipeGestureDetector.
		mainActivity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(gestureDetector));
        
		// Disable the Next Button for 1/5 of a second after the screen transition.
        final Button nextButton = (Button)mainActivity.findViewById(R.id.next_story_button);
        // The listener is attached before the button is made unclickable, so it is already in
        // place when the delay re-enables taps.
        nextButton.setOnClickListener(new Page1NextButtonClickListener(mainActivity));
        // setClickable(false) stops tap handling but leaves the button visible and enabled. The
        // button is captured as final so the Runnable below can reach it later.
        nextButton.setClickable(false);
        // An anonymous Runnable that only restores clickability; it holds a reference to
        // nextButton until it runs.
        Runnable runnable =  new Runnable() 
          {
		      public void run() 
		      {
		    	  nextButton.setClickable(true);
		      }
		  };
		  // 200 ms is the one fifth of a second stated above. The Handler binds to the calling
		  // thread's Looper, so run executes on that same thread, which keeps the view access on
		  // the thread that created the views.
		  new Handler().postDelayed(runnable, 200);
	}
}
