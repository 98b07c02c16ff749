/*
 * Builds the storybook screen for page 5 on a caller-supplied Activity: it picks the slide
 * animation from the launching intent, inflates the shared story page layout and then fills that
 * layout in. One rounded bold font goes on every panel label and on the body text, label strings
 * and three thumbnails are picked by the stored language, and the background is set to the page 5
 * image. Last, it wires the sliding top panel, one click listener per page thumbnail, swipe
 * navigation to the neighbouring pages and a next button that ignores taps for its first 200 ms.
 * The steps share no state beyond the Activity's view tree, so the layout has to be set before any
 * step that looks up views.
 */
package com.zalvanex.incarceration.ui.screens.storybook.page5;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.zalvanex.incarceration.ui.screens.storybook.Page3ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page4ClickListener;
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
import com.zalvanex.incarceration.ui.screens.storybook.page4.Page4Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page6.Page6Activity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds only static, package-private helpers, so it is never instantiated and only code in the
 * page5 package can call it; every method works on the Activity it is given and keeps nothing
 * between calls.
 */
public class UiInitializer
{

    /**
     * Runs the setup steps in a fixed order; all steps after setLayout call findViewById, which
     * finds nothing until the content view exists, so moving setLayout later would make those
     * lookups return null and the casts or calls on them fail.
     */
    static void InitializeUI(Activity activity)
    {
        // Called before the layout is inflated; it only reads the intent and chooses the animation
        // pair used for this screen's entry transition.
        setActivityTransitionAnimation(activity);
        setLayout(activity);
        setFonts(activity);
        setStrings(activity);
        setImages(activity);
        // Listener wiring comes last, so every view it touches already has its font, text and
        // images.
        setClickListeners(activity);
    }

