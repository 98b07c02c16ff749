/*
 * Builds the screen for story page 21 on the activity that calls it: it picks the slide-in
 * animation from the launching intent, inflates the shared story page layout, then styles, labels
 * and fills in that layout's views in English or Spanish. It also wires the top drawer panel, the
 * thumbnail listeners that jump to other pages, swipe navigation to pages 20 and 22, and a next
 * button that is briefly held off. No state is kept between calls. Each step looks its views up
 * again on the activity, so every step after setLayout depends on the layout already being set.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page21;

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
import com.zalvanex.incarceration.ui.screens.storybook.page20.Page20Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page22.Page22Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Groups the page 21 setup steps as static helpers with no fields. The methods have package-level
 * access, so only code in the page21 package can call them, normally through InitializeUI.
 */
public class UiInitializer {

    /**
     * Runs the setup steps in a fixed order and is the single entry point the page 21 screen
     * needs. Each helper can also be called alone, but every helper after setLayout assumes the
     * story page layout is already the activity's content view.
     */
    static void InitializeUI(Activity activity)
    {
        // Done first because it reads only the intent and touches no views, so it does not depend
        // on the layout.
        setActivityTransitionAnimation(activity);
        // Must come before the font, string, image and listener steps. Before setContentView,
        // findViewById finds none of these ids, and the casts followed by setTypeface, setText or
        // setOnClickListener would fail with a NullPointerException.
        setLayout(activity);
        // Fonts, strings and images each set different properties on the same views, so their
        // relative order does not change the result. Listeners are attached last, once every view
        // has its final look.
        setFonts(activity);
        setStrings(activity);
        setImages(activity);
        setClickListeners(activity);
    }

