/*
 * Sets up the storybook screen for page 3 in a fixed order. It first picks the slide animation
 * from the launching intent and sets the content view. It then gives the panel labels one font and
 * their texts, and fills in the language-dependent thumbnails and the page background. Last, it
 * wires the drawer, page-entry, swipe and next-button listeners. Every step looks its views up
 * from the activity, so the layout must be in place first, and the next button stays unclickable
 * until a Handler re-enables it 200 ms after set-up.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page3;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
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
import com.zalvanex.incarceration.ui.screens.storybook.page2.Page2Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page4.Page4Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Has only static, package-level helpers and no fields, so it keeps no state between calls; each
 * method looks its views up from the activity afresh instead of caching them.
 */
public class UiInitializer {

	
	/**
	 * Initializes the UI for Page3Activity, including setting the layout, assets, and event 
	 * listeners required by the various UI components designed for use in Page3Activity. 
	 * 
	 * @param activity An instance of the Page3Activity class
	 */
	static void InitializeUI(final Activity activity){
		// The animation override runs before the layout is set; every call after it relies on
		// setLayout having run.
		setActivityTransitionAnimation(activity);
		// Must come before setFonts, setStrings, setImages and setClickListeners: until the
		// content view is set, findViewById returns null and the first cast-and-call in setFonts
		// would throw a NullPointerException.
		setLayout(activity);
		// Font styling and text setting touch the same label views but set different properties,
		// so either one can run first.
		setFonts(activity);
		// Reads the language once for the whole label set; setImages reads it again on its own.
		setStrings(activity);
		// Besides the language-specific thumbnails, this sets the page background on the root view
		// that later takes the swipe listener.
		setImages(activity);
		// Runs last, so the 200 ms delay before the next button becomes clickable counts from the
		// end of set-up.
		setClickListeners(activity);
	}

