/*
 * Builds the story page screen for page 26 on a given Activity: it picks the page-turn animation,
 * inflates the shared story page layout, then styles, labels and images the views in it and wires
 * their listeners. InitializeUI is the single entry point and runs the steps in a fixed order,
 * because every step after the layout one looks views up by id in the inflated layout. Text and
 * thumbnail images come in one of two language sets, chosen from LanguageHelper. The drawer
 * panel's page thumbnails each get a listener, swipes on the page root go to SwipeGestureDetector,
 * and the next button stays unclickable for a short delay after setup.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page26;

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
import com.zalvanex.incarceration.ui.screens.storybook.page25.Page25Activity;
import com.zalvanex.incarceration.ui.screens.storybook.photo.PhotoActivity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Stateless holder of static setup steps; it has no fields, so each call works only on the
 * Activity passed in, and the package-private methods are meant to be called from this package.
 */
public class UiInitializer {
	
	/**
	 * Runs the six setup steps in order on the same Activity. The animation step comes first and
	 * reads only the launching Intent, while setLayout must run before setFonts, setStrings,
	 * setImages and setClickListeners, since those find views by id and cast them, which needs the
	 * layout to be in place.
	 */
	static void InitializeUI(Activity activity)
	{
		// Chooses the page-turn animation from the Intent extras before any view work is done.
		setActivityTransitionAnimation(activity);
		setLayout(activity);
		setFonts(activity);
		setStrings(activity);
		setImages(activity);
		setClickListeners(activity);
	}
	
	static void setActivityTransitionAnimation(Activity activity)
	{
		// Reads the extras of the Intent that started this Activity; the "back" flag in them
		// decides the direction of the transition.
		Bundle extras = activity.getIntent().getExtras();
		
		//Need to decide if we are showing the reverse page animation for swipe gestures, or the forward page animation
		if(!extras.getBoolean("back"))
		{
			// Bundle.getBoolean returns false for a missing key, so a launch that never set "back"
			// also gets this push-left pair, the same as an explicit false.
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		else
		{
			// Taken only when "back" is true, giving the mirror-image push-right pair.
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
	
	/**
	 * Inflates the shared story page layout; the views looked up in every later step come from
	 * this layout, so findViewById would find none of them if this were skipped or moved later.
	 */
	static void setLayout(Activity activity)
	{
		// Replaces any earlier content of the Activity with this layout.
		activity.setContentView(R.layout.story_page_screen);
	}
	
	/**
	 * Applies one bold rounded font to every drawer label and to the story text view, so all
	 * labels and the page text share a single look.
	 */
	static void setFonts(Activity activity)
	{
		// The font is loaded once from the asset path and the same Typeface object is reused for
		// every view below, instead of loading it again per label.
		Typeface typeface = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
		((TextView) activity.findViewById(R.id.page_landing_label)).setTypeface(typeface);		
		((TextView) activity.findViewById(R.id.page_personalization_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page_narration_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page1_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page2_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page3_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page4_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page5_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page6_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page7_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page8_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page9_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page10_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page11_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page12_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page13_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page14_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page15_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page16_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page17_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page18_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page19_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page20_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page21_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page22_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page23_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page24_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page25_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page26_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.page_photo_label)).setTypeface(typeface);
		((TextView) activity.findViewById(R.id.story_page_text)).setTypeface(typeface);
	}
	
	/**
	 * Fills each drawer label with its page title in the current language. Any language value that
	 * is not equal to Constants.LANG_ENGLISH falls into the Spanish branch, so Spanish is also
	 * what any unknown or new language value gets.
	 */
	static void setStrings(Activity activity)
	{
		// The language is read here and again in setImages, so both steps see the same value only
		// as long as it does not change between the two calls inside InitializeUI.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH)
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
	
	/**
	 * Sets the three special thumbnails (landing, personalization, narration) to their
	 * language-specific images, then gives the page root its page 26 background. The numbered page
	 * thumbnails are not touched here and keep whatever image the layout gives them.
	 */
	static void setImages(Activity activity)
	{
		// Uses the same English versus everything-else test as setStrings, so a non-English
		// language shows Spanish thumbnails as well as Spanish labels.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH)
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
		
		// The background is set outside the language branch, so both languages share the same page
		// 26 artwork.
		activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page26);
	}
		
	/**
	 * Wires all touch handling for the screen: the drawer open and close callbacks, the home
	 * button, one listener per page thumbnail, swipe gestures on the page root and the delayed
	 * next button.
	 */
	static void setClickListeners(Activity activity)
	{
		// The drawer is looked up once here for its own callbacks; the page listeners below look
		// the same id up again, so they all receive the same drawer view.
		MultiDirectionSlidingDrawer multiDirectionSlidingDrawer = ((MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel));
		// The close and open listeners are both given the same handle ImageView, so both drawer
		// callbacks act on that single handle view.
		multiDirectionSlidingDrawer.setOnDrawerCloseListener(new PanelCloseListener((ImageView) activity.findViewById(R.id.panelHandle)));
		multiDirectionSlidingDrawer.setOnDrawerOpenListener(new PanelOpenListener((ImageView) activity.findViewById(R.id.panelHandle)));	
		
		// The home button's listener keeps the Activity it was built with.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
		
		// Every page listener receives the Activity, the drawer and a boolean flag. The flag is
		// true for the landing, personalization, narration and page 1 to 25 listeners, and false
		// only for the photo page listener.
		activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		// Page 25 is the last numbered thumbnail that gets a listener here; the page26 thumbnail
		// gets a label and a font above but no click listener in this method.
		activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));
		// The photo page is the only listener built with false as its last argument.
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
		
		// Touches on the whole page root go through a GestureDetector to SwipeGestureDetector,
		// which is given Page25Activity and PhotoActivity as the two Activity classes that swipes
		// can open from this page.
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, Page25Activity.class, PhotoActivity.class))));
		
		// Declared final so that the anonymous Runnable below can capture it and change its
		// clickable state later.
		final Button nextButton = ((Button) activity.findViewById(R.id.next_story_button));
		// Page26NextButtonClickListener has no import, so it resolves from this same page26
		// package.
		nextButton.setOnClickListener(new Page26NextButtonClickListener(activity));
		
		
		// View.setOnClickListener makes a view clickable, so this call has to come after the
		// listener is set; done before it, the listener assignment would turn clicking straight
		// back on.
		nextButton.setClickable(false);
		
		//keep the next button disabled for a short delay before allowing clicks
		Runnable runnable = new Runnable()
	    {
	        public void run()
	        {
	        	// Runs later on the Handler's thread and turns clicking back on, so the listener
	        	// set above only gets taps that arrive after the delay.
	        	nextButton.setClickable(true);
	        }
	    };

	    // A Handler built with no arguments posts to the Looper of the thread that created it, so
	    // when InitializeUI runs on the main thread the button is enabled on that thread at least
	    // 200 milliseconds later. Any tap on the next button in those first 200 milliseconds is
	    // ignored.
	    new Handler().postDelayed(runnable, 200);
	}	
}