    /**
     * Chooses the enter and exit animation pair from the boolean "back" extra of the intent that
     * started the activity. getExtras() returns null when the intent carries no extras at all, so
     * the launching code must always put at least one extra. If extras exist but "back" is
     * missing, getBoolean yields false and the forward animation is used.
     */
    static void setActivityTransitionAnimation(Activity activity)
    {
        // Example: with back=false, or no "back" key, the push_left_in/push_left_out pair plays.
        // With back=true, the push_right_in/push_right_out pair plays instead.
        if (!activity.getIntent().getExtras().getBoolean("back")) {
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        else {
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * Every story page uses the same story_page_screen layout. What makes this one page 21 is the
     * page21 background set in setImages and the neighbour classes passed to the swipe detector.
     */
    static void setLayout(Activity activity)
    {
        activity.setContentView(R.layout.story_page_screen);
    }

    /**
     * Loads one Typeface and applies that same instance to the 30 drawer thumbnail labels and to
     * the story text view. The 30 labels are landing, personalization, narration, pages 1 to 26
     * and photo. Adding a new label id to the layout means adding it here as well, or it keeps the
     * layout's default font.
     */
    static void setFonts(Activity activity)
    {
        // The path is relative to the app's assets folder, and FontsHelper turns it into a
        // Typeface. It is loaded once per call and reused for all 31 views, rather than once per
        // view.
        Typeface labelsFont = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");

        ((TextView)activity.findViewById(R.id.page_landing_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page_personalization_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page_narration_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page1_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page2_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page3_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page4_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page5_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page6_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page7_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page8_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page9_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page10_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page11_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page12_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page13_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page14_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page15_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page16_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page17_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page18_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page19_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page20_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page21_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page22_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page23_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page24_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page25_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page26_label)).setTypeface(labelsFont);
        ((TextView)activity.findViewById(R.id.page_photo_label)).setTypeface(labelsFont);

        ((TextView)activity.findViewById(R.id.story_page_text)).setTypeface(labelsFont);
    }

    /**
     * Sets the text of the same 30 drawer labels that setFonts styles. Both branches must list the
     * same ids in the same way. A label added to only one branch would show its layout default
     * text in the other language.
     */
    static void setStrings(Activity activity)
    {
        // Only a value matching LANG_ENGLISH selects English. Any other result from
        // LanguageHelper, including a language with no strings of its own, falls through to the
        // Spanish resources.
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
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
        else {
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
     * Only three thumbnails have per-language artwork: landing, personalization and narration. The
     * rest of the thumbnails are not changed here. The page background is set after the language
     * branch, so both languages get it.
     */
    static void setImages(Activity activity)
    {
        // Uses the same English-or-else-Spanish rule as setStrings. Both read LanguageHelper
        // separately, so thumbnails and labels agree as long as the language does not change
        // between the two calls.
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
            ((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_english);
            ((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_english);
            ((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_english);
        }
        else {
            ((ImageView)activity.findViewById(R.id.page_landing)).setImageResource(R.drawable.landingthumb_spanish);
            ((ImageView)activity.findViewById(R.id.page_personalization)).setImageResource(R.drawable.personalizationthumb_spanish);
            ((ImageView)activity.findViewById(R.id.page_narration)).setImageResource(R.drawable.narrationthumb_spanish);
        }

        // This background is what makes the shared layout show page 21's artwork. The same root
        // view also gets the swipe touch listener in setClickListeners.
        activity.findViewById(R.id.story_page_root).setBackgroundResource(R.drawable.page21);
    }

    /**
     * Attaches every interactive behaviour. The drawer gets close and open listeners, both handed
     * the panelHandle image view. The home button, the page thumbnails, swipe gestures on the page
     * root and the delayed next button are wired after that. topPanel is looked up again for each
     * listener, and each lookup returns the same drawer instance.
     */
    static void setClickListeners(Activity activity)
    {
        ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)).setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
        ((MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel)).setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));

        // Receives the activity so the listener can act on it, for example to start or finish
        // screens.
        activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
        // The third constructor argument is true for every target listed before page 21 (landing,
        // personalization, narration and pages 1 to 20). It is false for every target after it
        // (pages 22 to 26 and photo). Each listener also gets the drawer so it can act on the
        // panel when tapped.
        activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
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
        activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        // No page 21 listener is attached, so this method sets no click behaviour on the thumbnail
        // for the page already on screen.
        activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), true));
        // From here on the flag turns to false, because these targets come after page 21. A new
        // page inserted into the story would need its flag and the flags of its neighbours checked
        // against this split.
        activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));
        activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel), false));

        // SwipeGestureDetector is given the previous page class (Page20Activity) and the next page
        // class (Page22Activity). A swipe moves to one of these neighbours, so renumbering pages
        // means updating both classes here.
        GestureDetector gesture = new GestureDetector(activity, new SwipeGestureDetector(activity, Page20Activity.class, Page22Activity.class));
        // Swipes are detected only on the page root view. A child that consumes its own touches,
        // such as the drawer or a button, does not feed events to this gesture detector.
        activity.findViewById(R.id.story_page_root).setOnTouchListener(new SwipeTouchListener(gesture));

        // Declared final because the anonymous Runnable below captures it. Java only lets
        // anonymous classes read final or effectively final locals.
        final Button next = (Button) activity.findViewById(R.id.next_story_button);
        // The listener is attached before clicks are disabled. setOnClickListener also marks the
        // view clickable, so doing it in the reverse order would re-enable the button at once.
        next.setOnClickListener(new Page21NextButtonClickListener(activity));

        // Starts the button as not clickable so a tap in the first moments after the page appears
        // is ignored. This guards against a tap carried over from the previous page's transition
        // that would skip straight ahead.
        next.setClickable(false);
        Runnable buttonEnabler = new Runnable() {
            @Override
            public void run() {
                // Runs on the thread that owns the Handler's Looper, the main thread here, so
                // changing the view from this callback is allowed.
                next.setClickable(true);
            }
        };
        // The no-argument Handler binds to the Looper of the calling thread. This method therefore
        // has to run on a thread with a Looper, normally the UI thread during activity setup, or
        // the constructor throws.
        Handler buttonEnablerHandler = new Handler();
        // Example: if the screen is built at time t, taps on next are ignored until t plus 200
        // milliseconds, after which the Runnable makes the button clickable. If the activity is
        // destroyed first, the Runnable still runs later and only changes the detached button.
        buttonEnablerHandler.postDelayed(buttonEnabler, 200);
    }
}
