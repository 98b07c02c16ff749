/*
 * Sets up the page-2 screen of a storybook on a given Activity. It picks an entry slide animation
 * from an intent extra and inflates the story page layout. It then applies one font to every
 * label, fills in English or Spanish label text and thumbnails, and wires up the drawer panel,
 * page thumbnails, swipe gesture and next button. InitializeUI runs these steps in a fixed order,
 * because every later step looks up views in the content view that setLayout installs. The class
 * keeps no fields. The only state that outlives the call is a delayed Runnable that makes the next
 * button clickable again after 200 ms.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page2;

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
import com.zalvanex.incarceration.ui.screens.storybook.page1.Page1Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page3.Page3Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Only static helpers that act on the Activity passed in, so one instance-free class can prepare
 * any Activity that uses the story_page_screen layout and the IDs referenced below.
 */
public class UiInitializer{

	/**
	 * Runs the whole setup in a set order: transition, layout, fonts, strings, images, then
	 * listeners. Any step after setLayout calls findViewById and casts the result directly. If one
	 * ran before setContentView, the lookup would find no view and the chained call would throw a
	 * NullPointerException.
	 */
	static void InitializeUI(Activity activity)
	{
		//set up transitions
		setActivityTransitionAnimation(activity);
		
		//set up all other UI elements
		setLayout(activity);
		// Fonts come before strings, but the two steps touch different properties of the same
		// TextViews, so swapping them would not change the result.
		setFonts(activity);
		// setStrings and setImages each ask LanguageHelper for the language on their own, so both
		// see whatever value it returns at that moment.
		setStrings(activity);
		// Also sets the page2 background on the root view, which is what makes this shared layout
		// show page 2.
		setImages(activity);
		// Runs last because it wires listeners to views that must already be inflated. It also
		// starts the 200 ms lock on the next button.
		setClickListeners(activity);
	}
	
	/**
	 * Chooses the enter/exit animation pair from the boolean "back" extra of the Intent that
	 * started the Activity. Bundle.getBoolean returns false when the key is absent, so a missing
	 * "back" key gives the push_left pair.
	 */
	static void setActivityTransitionAnimation(Activity activity)
	{
		// Reads getExtras() without a null check, so the launching Intent must carry an extras
		// Bundle. For example, an Intent with back=true gets push_right_in/push_right_out, and one
		// with only unrelated extras gets push_left_in/push_left_out.
		if (!activity.getIntent().getExtras().getBoolean("back"))
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		else
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * Inflates the layout that every other method here depends on. It holds the drawer, thumbnails
	 * for the landing, personalization, narration, photo and numbered pages 1 to 26, the story
	 * text view and the next button.
	 */
	static void setLayout(Activity activity)
	{
		// Replaces any existing content view, so calling this a second time would drop the
		// listeners and text set on the earlier views.
		activity.setContentView(R.layout.story_page_screen);
	}

	/**
	 * Loads the typeface once and assigns the same instance to each page label in the drawer and
	 * to the story text view. A missing ID or a view of a different type would throw at its line.
	 */
	static void setFonts(Activity activity)
	{
		// FontsHelper.inflateFont is given an asset-relative path. Whatever it returns is shared
		// by all the TextViews below.
		final Typeface font = FontsHelper.inflateFont(activity,"fonts/vagroundedstdbold.ttf");

		//get and set all labels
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
		
		//get and set story text
		((TextView)activity.findViewById(R.id.story_page_text)).setTypeface(font);
	}

	/**
	 * Sets the text of the 30 panel labels (landing, personalization, narration, pages 1 to 26,
	 * photo) from string resources chosen by language. Only an exact match with
	 * Constants.LANG_ENGLISH selects the English set. Any other value, including a language code
	 * that is neither English nor Spanish, falls into the else branch and gets the Spanish set.
	 * The story_page_text view gets a typeface in setFonts but no text in this method.
	 */
	static void setStrings(Activity activity)
	{
		//get the language
		final int language = LanguageHelper.getLanguage(activity);

		//set label text (0 is English)
		if (language == Constants.LANG_ENGLISH)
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
	 * Only the landing, personalization and narration thumbnails change with the language, using
	 * the same English-or-else-Spanish test as setStrings. The root background is set to the page2
	 * drawable in both cases, after the branch.
	 */
	static void setImages(Activity activity)
	{
		//get the language
		final int language = LanguageHelper.getLanguage(activity);

		//get and set the images for special pages (0 is English)
		if (language == Constants.LANG_ENGLISH)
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
		
		//get and set the overall page image
		activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page2);
	}

	/**
	 * Attaches the listeners for the drawer, the 30 page thumbnails, the home button, the swipe
	 * gesture and the next button. The swipe detector on story_page_root is given Page1Activity
	 * and Page3Activity as its two targets. R.id.page2 gets no click listener in this method.
	 */
	static void setClickListeners(Activity activity)
	{
		//get the panel
        final MultiDirectionSlidingDrawer multiDirectionSlidingDrawer = (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel);
		
	   	 //setup panel close and open listeners
	   	 multiDirectionSlidingDrawer.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
	   	 // The close and open listeners both receive the same panelHandle ImageView, so both
	   	 // drawer events act on that one handle view.
	   	 multiDirectionSlidingDrawer.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));