	/**
	 * Sets the animations to be used to transition into the Page3Activity and back
	 * out of it.
	 * 
	 * @param activity An instance of the Page3Activity class
	 */
	static void setActivityTransitionAnimation(Activity activity) {
		// Intent.getExtras() returns null when the starting intent carries no extras, so whoever
		// starts this screen must attach a bundle. A bundle without the "back" key gives false,
		// which selects the left-push animation below.
		boolean back = activity.getIntent().getExtras().getBoolean("back");
		
		// A true flag marks arriving by going back, for example an intent with back=true. It takes
		// the right-push pair and returns before the default is applied.
		if (back){
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return;
		}
		
		// Default for forward navigation, and also for a bundle that lacks the flag.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * Sets the layout for the storybook page corresponding to Page3Activity.
	 * 
	 * @param activity An instance of the Page3Activity class
	 */
	static void setLayout(Activity activity) {
		// Every id looked up by the other methods must exist in this layout with the type it is
		// cast to; a missing id gives a NullPointerException and a wrong view type gives a
		// ClassCastException.
		activity.setContentView(R.layout.story_page_screen);
	}
	
	/**
	 * Sets all of the Fonts for the various UI components in the storybook page corresponding to Page3Activity.
	 * 
	 * @param activity An instance of the Page3Activity class
	 */
	static void setFonts(Activity activity) {
		// The asset path is handed to FontsHelper as given; changing the font file means changing
		// only this string.
		String fontPath = "fonts/vagroundedstdbold.ttf";
		// One Typeface is built once and shared by all 31 text views below, so FontsHelper is
		// asked for it only once per set-up.
		Typeface font = FontsHelper.inflateFont(activity, fontPath);
		
		// The same local variable is reassigned for each label in turn; each cast requires that id
		// to be a TextView or a subclass of it.
		TextView textView = (TextView) activity.findViewById(R.id.page_landing_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page_personalization_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page_narration_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page1_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page2_label);
		textView.setTypeface(font);
		
		// This page's own entry in the panel is styled like the others, even though
		// setClickListeners attaches no listener to it.
		textView = (TextView) activity.findViewById(R.id.page3_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page4_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page5_label);
		textView.setTypeface(font);

		textView = (TextView) activity.findViewById(R.id.page6_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page7_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page8_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page9_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page10_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page11_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page12_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page13_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page14_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page15_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page16_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page17_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page18_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page19_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page20_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page21_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page22_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page23_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page24_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page25_label);
		textView.setTypeface(font);
		
		textView = (TextView) activity.findViewById(R.id.page26_label);
		textView.setTypeface(font);
		
		// The photo label is the last panel entry, matching its place in setStrings and
		// setClickListeners.
		textView = (TextView) activity.findViewById(R.id.page_photo_label);
		textView.setTypeface(font);
		
		// The story text is the only view outside the panel that gets the font here; setStrings
		// sets no text on it.
		textView = (TextView) activity.findViewById(R.id.story_page_text);
		textView.setTypeface(font);
	}
	
	/**
	 * Sets all of the strings for the various UI components in the storybook page corresponding to Page3Activity.
	 * 
	 * @param activity An instance of the Page3Activity class
	 */
	static void setStrings(Activity activity) {
		// Language 0 is English, anything else is Spanish
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH){
			// English branch: each of the 30 panel labels gets its *_english string resource. The
			// else branch mirrors this list one for one with *_spanish resources, so a label added
			// to one branch must also be added to the other, or it keeps the layout's text in that
			// language.
			TextView textView = (TextView) activity.findViewById(R.id.page_landing_label);
			textView.setText(R.string.panel_landing_page_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page_personalization_label);
			textView.setText(R.string.panel_personalization_page_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page_narration_label);
			textView.setText(R.string.panel_narration_page_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page1_label);
			textView.setText(R.string.panel_page1_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page2_label);
			textView.setText(R.string.panel_page2_label_text_english);
			
			// This page's own label gets its text like every other entry.
			textView = (TextView) activity.findViewById(R.id.page3_label);
			textView.setText(R.string.panel_page3_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page4_label);
			textView.setText(R.string.panel_page4_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page5_label);
			textView.setText(R.string.panel_page5_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page6_label);
			textView.setText(R.string.panel_page6_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page7_label);
			textView.setText(R.string.panel_page7_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page8_label);
			textView.setText(R.string.panel_page8_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page9_label);
			textView.setText(R.string.panel_page9_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page10_label);
			textView.setText(R.string.panel_page10_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page11_label);
			textView.setText(R.string.panel_page11_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page12_label);
			textView.setText(R.string.panel_page12_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page13_label);
			textView.setText(R.string.panel_page13_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page14_label);
			textView.setText(R.string.panel_page14_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page15_label);
			textView.setText(R.string.panel_page15_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page16_label);
			textView.setText(R.string.panel_page16_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page17_label);
			textView.setText(R.string.panel_page17_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page18_label);
			textView.setText(R.string.panel_page18_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page19_label);
			textView.setText(R.string.panel_page19_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page20_label);
			textView.setText(R.string.panel_page20_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page21_label);
			textView.setText(R.string.panel_page21_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page22_label);
			textView.setText(R.string.panel_page22_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page23_label);
			textView.setText(R.string.panel_page23_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page24_label);
			textView.setText(R.string.panel_page24_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page25_label);
			textView.setText(R.string.panel_page25_label_text_english);
			
			textView = (TextView) activity.findViewById(R.id.page26_label);
			textView.setText(R.string.panel_page26_label_text_english);
			
			// The photo label closes the English list, just as it closes the font list.
			textView = (TextView) activity.findViewById(R.id.page_photo_label);
			textView.setText(R.string.panel_photo_page_label_text_english);
		}
		else{
			// Any language value other than Constants.LANG_ENGLISH lands here, so an unknown or
			// new language code shows the Spanish labels.
			TextView textView = (TextView) activity.findViewById(R.id.page_landing_label);
			textView.setText(R.string.panel_landing_page_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page_personalization_label);
			textView.setText(R.string.panel_personalization_page_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page_narration_label);
			textView.setText(R.string.panel_narration_page_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page1_label);
			textView.setText(R.string.panel_page1_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page2_label);
			textView.setText(R.string.panel_page2_label_text_spanish);
			
			// Same position as the English branch; keep the two lists in the same order when
			// editing.
			textView = (TextView) activity.findViewById(R.id.page3_label);
			textView.setText(R.string.panel_page3_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page4_label);
			textView.setText(R.string.panel_page4_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page5_label);
			textView.setText(R.string.panel_page5_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page6_label);
			textView.setText(R.string.panel_page6_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page7_label);
			textView.setText(R.string.panel_page7_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page8_label);
			textView.setText(R.string.panel_page8_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page9_label);
			textView.setText(R.string.panel_page9_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page10_label);
			textView.setText(R.string.panel_page10_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page11_label);
			textView.setText(R.string.panel_page11_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page12_label);
			textView.setText(R.string.panel_page12_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page13_label);
			textView.setText(R.string.panel_page13_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page14_label);
			textView.setText(R.string.panel_page14_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page15_label);
			textView.setText(R.string.panel_page15_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page16_label);
			textView.setText(R.string.panel_page16_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page17_label);
			textView.setText(R.string.panel_page17_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page18_label);
			textView.setText(R.string.panel_page18_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page19_label);
			textView.setText(R.string.panel_page19_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page20_label);
			textView.setText(R.string.panel_page20_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page21_label);
			textView.setText(R.string.panel_page21_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page22_label);
			textView.setText(R.string.panel_page22_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page23_label);
			textView.setText(R.string.panel_page23_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page24_label);
			textView.setText(R.string.panel_page24_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page25_label);
			textView.setText(R.string.panel_page25_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page26_label);
			textView.setText(R.string.panel_page26_label_text_spanish);
			
			textView = (TextView) activity.findViewById(R.id.page_photo_label);
			// Last Spanish label; after either branch every panel label has text in exactly one
			// language.
			textView.setText(R.string.panel_photo_page_label_text_spanish);
		}
		
	}
	
