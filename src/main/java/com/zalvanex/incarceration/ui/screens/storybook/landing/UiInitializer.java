/*
 * Builds the storybook's landing screen on a given Activity. It picks the slide direction from the
 * launching intent's "back" extra, then inflates the layout. It applies one font and
 * language-specific text and images to the page-panel labels and thumbnails, and wires listeners
 * for the sliding drawer, each page thumbnail, a swipe on the root view and the next button. On
 * the first visit, recorded in shared preferences, it also schedules an automatic move to the
 * personalization screen. The methods keep no state of their own; besides the views, they share
 * only the "firstLanding" preference and LandingActivity.landingVisible.
 */
package com.zalvanex.incarceration.ui.screens.storybook.landing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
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
import com.zalvanex.incarceration.ui.screens.storybook.PageNarrationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePersonalizationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePhotoClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelCloseListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelHomeListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelOpenListener;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeGestureDetector;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeTouchListener;
import com.zalvanex.incarceration.ui.screens.storybook.personalization.PersonalizationActivity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static, package-visible helpers that each take the Activity being set up, so the same
 * routine can be run by any activity in this package that shows the landing layout.
 */
public class UiInitializer {

    /**
     * Runs the setup steps in a fixed order. Every step after setLayout looks views up with
     * findViewById, which returns null before a content view is set, so moving setLayout later
     * would make the casts and calls below fail. setTimer comes last, so the delayed launch is
     * only scheduled once the screen is fully wired.
     */
    static void InitializeUI(Activity activity){

        // Reads the intent extras before any view work, so a launch without an extras bundle fails
        // here, at the first step.
        setActivityTransitionAnimation(activity);
        // Must stay before setFonts, setStrings, setImages and setClickListeners, since all of
        // them resolve ids inside landing_screen.
        setLayout(activity);
        setFonts(activity);
        setStrings(activity);
        setImages(activity);
        // Wiring the listeners after text and images are set means a tap can only reach views that
        // already show their final content.
        setClickListeners(activity);
        // Schedules the first-visit auto-advance; on later visits it does nothing, because the
        // stored flag is already false.
        setTimer(activity);

    }

    /**
     * Chooses the enter/exit animation pair from the "back" extra: a forward launch slides in with
     * push_left_in/push_left_out, and a return slides with push_right_in/push_right_out.
     */
    static void setActivityTransitionAnimation(Activity activity){

        // Precondition: the intent must carry an extras bundle, because getExtras returns null
        // when there are none and the chained call would then throw. If the bundle exists but has
        // no "back" key, Bundle.getBoolean yields false, which counts as a forward launch.
        boolean isBack =
                activity.getIntent().getExtras().getBoolean("back");

        // For example, the launch in setTimer below puts back=false, so a screen using this method
        // would take this branch; a caller returning with back=true gets the right-hand pair
        // instead.
        if(!isBack){
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }else{
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }

    }

    /**
     * Inflates landing_screen as the Activity's content; every id used in this class must exist in
     * that layout, or the lookups return null.
     */
    static void setLayout(Activity activity) {
        activity.setContentView(R.layout.landing_screen);
    }

    /**
     * Applies one Typeface to all thirty panel labels: landing, personalization, narration, pages
     * 1 to 26 and photo. Each id must resolve to a TextView in the layout, or the cast or call
     * fails.
     */
    static void setFonts(Activity activity) {

        // The font is loaded once and the same instance is shared by all the labels, rather than
        // loaded per view.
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

    }

