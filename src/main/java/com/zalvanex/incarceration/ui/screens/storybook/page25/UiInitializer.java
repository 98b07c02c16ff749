/*
 * Builds the page-25 storybook screen on a given Activity by running a fixed sequence of static
 * setup steps: it picks the slide animation, inflates the shared story-page layout, then styles,
 * labels and illustrates its views, and finally wires navigation. Every step after the layout
 * looks views up by id in that layout, so the layout must be set before any of them runs. The
 * label text and three thumbnail images are chosen by the language LanguageHelper reports, with
 * any non-English value falling through to the Spanish resources. Navigation comes from the
 * drawer's page thumbnails, a swipe handler bound to pages 24 and 26, and a next button that
 * ignores taps for its first 200 ms.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page25;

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
import com.zalvanex.incarceration.ui.screens.storybook.page24.Page24Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page26.Page26Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds no state; all work happens in package-private static methods that take the Activity as
 * their only input, so the same class can set up the screen again each time the activity is
 * created.
 */
public class UiInitializer {

    /**
     * The order of calls is required: the layout is set second, and the font, string, image and
     * listener steps all call findViewById on it, which would return null for every id and fail on
     * the first cast or call if setLayout had not run yet.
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
     * The direction flag comes from the "back" extra on the launching Intent: false or absent
     * gives the left-push pair, true gives the right-push pair, so arriving from page 26 with
     * back=true slides the content in from the right.
     */
    static void setActivityTransitionAnimation(final Activity activity) {
        // getExtras() returns null when the Intent carries no extras at all, so this line throws
        // unless the caller put at least one extra; when extras exist but "back" is missing,
        // getBoolean returns false and the forward animation is used.
        boolean isBack = activity.getIntent().getExtras().getBoolean("back");
        if (!isBack) {
            // Forward navigation, such as from page 24 to 25, uses the push_left animation pair.
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            // The back case swaps in the push_right pair so the motion runs opposite to forward
            // navigation.
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * Inflates the layout resource shared by the storybook pages; this page's own look is set
     * later by swapping the root background in setImages.
     */
    static void setLayout(final Activity activity) {
        activity.setContentView(R.layout.story_page_screen);
    }

    /**
     * Loads the typeface once and assigns the same instance to every panel label and to the story
     * text view, so a label added to the layout stays in the default font until it is listed here
     * too.
     */
    static void setFonts(final Activity activity) {
        // The font is read from the app's assets by the path given; if that file is missing or
        // unreadable, the failure happens inside FontsHelper before any view is touched.
        Typeface myFont = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
        ((TextView) activity.findViewById(R.id.page_landing_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page_personalization_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page_narration_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page1_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page2_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page3_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page4_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page5_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page6_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page7_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page8_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page9_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page10_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page11_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page12_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page13_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page14_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page15_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page16_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page17_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page18_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page19_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page20_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page21_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page22_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page23_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page24_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page25_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page26_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.page_photo_label)).setTypeface(myFont);
        ((TextView) activity.findViewById(R.id.story_page_text)).setTypeface(myFont);
    }

    /**
     * Sets the text of every panel label except the story text view, which setFonts styles but
     * this method leaves alone; each label gets a string resource whose name ends in _english or
     * _spanish.
     */
    static void setStrings(final Activity activity) {
        // Only an exact match with Constants.LANG_ENGLISH picks English; any other value the
        // helper returns, including one for a third language, shows the Spanish resources.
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
     * Three thumbnails carry language-specific artwork and are swapped per language, while the
     * numbered page thumbnails are not set here and keep what the layout defines.
     */
    static void setImages(final Activity activity) {
        // Uses the same language test as setStrings, so the label text and these thumbnails always
        // switch together.
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
            ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
            ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
            ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
        } else {
            ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
            ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
            ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
        }
        // Runs whatever the language is; painting the shared root with the page25 drawable is what
        // makes the common layout show this page.
        activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page25);
    }

    /**
     * Wires every interactive view on the screen; each page-thumbnail listener gets the Activity,
     * the top drawer and a boolean, and page 25 itself gets no listener, so tapping the current
     * page does nothing.
     */
    static void setClickListeners(final Activity activity) {
        // The cast needs the view with id topPanel to be a MultiDirectionSlidingDrawer, otherwise
        // a ClassCastException is thrown; the page listeners below look the same id up again and
        // so receive this same drawer instance.
        MultiDirectionSlidingDrawer multiDirectionSlidingDrawer = (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);
        // The close and open listeners are both built around the one panel-handle ImageView, so
        // the state shown on the handle is driven from these two callbacks.
        multiDirectionSlidingDrawer.setOnDrawerCloseListener(new PanelCloseListener
                ((ImageView) activity.findViewById (R.id.panelHandle )));
        multiDirectionSlidingDrawer.setOnDrawerOpenListener (new PanelOpenListener
                ((ImageView) activity.findViewById (R.id.panelHandle )));
        // The home button's listener takes only the Activity, with no drawer or flag, unlike the
        // page listeners.
        activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
        // The third argument is true for the landing, personalization and narration pages and for
        // pages 1 to 24, every entry that comes before page 25 in the list.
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
        // Page 26 and the photo page, the entries after page 25, get false, so the flag splits the
        // listeners at the current page.
        activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));
        // Touches on the whole page root go through a GestureDetector whose handler is told the
        // previous and next screens, Page24Activity and Page26Activity, so swiping links this page
        // to its two neighbours.
        activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity,
                new SwipeGestureDetector(activity, Page24Activity.class, Page26Activity.class))));
        // The button is declared final because the anonymous Runnable below captures it to
        // re-enable it later.
        final Button nextButton = (Button) activity.findViewById(R.id.next_story_button);
        // The listener is attached before the button is made unclickable, so it is already in
        // place, but stays blocked, during the 200 ms window.
        nextButton.setOnClickListener(new Page25NextButtonClickListener(activity));
        // setClickable(false) runs after setOnClickListener on purpose, because attaching a click
        // listener turns clickable back on; in the reverse order the button would be clickable at
        // once.
        nextButton.setClickable(false);
        // The Runnable holds only the captured button and does one thing, unblocking taps.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // After this runs the button responds to taps normally, and nothing in this class
                // disables it again.
                nextButton.setClickable(true);
            }
        };
        // new Handler() binds to the Looper of the calling thread, so this must run on a thread
        // that has one; the UI thread does. The Runnable then runs on that same thread about 200
        // ms later, and any tap on the next button before then is ignored.
        new Handler().postDelayed(r, 200);
    }
}