	/**
	 * Sets the images to be used for the sliding panel component used in Page3Activity. 
	 * 
	 * @param activity An instance of the Page3Activity class
	 */
	static void setImages(Activity activity) {
		
		// Only the landing, personalization and narration thumbnails depend on language here; the
		// numbered page thumbnails are not set by this method.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH){
			// These three image views get click listeners in setClickListeners, so their ids serve
			// both for the image and for navigation.
			ImageView landingPageImageView = (ImageView) activity.findViewById(R.id.page_landing);
			landingPageImageView.setImageResource(R.drawable.landingthumb_english);
			
			ImageView personalizationPageImageView = (ImageView) activity.findViewById(R.id.page_personalization);
			personalizationPageImageView.setImageResource(R.drawable.personalizationthumb_english);
			
			ImageView narrationPageImageView = (ImageView) activity.findViewById(R.id.page_narration);
			narrationPageImageView.setImageResource(R.drawable.narrationthumb_english);
		}
		else{
			ImageView landingPageImageView = (ImageView) activity.findViewById(R.id.page_landing);
			// The Spanish branch sets the same three views, so the ids must stay in step with the
			// English branch.
			landingPageImageView.setImageResource(R.drawable.landingthumb_spanish);
			
			ImageView personalizationPageImageView = (ImageView) activity.findViewById(R.id.page_personalization);
			personalizationPageImageView.setImageResource(R.drawable.personalizationthumb_spanish);
			
			ImageView narrationPageImageView = (ImageView) activity.findViewById(R.id.page_narration);
			narrationPageImageView.setImageResource(R.drawable.narrationthumb_spanish);
		}
		
