/*
 * Builds the whole screen for story page 16 on a given Activity, through one entry call that picks
 * the slide animation from the launching intent, inflates the shared story page layout, then
 * styles, labels and decorates its views and wires every control. The font, string, image and
 * listener steps all find views by id in that layout, so they depend on the layout step having run
 * first. Label text and three thumbnails come in English when the configured language equals the
 * English constant and in Spanish for any other value. Navigation uses a sliding top panel of page
 * thumbnails, left and right swipes that lead to pages 15 and 17, and a next button that stays
 * unclickable for 200 milliseconds after setup.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page16;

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
import com.zalvanex.incarceration.ui.screens.storybook.page15.Page15Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page17.Page17Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * This class encapsulates the UI initialization for this screen.
 */
public class UiInitializer {

    /**
     * Populates the UI for this screen.
     *
     */
    static void InitializeUI(Activity activity) {
        // Runs first and only reads the launching intent's extras to choose a left or right slide;
        // it touches no views, so it does not need the layout and can run before setContentView.
        setActivityTransitionAnimation(activity);
        // Must stay ahead of the four calls below: each of them calls findViewById on the
        // activity, which returns null until a content view has been set, so moving this call
        // later would make the first cast-and-call in the font step throw a NullPointerException.
        setLayout(activity);
        // Applies one typeface to thirty panel labels (landing, personalization, narration, pages
        // 1 through 26 and photo) plus the story text view; it changes only styling, so its order
        // relative to the string step does not affect the result.
        setFonts(activity);
        // Fills the same thirty panel labels with English or Spanish text resources; it sets no
        // text on the story text view, so nothing in this class decides what the story text says.
        setStrings(activity);
        // Swaps only the landing, personalization and narration thumbnails by language, leaves the
        // numbered page thumbnails untouched, and always sets the root background to the page 16
        // drawable whatever the language.
        setImages(activity);
        // Runs last because it looks up the panel, its handle, the home button, every page
        // thumbnail, the root view and the next button, all of which must already be inflated for
        // the casts and listener calls to succeed.
        setClickListeners(activity);
    }

    /**
     * Sets the transition animation that occurs when this screen is actually shown.
     */
    static void setActivityTransitionAnimation(Activity activity) {
        // do animation
        Bundle bundle = activity.getIntent().getExtras();
        // Bundle.getBoolean returns false when the key is absent, so extras that do not carry
        // "back" are treated as forward navigation; the extras bundle itself must be present,
        // because getBoolean is called on it with no null check.
        boolean goingBack = bundle.getBoolean("back");

        // animate in
        if (!goingBack) {
            // Forward case, taken when "back" is false or missing, for example when the screen
            // that started this one set no flag at all: the push-left pair of animation resources
            // is passed as the enter and exit animations.
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            // Backward case, taken only when the extras explicitly carry "back" set to true: the
            // push-right pair replaces the push-left pair, so the caller decides the direction
            // purely through that one boolean extra.
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * Sets the page layout.
     */
    static void setLayout(Activity activity) {
        // Inflates the shared story page layout that holds the panel, thumbnails, labels, root
        // view and next button; within this class page 16 is set apart from other pages only by
        // the background drawable, the swipe targets and the flags given to the page listeners.
        activity.setContentView(R.layout.story_page_screen);
    }

    /**
     * Sets the fonts that will be used on this screen.
     */
    static void setFonts(Activity activity) {
        // inflate the font
        Typeface font =
                FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");

        // set this font to all of the text elements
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
     * Sets the strings that will be used on this screen.
     */
    static void setStrings(Activity activity) {
        // sets the proper text, depending on the configuration's current language
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {

            // sets label text for the panel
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

            // sets label text for the panel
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
     * Sets the images that will be used on this screen.
     */
    static void setImages(Activity activity) {

        // now set images based on language
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
            ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
            ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
            ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);

        } else {
            ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
            ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
            ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
        }

        // set background
        activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page16);
    }

    /**
     * Initializes the click listeners for this activity.
     */
    static void setClickListeners(Activity activity) {
        // sets open / close listeners for the panel
        MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer) activity
                .findViewById(R.id.topPanel);
        // The close and open listeners each receive the handle ImageView, found by id twice; both
        // lookups return the same view instance, so the two listeners act on one shared handle as
        // the drawer changes between its states.
        panel.setOnDrawerCloseListener(new PanelCloseListener(
                (ImageView) activity.findViewById(R.id.panelHandle)));
        // The page thumbnail listeners registered after this each get the activity, this drawer
        // looked up again by id (the same object as the local panel) and a flag: true for landing,
        // personalization, narration and pages 1 through 15, false for pages 17 through 26 and the
        // photo page; no listener is set on the page 16 thumbnail in this method, and the swipe
        // detector below is given page 15 as one neighbor and page 17 as the other.
        panel.setOnDrawerOpenListener(new PanelOpenListener(
                (ImageView) activity.findViewById(R.id.panelHandle)));

        // sets the click listener for the panel's home button
        activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));