		//get and set the click listeners for all page buttons
	   	activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
		// Each page listener gets the Activity, the drawer (looked up again by the same ID, which
		// returns the same view as multiDirectionSlidingDrawer) and a boolean flag. The flag is
		// true for the landing, personalization, narration and page 1 thumbnails, which come
		// before page 2 in this order. It is false for page 3 onward and for the photo page.
		activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// Same true flag as the landing thumbnail: personalization comes before page 2 in the
		// sequence the flags follow.
		activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// Narration also gets true, the third of the four entries that come before this page.
		activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// Page 1 is the last thumbnail given true. It is also the page the swipe detector in this
		// method uses as its first target.
		activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// Page 3 is the first thumbnail given false. It is also the page the swipe detector uses
		// as its second target.
		activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		// From here through page 26, each numbered thumbnail gets its own listener class and the
		// flag false.
		activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		// Same pattern as the lines above: the page ID, its matching numbered listener and false.
		activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		// Same pattern; the numbered listener class always matches the numbered view ID.
		activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		// Same pattern for the remaining numbered pages up to 26.
		activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		// Page 26 is the last numbered thumbnail and uses false like every page after 2.
		activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		// The photo thumbnail also gets false, the same as the pages after page 2.
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
		
		//also get the overall story page and add a swipe listener for going back & forward
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, Page1Activity.class, Page3Activity.class))));
		
		//setup the next button click listener
		final Button nextButton = (Button)activity.findViewById(R.id.next_story_button);
		// Page2NextButtonClickListener has no import, so it resolves from this package. It
		// receives only the Activity, not the drawer.
		nextButton.setOnClickListener(new Page2NextButtonClickListener(activity));
		// Must come after setOnClickListener: View.setOnClickListener makes a non-clickable view
		// clickable. In the other order, the listener registration would undo this lock.
		nextButton.setClickable(false);
		
		//keep the next button unclickable at first and enable it again after 200 ms
		Runnable r = new Runnable()
		{
		  // Runnable that ends the lock started just above. It holds the final nextButton
		  // reference captured from the enclosing method.
		  @Override
		  public void run() 
		  {
			  // For example, a tap 150 ms after setup is ignored because the button is not
			  // clickable yet. A tap at 250 ms reaches Page2NextButtonClickListener.
			  nextButton.setClickable(true); 
		  }
		};

		// new Handler() with no argument binds to the Looper of the calling thread, which must
		// have one or the constructor throws. The Runnable then runs on that same thread about 200
		// ms later. The posted Runnable is never removed here, so it still runs if the Activity
		// finishes within those 200 ms.
		new Handler().postDelayed(r,200); 
	}
}