    /**
     * Sets the same thirty labels that setFonts styles, picking each string resource from the
     * language LanguageHelper reports. The two branches mirror each other id for id, so a page
     * added to the panel needs a line in both branches, or one language will show the layout's
     * default text for it.
     */
    static void setStrings(Activity activity) {

        // The language is read again at each call, so recreating the screen after a language
        // change picks up the new value.
        int languageType = LanguageHelper.getLanguage(activity);
        // language 0 is English, anything else is Spanish
        if(languageType == Constants.LANG_ENGLISH) {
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

        }else {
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
     * Swaps only the landing, personalization and narration thumbnails and the root background by
     * language; the page 1 to 26 and photo thumbnails are not touched here, so they keep whatever
     * the layout assigns.
     */
    @SuppressWarnings("deprecation")
    static void setImages(Activity activity) {

        int languageType = LanguageHelper.getLanguage(activity);
        // As in setStrings, only an exact match with Constants.LANG_ENGLISH selects the English
        // set; every other value falls through to the Spanish drawables.
        if(languageType == Constants.LANG_ENGLISH) {
            ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
            ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
            ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
            // The background is set on the root view, the same view that receives the swipe touch
            // listener in setClickListeners.
            activity.findViewById(R.id.landing_root).setBackgroundResource(R.drawable.landingpage_english);
        }else{
            ((ImageView) activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
            ((ImageView) activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
            ((ImageView) activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
            activity.findViewById(R.id.landing_root).setBackgroundResource(R.drawable.landingpage_spanish);
        }
    }

    /**
     * Attaches every interactive behaviour of the screen. The drawer is looked up once into sd for
     * its own listeners, and then again for each page listener; findViewById returns the same view
     * each time, so all the page listeners are handed the same drawer instance, together with the
     * activity and a false flag.
     */
    static void setClickListeners(Activity activity) {

        // add listener to panel
        MultiDirectionSlidingDrawer sd = (MultiDirectionSlidingDrawer)
                activity.findViewById(R.id.topPanel);
        // The close and open listeners both receive the panelHandle ImageView, so the handle view
        // is shared between the two drawer callbacks.
        sd.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
        sd.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));
        // The home button's listener gets the activity itself rather than the drawer.
        activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));

        // Thirty-one thumbnail listeners follow one pattern: a page-specific listener class, the
        // activity, the shared topPanel drawer and false. Adding a page means adding a matching
        // line here, a label in setFonts and setStrings, and the ids in the layout.
        activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        // Pages 1 to 26 map one to one: the view page N gets PageNClickListener, with the same
        // arguments as above.
        activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));
        // The photo thumbnail closes the panel's sequence with the same argument pattern as the
        // numbered pages.
        activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity,
                ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)),false));

        // Touches on the whole root view go through a GestureDetector built on
        // SwipeGestureDetector. It is given the activity, null and PersonalizationActivity.class,
        // the same target screen that setTimer launches.
        activity.findViewById(R.id.landing_root).setOnTouchListener(new SwipeTouchListener(new GestureDetector(activity, new SwipeGestureDetector(activity, null, PersonalizationActivity.class))));
        // The next button is wired to a listener from this package that receives only the
        // activity.
        activity.findViewById(R.id.landing_next_button).setOnClickListener(new LandingPageNextButtonClickListener(activity));

    }

    /**
     * Auto-advances a first-time visitor after a delay. The "firstLanding" boolean in the
     * "com.talnetix.incarceration" private preference file defaults to true when absent, so a
     * fresh install schedules the Runnable; once it has run and stored false, later calls skip
     * scheduling entirely. The activity parameter is final so the anonymous Runnable can capture
     * it.
     */
    static void setTimer(final Activity activity){

        // get the app's stored Preferences
        SharedPreferences prefs = activity.getSharedPreferences(
                "com.talnetix.incarceration", Context.MODE_PRIVATE);

        // get first page visit
        boolean firstLanding = prefs.getBoolean("firstLanding", true);

        // if it's the first time the user is visiting
        if(firstLanding) {

            // move on to the personalization page after 3 seconds
            new Handler().postDelayed(new Runnable() {
                // Runs 3000 ms after scheduling, on the thread whose Looper the no-argument
                // Handler picked up, which is the thread that called setTimer.
                public void run() {

                    // get the app's stored Preferences
                    SharedPreferences prefs = activity.getSharedPreferences(
                            "com.talnetix.incarceration", Context.MODE_PRIVATE);
                    // The flag is cleared before the visibility check, so the auto-advance is
                    // spent even if the user has already left the screen. Trace: fresh install →
                    // flag true → timer fires → flag false → next visit reads false and schedules
                    // nothing. commit writes synchronously, and its boolean result is ignored.
                    prefs.edit().putBoolean("firstLanding", false).commit();

                    // The static flag is read when the timer fires, not when it was scheduled. If
                    // LandingActivity.landingVisible is false within those three seconds, nothing
                    // is launched, but the stored flag stays false.
                    if(LandingActivity.landingVisible) {
                        // launch the personalization page
                        Bundle extras = new Bundle();
                        // Uses the same "back" key that setActivityTransitionAnimation reads, and
                        // false here corresponds to the forward, left-sliding animation pair.
                        extras.putBoolean("back", false);
                        // Passes the captured activity, the PersonalizationActivity class, true
                        // and the extras bundle to ScreenLauncher, the same helper used for moving
                        // between screens.
                        ScreenLauncher.launchScreen(activity, PersonalizationActivity.class, true, extras);
                    }


                }
            }, 3000);
        }

    }

}