		// The background is set the same way in both languages, outside the branch.
		View storyRoot = activity.findViewById(R.id.story_page_root);
		// The drawable page3 is the only resource in this method that ties the screen to its page
		// number; a copy of this class for another page must change it together with the swipe
		// neighbours below.
		storyRoot.setBackgroundResource(R.drawable.page3);
	}
	
	/**
	 * Sets the click and swipe listeners required by the various UI components used
	 * in Page3Activity.
	 * 
	 * @param activity An instance of the Page3Activity class
	 */
	static void setClickListeners(final Activity activity){
		
		// The drawer found here is the same view that is looked up again and passed to every page
		// listener below.
		MultiDirectionSlidingDrawer topPanel = (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);
		// The close and open listeners are separate instances, each given the same panelHandle
		// image view.
		PanelCloseListener panelCloseListener = new PanelCloseListener((ImageView) activity.findViewById(R.id.panelHandle));
		topPanel.setOnDrawerCloseListener(panelCloseListener);
		PanelOpenListener panelOpenListener = new PanelOpenListener((ImageView) activity.findViewById(R.id.panelHandle));
		topPanel.setOnDrawerOpenListener(panelOpenListener);
		
		View panelHomeButton = activity.findViewById(R.id.panel_home_button);
		// The home listener is the only panel listener that gets the activity rather than a view.
		PanelHomeListener panelHomeListener = new PanelHomeListener(activity);
		// The home button is looked up as a plain View because only a click listener is attached
		// to it.
		panelHomeButton.setOnClickListener(panelHomeListener);
		
		//Clickable pages
		
		View landingClickable = activity.findViewById(R.id.page_landing);
		// Each page listener gets the activity, the drawer and a flag. The flag is true for
		// landing, personalization, narration, page1 and page2, the entries listed before page 3,
		// and false for every entry after it, so a new entry must take its flag from where it sits
		// relative to this page.
		PageLandingClickListener pageLandingClickListener = new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true);
		landingClickable.setOnClickListener(pageLandingClickListener);
		
		View personalizationClickable = activity.findViewById(R.id.page_personalization);
		PagePersonalizationClickListener pagePersonalizationClickListener = new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true);
		personalizationClickable.setOnClickListener(pagePersonalizationClickListener);
		
		View narrationClickable = activity.findViewById(R.id.page_narration);
		PageNarrationClickListener pageNarrationClickListener = new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true);
		narrationClickable.setOnClickListener(pageNarrationClickListener);
		
		View page1Clickable = activity.findViewById(R.id.page1);
		Page1ClickListener page1ClickListener = new Page1ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true);
		page1Clickable.setOnClickListener(page1ClickListener);
		
		View page2Clickable = activity.findViewById(R.id.page2);
		// Page2 is the last entry passed true.
		Page2ClickListener page2ClickListener = new Page2ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true);
		page2Clickable.setOnClickListener(page2ClickListener);
		
		View page4Clickable = activity.findViewById(R.id.page4);
		// The list skips page3, since no listener is wired for the current page's own entry, and
		// from here on the flag is false.
		Page4ClickListener page4ClickListener = new Page4ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page4Clickable.setOnClickListener(page4ClickListener);
		
		View page5Clickable = activity.findViewById(R.id.page5);
		Page5ClickListener page5ClickListener = new Page5ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page5Clickable.setOnClickListener(page5ClickListener);
		
		View page6Clickable = activity.findViewById(R.id.page6);
		Page6ClickListener page6ClickListener = new Page6ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page6Clickable.setOnClickListener(page6ClickListener);
		
		View page7Clickable = activity.findViewById(R.id.page7);
		Page7ClickListener page7ClickListener = new Page7ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page7Clickable.setOnClickListener(page7ClickListener);
		
		View page8Clickable = activity.findViewById(R.id.page8);
		Page8ClickListener page8ClickListener = new Page8ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page8Clickable.setOnClickListener(page8ClickListener);
		
		View page9Clickable = activity.findViewById(R.id.page9);
		Page9ClickListener page9ClickListener = new Page9ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page9Clickable.setOnClickListener(page9ClickListener);
		
		View page10Clickable = activity.findViewById(R.id.page10);
		Page10ClickListener page10ClickListener = new Page10ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page10Clickable.setOnClickListener(page10ClickListener);
		
		View page11Clickable = activity.findViewById(R.id.page11);
		Page11ClickListener page11ClickListener = new Page11ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page11Clickable.setOnClickListener(page11ClickListener);
		
		View page12Clickable = activity.findViewById(R.id.page12);
		Page12ClickListener page12ClickListener = new Page12ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page12Clickable.setOnClickListener(page12ClickListener);
		
		View page13Clickable = activity.findViewById(R.id.page13);
		Page13ClickListener page13ClickListener = new Page13ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page13Clickable.setOnClickListener(page13ClickListener);
		
		View page14Clickable = activity.findViewById(R.id.page14);
		Page14ClickListener page14ClickListener = new Page14ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page14Clickable.setOnClickListener(page14ClickListener);
		
		View page15Clickable = activity.findViewById(R.id.page15);
		Page15ClickListener page15ClickListener = new Page15ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page15Clickable.setOnClickListener(page15ClickListener);
		
		View page16Clickable = activity.findViewById(R.id.page16);
		Page16ClickListener page16ClickListener = new Page16ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page16Clickable.setOnClickListener(page16ClickListener);
		
		View page17Clickable = activity.findViewById(R.id.page17);
		Page17ClickListener page17ClickListener = new Page17ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page17Clickable.setOnClickListener(page17ClickListener);
		
		View page18Clickable = activity.findViewById(R.id.page18);
		Page18ClickListener page18ClickListener = new Page18ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page18Clickable.setOnClickListener(page18ClickListener);
		
		View page19Clickable = activity.findViewById(R.id.page19);
		Page19ClickListener page19ClickListener = new Page19ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page19Clickable.setOnClickListener(page19ClickListener);
		
		View page20Clickable = activity.findViewById(R.id.page20);
		Page20ClickListener page20ClickListener = new Page20ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page20Clickable.setOnClickListener(page20ClickListener);
		
		View page21Clickable = activity.findViewById(R.id.page21);
		Page21ClickListener page21ClickListener = new Page21ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page21Clickable.setOnClickListener(page21ClickListener);
		
		View page22Clickable = activity.findViewById(R.id.page22);
		Page22ClickListener page22ClickListener = new Page22ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page22Clickable.setOnClickListener(page22ClickListener);
		
		View page23Clickable = activity.findViewById(R.id.page23);
		Page23ClickListener page23ClickListener = new Page23ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page23Clickable.setOnClickListener(page23ClickListener);
		
		View page24Clickable = activity.findViewById(R.id.page24);
		Page24ClickListener page24ClickListener = new Page24ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page24Clickable.setOnClickListener(page24ClickListener);
		
		View page25Clickable = activity.findViewById(R.id.page25);
		Page25ClickListener page25ClickListener = new Page25ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page25Clickable.setOnClickListener(page25ClickListener);
		
		View page26Clickable = activity.findViewById(R.id.page26);
		// Page26 is the last numbered entry; like pages 4 to 25 it is passed false.
		Page26ClickListener page26ClickListener = new Page26ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		page26Clickable.setOnClickListener(page26ClickListener);
		
		View photoClickable = activity.findViewById(R.id.page_photo);
		// The photo entry comes after every numbered page, so it is passed false like them.
		PagePhotoClickListener pagePhotoClickListener = new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false);
		photoClickable.setOnClickListener(pagePhotoClickListener);
		
		//Swipeable regions
		
		View storyRoot = activity.findViewById(R.id.story_page_root);
		// Touches on the page root go to a SwipeTouchListener that wraps a GestureDetector. That
		// detector's callback is a SwipeGestureDetector built with the activity and the
		// neighbouring screens Page2Activity and Page4Activity, so moving this page within the
		// book means changing these two classes.
		storyRoot.setOnTouchListener(new SwipeTouchListener(
				new GestureDetector(activity, 
						new SwipeGestureDetector(activity, Page2Activity.class, Page4Activity.class))));
		
		//Next Button
		
		final Button nextButton = (Button) activity.findViewById(R.id.next_story_button);
		// Page3NextButtonClickListener needs no import because it sits in this package; it is
		// given only the activity.
		Page3NextButtonClickListener nextButtonClickListener = new Page3NextButtonClickListener(activity);
		nextButton.setOnClickListener(nextButtonClickListener);
		// Must follow setOnClickListener, because attaching a click listener to an Android view
		// makes it clickable again; with the two calls swapped, the button would respond at once.
		nextButton.setClickable(false);
		
		// Re-enable the next button after a short delay
		final Runnable buttonEnabler = new Runnable() {
			@Override
			public void run() {
				// Runs later on the Handler's thread and captures nextButton, which is why that
				// local is declared final.
				nextButton.setClickable(true);

			}
		};
		// A Handler made with no arguments binds to the calling thread's Looper, so this method
		// must run on the main thread; that is also where the runnable later touches the button.
		Handler handler = new Handler();
		// For 200 ms after set-up the button is not clickable and taps on it do nothing; after
		// that it responds normally.
		handler.postDelayed(buttonEnabler, 200L);
	}
	
}
