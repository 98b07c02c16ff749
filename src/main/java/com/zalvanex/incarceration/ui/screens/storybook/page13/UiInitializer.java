/*
 * Builds the whole screen for story page 13: it picks the slide animation, installs the shared
 * story page layout, then styles, labels, illustrates and wires that layout. InitializeUI is the
 * single entry point and runs six steps in a fixed order; every step after setLayout looks views
 * up by id in the content view that setLayout installs. Language is read twice, once for label
 * text and once for thumbnail images, and any language other than English gets the Spanish
 * resources. Click listeners lead to other pages through the top sliding panel, a swipe detector
 * is given the page 12 and page 14 activity classes, and the next button stays inert for 200
 * milliseconds after setup.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page13;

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
import com.zalvanex.incarceration.ui.screens.storybook.page12.Page12Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page14.Page14Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds no state, only static package-private steps; every method takes the Activity it works on
 * and reads or changes nothing else, so each new instance of the page can run the same calls.
 */
public class UiInitializer {

    /**
     * Order matters here: the layout must be set before any findViewById call, because before
     * setContentView the lookups return null and the casts and setter calls that follow would
     * throw a NullPointerException.
     */
    static void InitializeUI(Activity activity) {
        setActivityTransitionAnimation(activity);
        // Must stay ahead of setFonts, setStrings, setImages and setClickListeners, which all look
        // up views inside story_page_screen.
        setLayout(activity);
        setFonts(activity);
        setStrings(activity);
        setImages(activity);
        // Also disables the next button for 200 ms, so keeping this call last measures that delay
        // from the end of setup.
        setClickListeners(activity);
    }

    /**
     * Picks the slide animation from the launching intent's boolean extra named back: false gives
     * push_left_in and push_left_out, true gives push_right_in and push_right_out.
     * Bundle.getBoolean returns false for a missing key, so an intent without the flag animates
     * like a false flag. The intent must still carry an extras bundle, because getExtras() is
     * dereferenced without a check.
     */
    static void setActivityTransitionAnimation(Activity activity) {
        // Set activity transition
        if (!activity.getIntent().getExtras().getBoolean("back"))
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        else
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Replaces the activity's content with the shared story_page_screen layout; the page-specific
     * look comes only from the later steps, such as the page13 background set in setImages.
     */
    static void setLayout(Activity activity) {
        // Inflate layout
        activity.setContentView(R.layout.story_page_screen);
    }

    /**
     * Loads one Typeface from the app assets through FontsHelper and applies that same instance to
     * thirty panel labels (landing, personalization, narration, pages 1 to 26 and photo) and to
     * the story text view, 31 views in all. Each view is found and cast to TextView inline, so a
     * missing id or a view of another type would throw here. A label added to the layout keeps the
     * default font unless a line is added below.
     */
    static void setFonts(Activity activity) {
        // Inflate font
        Typeface typeface =
                FontsHelper.
                        inflateFont(activity, "fonts/vagroundedstdbold.ttf");

        // Set fonts
        ((TextView) activity.findViewById(R.id.page_landing_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page_personalization_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page_narration_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page1_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page2_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page3_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page4_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page5_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page6_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page7_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page8_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page9_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page10_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page11_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page12_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page13_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page14_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page15_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page16_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page17_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page18_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page19_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page20_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page21_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page22_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page23_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page24_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page25_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page26_label)).
                setTypeface(typeface);
        ((TextView) activity.findViewById(R.id.page_photo_label)).
                setTypeface(typeface);

        ((TextView) activity.findViewById(R.id.story_page_text)).
                setTypeface(typeface);
    }

    /**
     * Sets the text of the same thirty panel labels that setFonts styles, choosing English or
     * Spanish string resources; the story text view gets no text here.
     */
    static void setStrings(Activity activity) {
        // The test compares only against LANG_ENGLISH, so any other value from LanguageHelper, not
        // just a Spanish one, takes the Spanish branch. Both branches must list the same ids, or a
        // label would keep its layout text in one of the languages.
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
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
        } else {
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
     * Swaps the three fixed thumbnails (landing, personalization, narration) for the current
     * language, using the same English-or-else rule as setStrings, then sets the page13 drawable
     * as the root background in either language. Thumbnails for the numbered pages and the photo
     * page are not set here, so they keep whatever the layout gives them.
     */
    static void setImages(Activity activity) {
        // Inflate thumb images
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
            ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
            ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
            ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
        } else {
            ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
            ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
            ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
        }

        // Inflate background image
        activity.findViewById(R.id.story_page_root).
                setBackgroundResource(R.drawable.page13);
    }

    /**
     * Wires every interactive part of the screen: the panel handle icon, the panel home button,
     * one navigation listener per other page, the swipe gesture on the page root and the next
     * button. The swipe path wraps SwipeGestureDetector in a platform GestureDetector and feeds it
     * through SwipeTouchListener on the root, passing Page12Activity first and Page14Activity
     * second. The topPanel drawer is stored in panel for its own listeners and looked up again for
     * each page listener; each lookup of that id returns the same view.
     */
    static void setClickListeners(Activity activity) {
        // Panel handle onDrawerClose() onDrawerOpen() listeners
        MultiDirectionSlidingDrawer panel = ((MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel));
        // The close and open listeners get the same panelHandle ImageView, so both drawer events
        // act on one shared icon.
        panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView) activity.findViewById(R.id.panelHandle)));
        panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView) activity.findViewById(R.id.panelHandle)));

        // Panel home button listener
        activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));

        // Main page panel onClick() listeners
        activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        // Every page listener receives the activity, the top drawer and a flag. The flag is true
        // for landing, personalization, narration and pages 1 to 12, the fifteen targets that come
        // before this page in the panel.
        activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                true));
        // Page 13 gets no listener, since this activity is that page; from here the flag turns
        // false for pages 14 to 26 and the photo page, the fourteen targets after it. A page added
        // to the panel needs its flag chosen by where it falls relative to page 13.
        activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));
        // The photo page is grouped with the later pages, so it also gets false.
        activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),
                false));

        // Swipe listener
        activity.findViewById(R.id.story_page_root).
                setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity,
                        new SwipeGestureDetector(activity,
                                Page12Activity.class,
                                Page14Activity.class))));

        // Next button listener
        final Button next = (Button) activity.findViewById(R.id.next_story_button);
        // Page13NextButtonClickListener comes from this page's own package rather than the shared
        // storybook package. It must be attached before setClickable(false):
        // View.setOnClickListener marks a view clickable, so the reverse order would leave the
        // button enabled at once.
        next.setOnClickListener(new Page13NextButtonClickListener(activity));

        // Re-enable button after 200 milliseconds
        next.setClickable(false);
        // Captures the final local next so the button can be re-enabled later; the runnable does
        // nothing else.
        final Runnable buttonEnabler = new Runnable() {
            @Override
            public void run() {
                // Runs on the thread whose Looper backs the Handler, the thread that ran setup, so
                // the view is changed on the thread that created it.
                next.setClickable(true);
            }
        };
        // new Handler() binds to the calling thread's Looper, so setClickListeners must run on a
        // thread that has one, such as the main thread during activity setup. For example, a tap
        // 150 ms after setup hits a non-clickable button and no click is delivered, while a tap at
        // 250 ms reaches the listener. The queued runnable keeps a reference to the button until
        // it fires.
        new Handler().postDelayed(
                buttonEnabler,
                200);
    }
}
