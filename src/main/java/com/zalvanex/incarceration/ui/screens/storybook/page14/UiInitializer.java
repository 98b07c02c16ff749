/*
 * Builds story page 14 on the activity it is given: plays an entry transition chosen by the
 * intent's "back" extra, inflates the shared story_page_screen layout, then applies one font,
 * language-specific panel labels and thumbnails, and this page's background. It then wires the
 * pull-down panel of page thumbnails, a swipe detector whose neighbours are Page13Activity and
 * Page15Activity, and a next button that stays unclickable for the first 200 ms. Everything is
 * static and stateless; the only object handed from one step to the next is the activity, whose
 * view tree must exist before any lookup below.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page14;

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
import com.zalvanex.incarceration.ui.screens.storybook.page13.Page13Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page15.Page15Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * @class UiInitializer
 * 
 * Sets the layout and initialization tasks for story page 14
 */
public class UiInitializer {
	
	
	/**
	 * Entry point for the page, meant to run once while the activity is being created. The order
	 * matters: setLayout must run before every step that calls findViewById, because before
	 * setContentView those lookups return null and each cast-and-call below would throw a
	 * NullPointerException.
	 */
	static void InitializeUI(Activity activity){
		// Runs first so the chosen transition pair is registered before any other setup work.
		setActivityTransitionAnimation(activity);
		// Inflates the view tree that every following step looks views up in.
		setLayout(activity);
		// Fonts and strings touch the same label views but set different properties, so their
		// relative order does not change the result.
		setFonts(activity);
		setStrings(activity);
		// Sets the three localized thumbnails and the page-14 background.
		setImages(activity);
		// Runs last because the listeners look up the panel and the thumbnails, which must already
		// exist and carry their final content.
		setClickListeners(activity);
		
		
		
	}
	


	/*
	 * Set the activity animations if applicable
	 */
	static void setActivityTransitionAnimation(Activity activity){
		// Bundle.getBoolean returns false when the key is absent, so an intent without "back" gets
		// the push-left pair, the same as an explicit false. Only an explicit true selects the
		// push-right pair. The intent must still carry an extras bundle, because getExtras() is
		// dereferenced directly.
		if(!activity.getIntent().getExtras().getBoolean("back"))
			activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		else
			activity.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
	}	


    /*
     * Set the activity layout
     */
	static void setLayout(Activity activity){
		// The same layout resource serves every story page. Only the background set in setImages
		// and the listeners set in setClickListeners make it page 14.
		activity.setContentView(R.layout.story_page_screen);
		
	}
	
	
    /*
     * Set all fonts
     */
	static void setFonts(Activity activity){
		// Loads one Typeface and shares that instance across all 31 views below: 30 panel labels
		// (landing, personalization, narration, pages 1 to 26 and photo) and the story text. A
		// label id missing from the layout would make findViewById return null and throw at its
		// line.
		Typeface textFont = FontsHelper.inflateFont(activity,"fonts/vagroundedstdbold.ttf");

		//Set the panel fonts
		((TextView)activity.findViewById(R.id.page_landing_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page_personalization_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page_narration_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page1_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page2_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page3_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page4_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page5_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page6_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page7_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page8_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page9_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page10_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page11_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page12_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page13_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page14_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page15_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page16_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page17_label)).setTypeface(textFont);
		((TextView)activity.findViewById(R.id.page18_label)).setTypeface(textFont);
    ((TextView)activity.findViewById(R.id.page19_label)).setTypeface(textFont);
    ((TextView)activity.findViewById(R.id.page20_label)).setTypeface(textFont);
    ((TextView)activity.findViewById(R.id.page21_label)).setTypeface(textFont);
    ((TextView)activity.findViewById(R.id.page22_label)).setTypeface(textFont);
    ((TextView)activity.findViewById(R.id.page23_label)).setTypeface(textFont);
    ((TextView)activity.findViewById(R.id.page24_label)).setTypeface(textFont);
    ((TextView)activity.findViewById(R.id.page25_label)).setTypeface(textFont);
    ((TextView)activity.findViewById(R.id.page26_label)).setTypeface(textFont);
    ((TextView)activity.findViewById(R.id.page_photo_label)).setTypeface(textFont);
    
    //Set the text fonts
    ((TextView)activity.findViewById(R.id.story_page_text)).setTypeface(textFont);
    	
	}