    /**
     * Chooses between two slide animations from the boolean "back" extra of the intent that
     * started the Activity.
     */
    static void setActivityTransitionAnimation(Activity activity)
    {
        // Expects the launching intent to carry extras; getExtras returns null when none were put
        // on the intent, and the next line would then fail.
        Bundle bundle = activity.getIntent().getExtras();
        // Bundle.getBoolean returns false when the key is absent, so an intent with extras but no
        // "back" entry gets the forward (push_left) animation.
        boolean back = bundle.getBoolean("back");

        // false selects the push_left pair and true selects the push_right pair;
        // overridePendingTransition sets the animation for the transition that is in progress,
        // which is why this runs during setup rather than later.
        if(back == false)
        {
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        else
        {
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * Every storybook page that uses story_page_screen gets the same view tree, so the ids looked
     * up in the methods below must exist in that one layout.
     */
    static void setLayout(Activity activity)
    {
        activity.setContentView(R.layout.story_page_screen);
    }

    /**
     * Loads one Typeface from the app's assets and applies it to the three special page labels,
     * the 26 numbered page labels, the photo page label and the story body text.
     */
    static void setFonts(Activity activity)
    {
        // The path is relative to the assets folder; FontsHelper.inflateFont turns it into the
        // Typeface that all views below share.
        String s = "fonts/vagroundedstdbold.ttf";

        Typeface tf = FontsHelper.inflateFont(activity, s);

        // Each label is looked up and cast to TextView; an id missing from story_page_screen would
        // give null here and the setTypeface call would throw, so this list has to match the
        // layout.
        TextView label = (TextView) activity.findViewById(R.id.page_landing_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page_personalization_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page_narration_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page1_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page2_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page3_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page4_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page5_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page6_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page7_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page8_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page9_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page10_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page11_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page12_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page13_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page14_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page15_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page16_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page17_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page18_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page19_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page20_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page21_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page22_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page23_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page24_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page25_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page26_label);
        label.setTypeface(tf);

        label = (TextView) activity.findViewById(R.id.page_photo_label);
        label.setTypeface(tf);

        // The body text view shares the same font as the panel labels, so changing the font path
        // above changes both the panel and the page text.
        TextView body = (TextView) activity.findViewById(R.id.story_page_text);
        body.setTypeface(tf);
    }

    /**
     * Sets the text of every panel label from string resources, choosing an English or a Spanish
     * set from the language stored by LanguageHelper.
     */
    static void setStrings(Activity activity)
    {
        // The language is read again here rather than passed in; setImages reads it the same way,
        // so both stay consistent as long as the stored value does not change between the two
        // calls.
        int lang = LanguageHelper.getLanguage(activity);

        // Only an exact match with Constants.LANG_ENGLISH picks English; any other value,
        // including an unknown one, falls through to the Spanish strings.
        if(lang == Constants.LANG_ENGLISH)
        {
            TextView label = (TextView) activity.findViewById(R.id.page_landing_label);
            label.setText(R.string.panel_landing_page_label_text_english);

            label = (TextView) activity.findViewById(R.id.page_personalization_label);
            label.setText(R.string.panel_personalization_page_label_text_english);

            label = (TextView) activity.findViewById(R.id.page_narration_label);
            label.setText(R.string.panel_narration_page_label_text_english);

            label = (TextView) activity.findViewById(R.id.page1_label);
            label.setText(R.string.panel_page1_label_text_english);

            label = (TextView) activity.findViewById(R.id.page2_label);
            label.setText(R.string.panel_page2_label_text_english);

            label = (TextView) activity.findViewById(R.id.page3_label);
            label.setText(R.string.panel_page3_label_text_english);

            label = (TextView) activity.findViewById(R.id.page4_label);
            label.setText(R.string.panel_page4_label_text_english);

            label = (TextView) activity.findViewById(R.id.page5_label);
            label.setText(R.string.panel_page5_label_text_english);

            label = (TextView) activity.findViewById(R.id.page6_label);
            label.setText(R.string.panel_page6_label_text_english);

            label = (TextView) activity.findViewById(R.id.page7_label);
            label.setText(R.string.panel_page7_label_text_english);

            label = (TextView) activity.findViewById(R.id.page8_label);
            label.setText(R.string.panel_page8_label_text_english);

            label = (TextView) activity.findViewById(R.id.page9_label);
            label.setText(R.string.panel_page9_label_text_english);

            label = (TextView) activity.findViewById(R.id.page10_label);
            label.setText(R.string.panel_page10_label_text_english);

            label = (TextView) activity.findViewById(R.id.page11_label);
            label.setText(R.string.panel_page11_label_text_english);

            label = (TextView) activity.findViewById(R.id.page12_label);
            label.setText(R.string.panel_page12_label_text_english);

            label = (TextView) activity.findViewById(R.id.page13_label);
            label.setText(R.string.panel_page13_label_text_english);

            label = (TextView) activity.findViewById(R.id.page14_label);
            label.setText(R.string.panel_page14_label_text_english);

            label = (TextView) activity.findViewById(R.id.page15_label);
            label.setText(R.string.panel_page15_label_text_english);

            label = (TextView) activity.findViewById(R.id.page16_label);
            label.setText(R.string.panel_page16_label_text_english);

            label = (TextView) activity.findViewById(R.id.page17_label);
            label.setText(R.string.panel_page17_label_text_english);

            label = (TextView) activity.findViewById(R.id.page18_label);
            label.setText(R.string.panel_page18_label_text_english);

            label = (TextView) activity.findViewById(R.id.page19_label);
            label.setText(R.string.panel_page19_label_text_english);

            label = (TextView) activity.findViewById(R.id.page20_label);
            label.setText(R.string.panel_page20_label_text_english);

            label = (TextView) activity.findViewById(R.id.page21_label);
            label.setText(R.string.panel_page21_label_text_english);

            label = (TextView) activity.findViewById(R.id.page22_label);
            label.setText(R.string.panel_page22_label_text_english);

            label = (TextView) activity.findViewById(R.id.page23_label);
            label.setText(R.string.panel_page23_label_text_english);

            label = (TextView) activity.findViewById(R.id.page24_label);
            label.setText(R.string.panel_page24_label_text_english);

            label = (TextView) activity.findViewById(R.id.page25_label);
            label.setText(R.string.panel_page25_label_text_english);

            label = (TextView) activity.findViewById(R.id.page26_label);
            label.setText(R.string.panel_page26_label_text_english);

            label = (TextView) activity.findViewById(R.id.page_photo_label);
            label.setText(R.string.panel_photo_page_label_text_english);
        }
        else
        {
            // Mirrors the English branch label for label, so adding a page means adding an entry
            // in both branches and in setFonts.
            TextView label = (TextView) activity.findViewById(R.id.page_landing_label);
            label.setText(R.string.panel_landing_page_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page_personalization_label);
            label.setText(R.string.panel_personalization_page_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page_narration_label);
            label.setText(R.string.panel_narration_page_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page1_label);
            label.setText(R.string.panel_page1_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page2_label);
            label.setText(R.string.panel_page2_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page3_label);
            label.setText(R.string.panel_page3_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page4_label);
            label.setText(R.string.panel_page4_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page5_label);
            label.setText(R.string.panel_page5_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page6_label);
            label.setText(R.string.panel_page6_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page7_label);
            label.setText(R.string.panel_page7_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page8_label);
            label.setText(R.string.panel_page8_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page9_label);
            label.setText(R.string.panel_page9_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page10_label);
            label.setText(R.string.panel_page10_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page11_label);
            label.setText(R.string.panel_page11_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page12_label);
            label.setText(R.string.panel_page12_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page13_label);
            label.setText(R.string.panel_page13_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page14_label);
            label.setText(R.string.panel_page14_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page15_label);
            label.setText(R.string.panel_page15_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page16_label);
            label.setText(R.string.panel_page16_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page17_label);
            label.setText(R.string.panel_page17_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page18_label);
            label.setText(R.string.panel_page18_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page19_label);
            label.setText(R.string.panel_page19_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page20_label);
            label.setText(R.string.panel_page20_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page21_label);
            label.setText(R.string.panel_page21_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page22_label);
            label.setText(R.string.panel_page22_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page23_label);
            label.setText(R.string.panel_page23_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page24_label);
            label.setText(R.string.panel_page24_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page25_label);
            label.setText(R.string.panel_page25_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page26_label);
            label.setText(R.string.panel_page26_label_text_spanish);

            label = (TextView) activity.findViewById(R.id.page_photo_label);
            label.setText(R.string.panel_photo_page_label_text_spanish);
        }
    }

    /**
     * Sets the three language-specific thumbnails on the panel and then the page 5 background
     * image, which does not depend on language.
     */
    static void setImages(Activity activity)
    {
        // Same rule as setStrings: English only on an exact match with LANG_ENGLISH, Spanish for
        // every other value.
        int lang = LanguageHelper.getLanguage(activity);

        // Only the landing, personalization and narration thumbnails change with language; the
        // numbered page thumbnails keep whatever images the layout gives them.
        if(lang == Constants.LANG_ENGLISH)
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

        // The root view is the shared story page container; its background is what makes this
        // screen show page 5 rather than another page that uses the same layout.
        View root = activity.findViewById(R.id.story_page_root);
        // Runs in both language cases because it sits after the if/else.
        root.setBackgroundResource(R.drawable.page5);
    }

    /**
     * Attaches listeners to the top sliding panel, its home button, each page thumbnail, the root
     * view for swipes and the next button.
     */
    static void setClickListeners(Activity activity)
    {
        //Set click listeners
        MultiDirectionSlidingDrawer topPanel = (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel);
        // Both the close and open listeners get the same handle ImageView, so the handle's look is
        // updated from one view whichever way the drawer moves.
        topPanel.setOnDrawerCloseListener(new PanelCloseListener((ImageView) activity.findViewById(R.id.panelHandle)));
        // Set right after the close listener; these two are the only drawer callbacks wired in
        // this file.
        topPanel.setOnDrawerOpenListener(new PanelOpenListener((ImageView) activity.findViewById(R.id.panelHandle)));

        // The home button listener receives the Activity, so it can act on this screen directly.
        activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));

        // Each page listener gets the Activity, the same drawer instance as topPanel and a
        // boolean; the boolean is true for the landing, personalization, narration and pages 1 to
        // 4, which precede page 5, and false for pages 6 to 26 and the photo page, which follow
        // it.
        activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),true));
        activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),true));
        activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),true));
        activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),true));
        activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),true));
        activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),true));
        // Page 4 is the last entry given true; the page 5 thumbnail gets no listener at all, so
        // tapping the current page's own entry does nothing.
        activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),true));

        // From page 6 on the flag switches to false; keep this split in step with the page order
        // if pages are reordered or added.
        activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));
        // The photo page is the final panel entry and is treated like the pages after page 5, with
        // false.
        activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        // Swipe handling goes on the root container, so touches anywhere on the page that child
        // views do not consume reach the gesture detector.
        View root = activity.findViewById(R.id.story_page_root);
        // The swipe detector is given the classes of the neighbouring pages, Page4Activity and
        // Page6Activity, which are the targets for swiping away from page 5.
        GestureDetector gestureDetector = new GestureDetector(activity, new SwipeGestureDetector(activity, Page4Activity.class, Page6Activity.class));
        // Forwards the root's touch events to the GestureDetector, which then calls back into
        // SwipeGestureDetector when it recognises a gesture.
        SwipeTouchListener swipeTouchListener = new SwipeTouchListener(gestureDetector);
        // Replaces any touch listener the root already had; only one OnTouchListener can be set on
        // a view.
        root.setOnTouchListener(swipeTouchListener);

        // Declared final so the anonymous Runnable below can capture it.
        final Button nextButton = (Button) activity.findViewById(R.id.next_story_button);
        // The click listener is the page 5 specific one from this package, and it is attached
        // before the button is disabled so the listener is in place when clicks are enabled again.
        nextButton.setOnClickListener(new Page5NextButtonClickListener(activity));
        // With setClickable(false) the button does not handle taps, so a tap that arrives right as
        // the page appears is not treated as a press of next.
        nextButton.setClickable(false);

        // The runnable only flips clickability back on; it holds the button, so the button stays
        // referenced until the delayed post has run.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // After this the listener set above receives clicks normally; the 200 ms delay is
                // measured from the postDelayed call, not from when the page becomes visible.
                nextButton.setClickable(true);
            }
        };

        //Make the next button clickable again after a short delay
        new Handler().postDelayed(runnable, 200);
    }
}