        // set click listeners for the panel pages

        // landing
        activity.findViewById(R.id.page_landing).setOnClickListener(
                new PageLandingClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // personalization
        activity.findViewById(R.id.page_personalization).setOnClickListener(
                new PagePersonalizationClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // narration
        activity.findViewById(R.id.page_narration).setOnClickListener(
                new PageNarrationClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page1
        activity.findViewById(R.id.page1).setOnClickListener(
                new Page1ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page2
        activity.findViewById(R.id.page2).setOnClickListener(
                new Page2ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page3
        activity.findViewById(R.id.page3).setOnClickListener(
                new Page3ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page4
        activity.findViewById(R.id.page4).setOnClickListener(
                new Page4ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page5
        activity.findViewById(R.id.page5).setOnClickListener(
                new Page5ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page6
        activity.findViewById(R.id.page6).setOnClickListener(
                new Page6ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page7
        activity.findViewById(R.id.page7).setOnClickListener(
                new Page7ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page8
        activity.findViewById(R.id.page8).setOnClickListener(
                new Page8ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page9
        activity.findViewById(R.id.page9).setOnClickListener(
                new Page9ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page10
        activity.findViewById(R.id.page10).setOnClickListener(
                new Page10ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page11
        activity.findViewById(R.id.page11).setOnClickListener(
                new Page11ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page12
        activity.findViewById(R.id.page12).setOnClickListener(
                new Page12ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page13
        activity.findViewById(R.id.page13).setOnClickListener(
                new Page13ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page14
        activity.findViewById(R.id.page14).setOnClickListener(
                new Page14ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page15
        activity.findViewById(R.id.page15).setOnClickListener(
                new Page15ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true));

        // page17
        activity.findViewById(R.id.page17).setOnClickListener(
                new Page17ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // page18
        activity.findViewById(R.id.page18).setOnClickListener(
                new Page18ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // page19
        activity.findViewById(R.id.page19).setOnClickListener(
                new Page19ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // page20
        activity.findViewById(R.id.page20).setOnClickListener(
                new Page20ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // page21
        activity.findViewById(R.id.page21).setOnClickListener(
                new Page21ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // page22
        activity.findViewById(R.id.page22).setOnClickListener(
                new Page22ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // page23
        activity.findViewById(R.id.page23).setOnClickListener(
                new Page23ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // page24
        activity.findViewById(R.id.page24).setOnClickListener(
                new Page24ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // page25
        activity.findViewById(R.id.page25).setOnClickListener(
                new Page25ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // page26
        activity.findViewById(R.id.page26).setOnClickListener(
                new Page26ClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));


        // page_photo
        activity.findViewById(R.id.page_photo).setOnClickListener(
                new PagePhotoClickListener(activity,
                        (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), false));

        // set touch listeners for this screen! They deal with swiping forwards and backwards
        activity.findViewById(R.id.story_page_root).setOnTouchListener(
                new SwipeTouchListener(
                        new GestureDetector(
                                activity,
                                new SwipeGestureDetector(
                                        activity, Page15Activity.class, Page17Activity.class))));

        // set the next screen button listener
        final Button next = (Button) activity.findViewById(R.id.next_story_button);
        // Attached before clickability is switched off, which matters because
        // View.setOnClickListener makes a view clickable; calling setClickable(false) first would
        // be undone by this call, leaving the button live at once. The same final local is the one
        // captured by the runnable below.
        next.setOnClickListener(new Page16NextButtonClickListener(activity));

        // this disables clickability of the next button for a moment
        next.setClickable(false);

        // Re-enables the next button after the delay; it captures the local variable next, which
        // is why that variable is declared final.
        Runnable enableClickables = new Runnable() {
            // Invoked later by the Handler on the looper of the thread that created it, not
            // synchronously from this method, so setClickListeners returns while the button is
            // still unclickable.
            @Override
            public void run() {
                // Only clickability is restored; the listener attached earlier stays as it was, so
                // the first tap after the delay goes straight to it without any further setup.
                next.setClickable(true);
            }
        };

        // The delay is in milliseconds: if setup finishes at time t, taps on next before t + 200
        // ms are ignored and later taps reach the listener. The no-argument Handler binds to the
        // calling thread's looper, so this method has to run on a thread with a looper, such as
        // the main thread an activity's lifecycle methods run on.
        new Handler().postDelayed(enableClickables, 200);
    }
}