    /*
     * Set the string resources at runtime depending on the app language
     */
	static void setStrings(Activity activity){
		// Any language value other than Constants.LANG_ENGLISH falls into the Spanish branch, so
		// adding a third language needs a new branch here and in setImages. Both branches set the
		// same 30 labels in the same order and differ only in the resource suffix.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH){
			
			//set the panel string resources for english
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
		else{
			
			//set the panel string resources for spanish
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
	
	
    /*
     * Set the images for the story page
     */
	static void setImages(Activity activity){
		// Only the three special-page thumbnails (landing, personalization, narration) have
		// per-language drawables. The numbered page thumbnails are not set here, so whatever the
		// layout declares for them stays. This repeats the language test from setStrings, and the
		// two must stay in step.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH){
			((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
			((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
			((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
			}
			else{
				((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
	            ((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
	            ((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
			}
			
		// Runs outside both language branches, so the page artwork is the same in either language.
		activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page14);

		

	}
	
	
	
	/*
	 * Set all view click listeners
	 */
	static void setClickListeners(Activity activity){
		
		//set panel listeners
		MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel);
		// The close and open listeners are both given the same panelHandle ImageView, so this one
		// handle view is what both of them act on when the drawer changes state.
		panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
		// This must use the same handle id as the close listener above. Otherwise opening and
		// closing would update different views.
		panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));
		// The home button sits inside the panel and only receives the activity.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));	
		// Every thumbnail listener receives the activity and the topPanel drawer, which is looked
		// up again on each line but is the same view as the local panel. The third argument is
		// true for the landing, personalization and narration entries and pages 1 to 13.
		activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		// Numbered thumbnails follow the same pattern. The boolean stays true up to page 13, the
		// last page before this one.
		activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		// Page 13 is the last entry with true, and no listener is attached to R.id.page14 in this
		// method.
		activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),true));
		// From page 15 on, the third argument switches to false. The true/false split falls
		// exactly at the current page, so a copy of this file for another page must move the split
		// and skip that page's own id.
		activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
		activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
		activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
		activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
    activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
    activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
    activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
    activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
    activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
    activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
    activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
    activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
    // The photo thumbnail comes after page 26 in the panel and also takes false. The swipe handler
    // that follows is given Page13Activity and Page15Activity as its neighbours, and it must be
    // changed together with the split above when the page position changes.
    activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity,(MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel),false));
		
		//set screen swipe intercept
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, 
				new SwipeGestureDetector(activity, Page13Activity.class, Page15Activity.class))));
		
		//set the next button listener 
		final Button nextButton = ((Button)activity.findViewById(R.id.next_story_button));
		// The listener is attached before setClickable(false) because Android's setOnClickListener
		// makes a view clickable again. Reversing these two lines would leave the button clickable
		// from the start.
		nextButton.setOnClickListener(new Page14NextButtonClickListener(activity));
		
		// Disable the button initially, then enable it after 200 milliseconds
		nextButton.setClickable(false);
        // The runnable captures the final local nextButton, so it does not keep the activity
        // itself; it only reaches it through the button's view.
        Runnable runnable = new Runnable() {

            // The run method takes no arguments and re-enables the button only when the delay has
            // passed.
            @Override
            public void run() {
                // This is the only place the button becomes clickable again. If the runnable is
                // dropped or its delay removed, the button stays disabled or is never disabled.
                nextButton.setClickable(true);
            }
        };
        
        // new Handler() binds to the Looper of the calling thread, so the runnable runs on that
        // thread, which must have a Looper. Called during activity creation, that is the main
        // thread, where changing a view's clickable state is allowed. The 200L delay is in
        // milliseconds. Nothing cancels the posted runnable, so it still runs if the activity
        // finishes within that window.
        new Handler().postDelayed(runnable, 200L);
  		
	}
	
	
}
