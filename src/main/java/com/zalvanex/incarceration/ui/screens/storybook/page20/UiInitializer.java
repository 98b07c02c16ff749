/*
 * Builds the twentieth story page screen in one pass on the calling activity. The steps pick a
 * slide animation from the intent's "back" extra, inflate the story page layout and apply one
 * bundled font to the drawer labels and the page text. They then fill labels and three thumbnails
 * in English or Spanish, set this page's background, and wire the drawer, the page jump targets,
 * swipe navigation and a next button that only becomes clickable after a short delay. Every step
 * after setLayout finds its views by id, so InitializeUI's fixed order is what keeps those lookups
 * from returning null.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page20;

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
import com.zalvanex.incarceration.ui.screens.storybook.page19.Page19Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page21.Page21Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static methods and no fields, so all state lives in the activity's views; the methods
 * are package-private and expect to be driven through InitializeUI.
 */
public class UiInitializer {
    /**
     * The transition is set first and the layout second; setFonts, setStrings, setImages and
     * setClickListeners all cast and call on findViewById results, so running any of them before
     * setLayout gives a NullPointerException. Listeners are attached last, after the views they
     * sit on have their final text and images.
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
     * Chooses the slide pair from the launching intent, so whoever starts this activity must put
     * an extras bundle on the intent; getExtras() returns null otherwise and the getBoolean call
     * throws.
     */
    static void setActivityTransitionAnimation(Activity activity) {
        // getBoolean returns false when the "back" key is absent, so a bundle without it counts
        // the same as "back" = false and gets the push_left pair; only an explicit true selects
        // the push_right pair.
        Boolean previousPageExists = !activity.getIntent().getExtras().getBoolean("back");
        if (previousPageExists) {
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * All ids used by the other methods must exist in this layout. Any id missing from it makes
     * findViewById return null, and the cast and call that follow it fail.
     */
    static void setLayout(Activity activity) {
        activity.setContentView(R.layout.story_page_screen);
    }

    /**
     * Loads the typeface once and reuses that single instance for 31 views: the landing,
     * personalization and narration labels, the 26 numbered page labels, the photo label and the
     * story text.
     */
    static void setFonts(Activity activity) {
        // The path is handed to FontsHelper as written, so renaming or moving the font file means
        // changing this string too; the same file name is not reread per view.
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
        ((TextView) activity.findViewById(R.id.story_page_text)).setTypeface(font);
    }

    /**
     * Sets the 30 drawer labels from string resources; story_page_text gets the font in setFonts
     * but no text here. Only the value equal to Constants.LANG_ENGLISH selects English, and every
     * other language value falls through to the Spanish set, so a third language would need its
     * own branch.
     */
    static void setStrings(Activity activity) {
        // The language is read again here and once more in setImages, so labels and thumbnails
        // follow whatever LanguageHelper returns at each call.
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
     * Only the landing, personalization and narration thumbnails depend on language; the numbered
     * page thumbnails are not touched here and keep what the layout gives them.
     */
    static void setImages(Activity activity) {
        // Same language test as setStrings, so a non-English value again gives the Spanish
        // drawables.
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
            ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
            ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
            ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
        } else {
            ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
            ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
            ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
        }

        // Runs after the language branch and is the same for both languages; this page20 drawable
        // is the one resource that makes this screen this page rather than another.
        activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page20);
    }

    /**
     * Wires every interactive view and then runs a short click lockout on the next button. The
     * drawer found here is the same view the page listeners below look up again by topPanel, so
     * all listeners act on one drawer.
     */
    static void setClickListeners(Activity activity) {
        // The cast assumes topPanel is a MultiDirectionSlidingDrawer in the layout; any other view
        // type there makes this line throw ClassCastException.
        MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);

        // The close and open listeners are built around the same panelHandle view, so that handle
        // is the one object the two drawer callbacks share.
        panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView) activity.findViewById(R.id.panelHandle)));

        // Registered separately from the close listener; both must be set for either drawer event
        // to reach the handle.
        panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView) activity.findViewById(R.id.panelHandle)));

        // The home listener only receives the activity and is not given the drawer.
        activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));

        // The third argument is true for every target before this page (landing, personalization,
        // narration and pages 1 to 19) and false for every target after it (pages 21 to 26 and the
        // photo page). If this screen's position in the story changes, that split has to move with
        // it. The id list has no page20 entry, so this page gets no jump listener to itself.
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
        // First target after this page, so from here down the flag switches to false.
        activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
        // The photo page counts as coming after this page and takes false like pages 21 to 26.
        activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // Touches on the whole page root feed a GestureDetector whose callbacks go to
        // SwipeGestureDetector. That detector is given Page19Activity and then Page21Activity, the
        // pages on either side of this one, so a renumbered page must update both classes.
        activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, Page19Activity.class, Page21Activity.class))));

        // Declared final so the anonymous Runnable below can capture the button.
        final Button next = ((Button) activity.findViewById(R.id.next_story_button));
        // The listener is attached before clickability is turned off.
        next.setOnClickListener(new Page20NextButtonClickListener(activity));

        // Must come after setOnClickListener, because Android's setOnClickListener makes a
        // non-clickable view clickable again; swapping these two lines would leave the button live
        // at once.
        next.setClickable(false);

        // Its only effect is to restore clickability, so the button's listener is the one set
        // above and is not replaced when the lockout ends.
        final Runnable buttonEnabler = new Runnable() {
            public void run() {
                next.setClickable(true);
            }
        };

        // The no-argument Handler binds to the calling thread's Looper, so InitializeUI must run
        // on a thread that has one, such as the UI thread, or the constructor throws. With the 200
        // ms delay, a screen set up at time t accepts next-button clicks from about t + 200 ms,
        // and taps in between have no effect.
        new Handler().postDelayed(buttonEnabler, 200);
    }
}
