/*
 * Builds the storybook's photo screen on an activity that is already created. InitializeUI runs
 * the steps in a fixed order: pick the slide-in direction from the launching intent, inflate the
 * layout, apply fonts, set English or Spanish text and images, then attach listeners. Listeners go
 * on the drawer panel, the page thumbnails, the swipe area, and the camera and read-again buttons.
 * No state is kept between calls. Each step looks its views up again by id in the inflated layout,
 * so every step after setLayout depends on the layout already being set.
 */
package com.zalvanex.incarceration.ui.screens.storybook.photo;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.GestureDetector;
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
import com.zalvanex.incarceration.ui.screens.storybook.Page8ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page9ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PageLandingClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PageNarrationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePersonalizationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelCloseListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelHomeListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelOpenListener;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeGestureDetector;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeTouchListener;
import com.zalvanex.incarceration.ui.screens.storybook.page26.Page26Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static helpers with no fields. The Activity passed in is the one shared object, and
 * every step reads from or writes to its view hierarchy.
 */
public class UiInitializer {
	
	/**
	 * The layout must be inflated before setFonts, setStrings, setImages and setClickListeners
	 * run. Before setContentView, findViewById returns null, so the first cast-and-call in any of
	 * those steps would throw a NullPointerException. The transition step only reads the intent
	 * and calls overridePendingTransition, so it does not need the layout.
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
	 * Reads the boolean extra "back" from the intent that started this activity and chooses one of
	 * two slide animations. getExtras() returns null when the intent carries no extras, and the
	 * following getBoolean call would then throw. Every launch of this screen must therefore put
	 * at least one extra on the intent. A bundle that lacks the "back" key is allowed, because
	 * getBoolean falls back to false.
	 */
	static void setActivityTransitionAnimation(Activity activity) {
		boolean goingBack = activity.getIntent().getExtras().getBoolean("back");
		// Example: an intent with back=true uses push_right_in/push_right_out. An intent with
		// back=false, or with extras but no "back" key, uses push_left_in/push_left_out. Each call
		// passes an enter and exit animation pair, which applies to the transition into this
		// activity as it starts.
		if (!goingBack) 
			activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);			
		else
			activity.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);			
	}
	
    /**
     * Every view id used by the other steps, such as the page labels, the thumbnails, topPanel,
     * photo_root and the buttons, must exist in photo_activity_screen. A missing id makes its
     * findViewById return null and the step that uses it throw.
     */
    static void setLayout(Activity activity) {  	
        activity.setContentView(R.layout.photo_activity_screen);
    }
    
    /**
     * Sets the text of the same 33 TextViews in both branches. These are the landing,
     * personalization and narration labels, page1_label through page26_label, the photo page
     * label, and the screen's title, read-again text and instructions. Each view is cast to
     * TextView, so changing one of these ids to a different view type in the layout would throw
     * ClassCastException. Adding or removing a page label means editing both branches and setFonts
     * together, or one language will leave the layout's default text.
     */
    static void setStrings(Activity activity) {
    	// The language is read once and decides every string below. setImages reads it again
    	// separately, so the two steps agree only as long as the stored language does not change
    	// between them.
    	int language = LanguageHelper.getLanguage(activity);
    	// Only an exact match with LANG_ENGLISH selects English. Any other value, including one
    	// not listed in Constants, falls through to the Spanish resources, so Spanish is the
    	// default for anything unrecognized.
    	if (language == Constants.LANG_ENGLISH) {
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
    		((TextView)activity.findViewById(R.id.photo_activity_title)).setText(R.string.photo_activity_title_text_english);    	
    		((TextView)activity.findViewById(R.id.photo_activity_read_again_text)).setText(R.string.photo_activity_read_again_text_english);
    		((TextView)activity.findViewById(R.id.photo_activity_instructions)).setText(R.string.photo_activity_instructions_text_english);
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
    		((TextView)activity.findViewById(R.id.photo_activity_title)).setText(R.string.photo_activity_title_text_spanish);   		
    		((TextView)activity.findViewById(R.id.photo_activity_instructions)).setText(R.string.photo_activity_instructions_text_spanish);
    		((TextView)activity.findViewById(R.id.photo_activity_read_again_text)).setText(R.string.photo_activity_read_again_text_spanish);
    	}
    }
    
    /**
     * Swaps the language-specific artwork: the three special-page thumbnails and the camera
     * button. The numbered page thumbnails page1 to page26 are not set here, so they keep whatever
     * images the layout gives them in both languages. Like setStrings, any language other than
     * LANG_ENGLISH gets the Spanish drawables.
     */
    static void setImages(Activity activity) {
    	int language = LanguageHelper.getLanguage(activity);
    	// Uses the same equality rule as setStrings, so a language value that shows Spanish text
    	// also shows Spanish images.
    	if (language == Constants.LANG_ENGLISH) {
    		((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
    		((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
    		((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);    	
    		// The camera button's image is set as its background rather than through
    		// ImageView.setImageResource. This is why the result of findViewById is used without a
    		// cast, and the call works whatever View type the layout uses for that id.
    		activity.findViewById(R.id.photo_activity_camera_button).setBackgroundResource(R.drawable.photo_activity_camera_english);
    	}
    	else {
    		((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
    		((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
    		((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
    		// This is the Spanish counterpart of the camera background above. The same id gets the
    		// Spanish drawable, so the button keeps its listener and size and only its artwork
    		// changes.
    		activity.findViewById(R.id.photo_activity_camera_button).setBackgroundResource(R.drawable.photo_activity_camera_spanish);
    	}
    } 
    
    /**
     * Applies fonts without regard to language, so both English and Spanish text render in the
     * same faces. 32 views share one bold rounded typeface: every panel label, the photo page
     * label, the title and the read-again text. The instructions view alone gets a second
     * typeface. A label added to setStrings but not here keeps the layout's default font.
     */
    static void setFonts(Activity activity) {
    	// The typeface is loaded once and the same Typeface object is handed to all 32 views,
    	// rather than being loaded again for each view.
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
    	((TextView)activity.findViewById(R.id.photo_activity_title)).setTypeface(tf);
    	((TextView)activity.findViewById(R.id.photo_activity_read_again_text)).setTypeface(tf);

    	// Only photo_activity_instructions uses this second font. It is set after the shared font
    	// loop, and the instructions view is not in that loop, so neither call overrides the
    	// other.
    	Typeface loanerTypeface = FontsHelper.inflateFont(activity, "fonts/archerboldpro.ttf");
		((TextView)activity.findViewById(R.id.photo_activity_instructions)).setTypeface(loanerTypeface); 
    }
    
    /**
     * Attaches listeners to the views set up above. The order among these calls does not matter,
     * because each targets a different view. All of them need the layout already inflated, because
     * every lookup here would otherwise return null.
     */
    static void setClickListeners(Activity activity) {
    	// The drawer is fetched once into panel for its own open and close listeners. The page
    	// listeners below look topPanel up again, and findViewById returns the same view object,
    	// so every listener works on this one drawer.
    	final MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);
		// The close and open listeners are each given the same panelHandle ImageView. Both drawer
		// state changes therefore act on that single handle view.
		panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));

		panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));
    	
    	// The home button listener receives only the activity, not the drawer, unlike the page
    	// thumbnail listeners below.
    	activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
    	
    	// Each thumbnail listener takes three arguments: the activity, the topPanel drawer and the
    	// constant true. Every page listener in this file gets the same three arguments, so the
    	// listeners differ only in their class.
    	activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(
				activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	// The pattern continues through page26: the view with id pageN gets PageNClickListener
    	// with the same three arguments. Adding a page means adding its thumbnail id to the
    	// layout, a matching PageNClickListener, and its label in setStrings and setFonts.
    	activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
     
    	// From here on the two-digit pages follow the same pattern. A mismatch such as page10
    	// wired to Page11ClickListener would compile without error, so the id and class number
    	// must be checked by hand.
    	activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
    	
    	activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));   	
    	
    	activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
     
    	// Pages 20 to 26 complete the set of 26 numbered thumbnails. Together with landing,
    	// personalization and narration, that makes 29 thumbnail listeners that share the drawer.
    	activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
    	
    	activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));   	
    	
    	activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));   	
    	
    	activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));

    	activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(
    			activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
    	
      	// Touches anywhere on photo_root go to SwipeTouchListener. That listener holds an Android
      	// GestureDetector, which reports gestures to SwipeGestureDetector. That detector is built
      	// with the activity, Page26Activity.class as the only activity class it is given here, and
      	// null as its third argument. Page26Activity is the one screen this swipe is tied to.
      	activity.findViewById(R.id.photo_root).setOnTouchListener(
				new SwipeTouchListener(
						new GestureDetector(activity, new SwipeGestureDetector(activity, Page26Activity.class, null))
						 ));
      	
      	// The camera button gets CameraButtonClickListener from this package, built with the
      	// activity alone. It is the same view whose background setImages sets per language.
      	activity.findViewById(R.id.photo_activity_camera_button).setOnClickListener(
      			new CameraButtonClickListener(activity) );

      	// The read-again control photo_activity_read_again gets its own listener from this
      	// package. It is a separate view from photo_activity_read_again_text, which only carries
      	// the localized caption set in setStrings.
      	activity.findViewById(R.id.photo_activity_read_again).setOnClickListener(
      			new ReadAgainButtonClickListener(activity) );
    }
}
