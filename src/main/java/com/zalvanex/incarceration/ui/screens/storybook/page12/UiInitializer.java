/*
 * Builds the page-12 storybook screen on the given Activity. It picks a slide-in direction from
 * the launching intent, inflates the story page layout, then styles and fills the drawer labels
 * and sets the thumbnails and page background by language. Last, it wires drawer, page-jump, swipe
 * and next-button navigation. InitializeUI runs these steps in a fixed order, and every step after
 * setLayout looks up views inside the layout that setLayout installs, so none of them may run
 * first. The class holds no state of its own: the activity's view tree and intent are the only
 * data the steps share, and the next button is held back from clicks for a short delay after
 * setup.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page12;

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
import com.zalvanex.incarceration.ui.screens.storybook.PagePhotoClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelCloseListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelHomeListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelOpenListener;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeGestureDetector;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeTouchListener;
import com.zalvanex.incarceration.ui.screens.storybook.page11.Page11Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page13.Page13Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Static-only helper with no fields. Every method takes the activity and acts on that activity's
 * views directly, so calls made for separate activity instances do not interfere with each other.
 */
public class UiInitializer 
{

	/**
	 * Package-private entry point, so only classes in this package can call it. It is meant to run
	 * once per activity instance before the screen is shown, and it requires the launching intent
	 * to carry extras, because setActivityTransitionAnimation reads from them without a null
	 * check.
	 */
	static void InitializeUI(Activity activity)
	{
		// Runs first so the pending transition is registered before any layout inflation or
		// listener wiring happens.
		setActivityTransitionAnimation(activity);
		// Must precede the four calls below. Until setContentView runs, findViewById finds none of
		// these ids, so the casts followed by setTypeface, setText or setImageResource would throw
		// NullPointerException.
		setLayout(activity);

		// Fonts and strings are applied separately: setFonts touches one more view than
		// setStrings, the story text body, which gets the typeface but no text from this class.
		setFonts(activity);
		setStrings(activity);
		// Besides the language-specific thumbnails, this also sets the page artwork as the root
		// background.
		setImages(activity);
		// Runs last, so listeners, the swipe handler and the delayed button enabling are attached
		// only after every view has been styled and filled.
		setClickListeners(activity);
	}

	/**
	 * Chooses the push animation direction for the activity transition
	 */
	static void setActivityTransitionAnimation(Activity activity)
	{
		//Used to determine whether we transition forward or backward
		boolean backPressed = activity.getIntent().getExtras().getBoolean("back");
		// If the intent has no extras at all, getExtras() returns null and the line above throws.
		// If extras exist but lack "back", getBoolean yields false, so the push_left pair is used.
		// For example, an intent with back=true selects push_right_in and push_right_out instead.
		if(!backPressed)
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		else
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * Inflates story_page_screen, the layout whose ids (drawer labels, thumbnails, topPanel,
	 * panelHandle, next button, story_page_root) the other methods resolve.
	 */
	static void setLayout(Activity activity)
	{
		// Replaces any existing content view, so calling this a second time would discard every
		// font, text and listener set earlier.
		activity.setContentView(R.layout.story_page_screen);
	}

	/**
	 * Applies one typeface to 31 views: the 30 drawer labels (landing, personalization, narration,
	 * pages 1 to 26, photo) plus the story text. Any id absent from the layout gives a null and a
	 * NullPointerException at setTypeface.
	 */
	static void setFonts(Activity activity)
	{
		// The font is loaded once, by its path under the app assets, and the same Typeface object
		// is shared by every view below rather than being loaded per label.
		Typeface font = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
		((TextView) activity.findViewById(R.id.page_landing_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page_personalization_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page_narration_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page1_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page2_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page3_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page4_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page5_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page6_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page7_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page8_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page9_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page10_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page11_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page12_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page13_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page14_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page15_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page16_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page17_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page18_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page19_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page20_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page21_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page22_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page23_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page24_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page25_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page26_label)).setTypeface(font);
		((TextView) activity.findViewById(R.id.page_photo_label)).setTypeface(font);
		((TextView)activity.findViewById(R.id.story_page_text)).setTypeface(font);
	}

	/**
	 * Chooses between two parallel sets of 30 string resources, one per drawer label. Both
	 * branches list the same view ids in the same order, so a new page label has to be added to
	 * both or it keeps whatever text the layout gave it in one language.
	 */
	static void setStrings(Activity activity)
	{
		// Any language value other than LANG_ENGLISH falls through to the Spanish strings, so a
		// third language setting would show Spanish labels until it gets its own branch.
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
	 * Only the landing, personalization and narration thumbnails vary by language here; the
	 * background set at the end is the same in both branches.
	 */
	static void setImages(Activity activity)
	{
		// Same language test as setStrings, read again here rather than passed in, so labels and
		// thumbnails follow the same setting.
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

		// The root view carries the page12 artwork as its background; it is also the view that
		// receives swipe touches in setClickListeners.
		activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page12);
	}

	/**
	 * Wires, in order, the drawer open and close handling, the home button, one jump listener per
	 * page thumbnail, swipe navigation on the root, and the delayed next button.
	 */
	static void setClickListeners(Activity activity)
	{
		// The drawer is found by the topPanel id; the same view is looked up again by id for each
		// page listener below.
		MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel);
		// Both drawer listeners receive the same panelHandle image, so open and close events act
		// on one handle view.
		panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
		panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));

		// The home button listener takes only the activity, unlike the page listeners, which also
		// take the drawer and a flag.
		activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
		// Each page listener gets the activity, the drawer and a flag. The flag is true for every
		// target before page 12 (landing, personalization, narration, pages 1 to 11) and false for
		// every target after it (pages 13 to 26 and photo), so a new target has to take the value
		// that matches its side of page 12.
		activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// Numbered pages start here; pages 1 to 11 all follow the landing, personalization and
		// narration entries with the flag set to true.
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
		// Page 11 is the last target flagged true. The page12 thumbnail itself gets no listener in
		// this method, although its label was styled and filled above.
		activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
		// From page 13 onward the flag switches to false.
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
		// The photo entry comes after page 26 in this split and so also takes false.
		activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));

		// Swipe navigation on the root view: the touch listener feeds events to a GestureDetector
		// driven by SwipeGestureDetector, which is given the activity plus the neighbouring
		// Page11Activity and Page13Activity classes as its two targets.
		activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, Page11Activity.class, Page13Activity.class))));

		// Declared final because the anonymous Runnable below reads it after this method has
		// returned.
		final Button next = (Button) activity.findViewById(R.id.next_story_button);
		// On Android, setOnClickListener makes a view clickable, so the setClickable(false) that
		// follows must come after it; swapping the two lines would leave the button clickable
		// right away.
		next.setOnClickListener(new Page12NextButtonClickListener(activity));

		//The button only becomes clickable after a short delay
		next.setClickable(false);
		// Re-enables the button when the delay ends; until it runs it keeps a reference to the
		// button and, through it, to the activity's views.
		Runnable buttonEnabler = new Runnable()
		{
			@Override
			public void run()
			{
				// From this point taps reach Page12NextButtonClickListener.
				next.setClickable(true);
			}
		};
		// Handler() with no arguments binds to the calling thread's Looper, so this method must
		// run on a thread that has one, normally the UI thread, and the Runnable then runs on that
		// same thread. With 200 ms, a tap 150 ms after setup is ignored, while one at 250 ms goes
		// to the listener.
		new Handler().postDelayed(buttonEnabler, 200);
	}
}
