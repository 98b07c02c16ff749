/*
 * Builds the narration screen of the storybook: it inflates the layout, gives every panel label
 * and the narration text one font and a localized string, swaps in the language-specific
 * thumbnails, and wires the drawer, the page thumbnails, swipe handling and the volume and mute
 * buttons. Everything flows through InitializeUI, which calls the other static methods in a fixed
 * order on the same Activity. The steps share no fields; their only shared state is the Activity's
 * view hierarchy, which setLayout creates and every later step queries by id. setStrings and
 * setPanelImages each read the language through LanguageHelper and branch on it on their own.
 */
package com.zalvanex.incarceration.ui.screens.storybook.narration;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.GestureDetector;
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
import com.zalvanex.incarceration.ui.screens.storybook.Page5ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page6ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page7ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page8ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.Page9ClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PageLandingClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePersonalizationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePhotoClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelCloseListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelHomeListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelOpenListener;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeGestureDetector;
import com.zalvanex.incarceration.ui.screens.storybook.SwipeTouchListener;
import com.zalvanex.incarceration.ui.screens.storybook.page1.Page1Activity;
import com.zalvanex.incarceration.ui.screens.storybook.personalization.PersonalizationActivity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * Holds no fields, so nothing survives between calls and every step acts only on the Activity
 * passed in.
 */
public class UiInitializer
{
    /**
     * Runs the setup pipeline: choose the transition, inflate the view hierarchy, apply fonts,
     * texts and thumbnails, then attach listeners. Because listeners come last, any click or swipe
     * that arrives finds views that are already styled and localized.
     */
    static void InitializeUI(Activity activity)
    {
        //must be first
        setActivityTransitionAnimation(activity);

        // setLayout has to run before every later step. Until setContentView is called the
        // Activity has no view hierarchy, so findViewById returns null and the first setTypeface
        // or setText throws a NullPointerException.
        setLayout(activity);
        setFonts(activity);
        setStrings(activity);
        // setStrings and setPanelImages touch disjoint views (TextView labels versus thumbnail
        // ImageViews), so their relative order does not change the result.
        setPanelImages(activity);

        // Listener setup looks up the drawer, its handle, the thumbnails, the root view and the
        // buttons, so it relies on the layout inflated above.
        setClickListeners(activity);
    }

    /**
     * Picks the enter animation from the launching intent's boolean extra "back": false selects
     * the push_left_in/push_left_out pair and true selects push_right_in/push_right_out. Forward
     * launches and returns therefore animate with different pairs.
     */
    static void setActivityTransitionAnimation(Activity activity)
    {
        // Precondition: the intent must carry an extras Bundle. getExtras returns null when no
        // extras were put, and the getBoolean call below would then throw.
        Bundle extras = activity.getIntent().getExtras();

        // getBoolean returns false for a missing key, so a bundle without "back" behaves like
        // back=false. Example: extras {back=true} leads to the else branch and
        // push_right_in/push_right_out, while extras {} leads here and push_left_in/push_left_out.
        if(!extras.getBoolean("back"))
        {
            activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        }
        else
            activity.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }

    /**
     * Inflates narration_screen as the content view. Every id looked up afterwards (labels,
     * thumbnails, topPanel, panelHandle, narration_root, the volume buttons) must exist in that
     * layout; otherwise the lookup yields null and the chained call fails.
     */
    static void setLayout(Activity activity)
    {
        activity.setContentView(R.layout.narration_screen);
    }

    /**
     * Loads the font file once through FontsHelper and applies that single Typeface object to 31
     * TextViews. They are the landing, personalization and narration labels, the page1 to page26
     * labels, the photo label and the narration text.
     */
    static void setFonts(Activity activity)
    {
        //load font for all components
        Typeface font = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");

        // Each lookup is cast to TextView: an id bound to another widget type throws
        // ClassCastException, and an id absent from the layout throws NullPointerException at
        // setTypeface. The list of ids here must stay in step with setStrings, which fills the
        // same views.
        TextView text = (TextView)activity.findViewById(R.id.page_landing_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page_personalization_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page_narration_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page1_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page2_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page3_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page4_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page5_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page6_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page7_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page8_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page9_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page10_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page11_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page12_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page13_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page14_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page15_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page16_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page17_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page18_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page19_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page20_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page21_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page22_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page23_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page24_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page25_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page26_label);
        text.setTypeface(font);
        text = (TextView)activity.findViewById(R.id.page_photo_label);
        text.setTypeface(font);
        // narration_text is the one styled view here that is not a panel label id, yet it gets the
        // same font as the labels.
        text = (TextView)activity.findViewById(R.id.narration_text);
        text.setTypeface(font);

    }

    /**
     * Fills the same 31 TextViews as setFonts with either the English or the Spanish string
     * resources. The language is compared with == against Constants.LANG_ENGLISH, so any other
     * value, not only a Spanish one, takes the Spanish branch. Adding a page means adding a line
     * to both branches here and to setFonts.
     */
    static void setStrings(Activity activity)
    {
        //get language setting
        if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH)
        {
            // English branch: each view gets its resource with the _english suffix. For example,
            // page1_label receives panel_page1_label_text_english and page_landing_label receives
            // panel_landing_page_label_text_english.
            TextView text = (TextView)activity.findViewById(R.id.page_landing_label);
            text.setText(R.string.panel_landing_page_label_text_english);
            text = (TextView)activity.findViewById(R.id.page_personalization_label);
            text.setText(R.string.panel_personalization_page_label_text_english);
            text = (TextView)activity.findViewById(R.id.page_narration_label);
            text.setText(R.string.panel_narration_page_label_text_english);
            text = (TextView)activity.findViewById(R.id.page1_label);
            text.setText(R.string.panel_page1_label_text_english);
            text = (TextView)activity.findViewById(R.id.page2_label);
            text.setText(R.string.panel_page2_label_text_english);
            text = (TextView)activity.findViewById(R.id.page3_label);
            text.setText(R.string.panel_page3_label_text_english);
            text = (TextView)activity.findViewById(R.id.page4_label);
            text.setText(R.string.panel_page4_label_text_english);
            text = (TextView)activity.findViewById(R.id.page5_label);
            text.setText(R.string.panel_page5_label_text_english);
            text = (TextView)activity.findViewById(R.id.page6_label);
            text.setText(R.string.panel_page6_label_text_english);
            text = (TextView)activity.findViewById(R.id.page7_label);
            text.setText(R.string.panel_page7_label_text_english);
            text = (TextView)activity.findViewById(R.id.page8_label);
            text.setText(R.string.panel_page8_label_text_english);
            text = (TextView)activity.findViewById(R.id.page9_label);
            text.setText(R.string.panel_page9_label_text_english);
            text = (TextView)activity.findViewById(R.id.page10_label);
            text.setText(R.string.panel_page10_label_text_english);
            text = (TextView)activity.findViewById(R.id.page11_label);
            text.setText(R.string.panel_page11_label_text_english);
            text = (TextView)activity.findViewById(R.id.page12_label);
            text.setText(R.string.panel_page12_label_text_english);
            text = (TextView)activity.findViewById(R.id.page13_label);
            text.setText(R.string.panel_page13_label_text_english);
            text = (TextView)activity.findViewById(R.id.page14_label);
            text.setText(R.string.panel_page14_label_text_english);
            text = (TextView)activity.findViewById(R.id.page15_label);
            text.setText(R.string.panel_page15_label_text_english);
            text = (TextView)activity.findViewById(R.id.page16_label);
            text.setText(R.string.panel_page16_label_text_english);
            text = (TextView)activity.findViewById(R.id.page17_label);
            text.setText(R.string.panel_page17_label_text_english);
            text = (TextView)activity.findViewById(R.id.page18_label);
            text.setText(R.string.panel_page18_label_text_english);
            text = (TextView)activity.findViewById(R.id.page19_label);
            text.setText(R.string.panel_page19_label_text_english);
            text = (TextView)activity.findViewById(R.id.page20_label);
            text.setText(R.string.panel_page20_label_text_english);
            text = (TextView)activity.findViewById(R.id.page21_label);
            text.setText(R.string.panel_page21_label_text_english);
            text = (TextView)activity.findViewById(R.id.page22_label);
            text.setText(R.string.panel_page22_label_text_english);
            text = (TextView)activity.findViewById(R.id.page23_label);
            text.setText(R.string.panel_page23_label_text_english);
            text = (TextView)activity.findViewById(R.id.page24_label);
            text.setText(R.string.panel_page24_label_text_english);
            text = (TextView)activity.findViewById(R.id.page25_label);
            text.setText(R.string.panel_page25_label_text_english);
            text = (TextView)activity.findViewById(R.id.page26_label);
            text.setText(R.string.panel_page26_label_text_english);
            text = (TextView)activity.findViewById(R.id.page_photo_label);
            text.setText(R.string.panel_photo_page_label_text_english);
            // The narration text is set last, after all panel labels, and uses a resource that is
            // not a panel label string.
            text = (TextView)activity.findViewById(R.id.narration_text);
            text.setText(R.string.narration_text_english);
        }
        else //spanish
        {
            // The Spanish branch mirrors the English one view for view, differing only in the
            // _spanish suffix of each resource. Because of the == check above, it also serves as
            // the fallback for every non-English language value.
            TextView text = (TextView)activity.findViewById(R.id.page_landing_label);
            text.setText(R.string.panel_landing_page_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page_personalization_label);
            text.setText(R.string.panel_personalization_page_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page_narration_label);
            text.setText(R.string.panel_narration_page_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page1_label);
            text.setText(R.string.panel_page1_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page2_label);
            text.setText(R.string.panel_page2_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page3_label);
            text.setText(R.string.panel_page3_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page4_label);
            text.setText(R.string.panel_page4_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page5_label);
            text.setText(R.string.panel_page5_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page6_label);
            text.setText(R.string.panel_page6_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page7_label);
            text.setText(R.string.panel_page7_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page8_label);
            text.setText(R.string.panel_page8_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page9_label);
            text.setText(R.string.panel_page9_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page10_label);
            text.setText(R.string.panel_page10_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page11_label);
            text.setText(R.string.panel_page11_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page12_label);
            text.setText(R.string.panel_page12_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page13_label);
            text.setText(R.string.panel_page13_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page14_label);
            text.setText(R.string.panel_page14_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page15_label);
            text.setText(R.string.panel_page15_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page16_label);
            text.setText(R.string.panel_page16_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page17_label);
            text.setText(R.string.panel_page17_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page18_label);
            text.setText(R.string.panel_page18_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page19_label);
            text.setText(R.string.panel_page19_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page20_label);
            text.setText(R.string.panel_page20_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page21_label);
            text.setText(R.string.panel_page21_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page22_label);
            text.setText(R.string.panel_page22_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page23_label);
            text.setText(R.string.panel_page23_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page24_label);
            text.setText(R.string.panel_page24_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page25_label);
            text.setText(R.string.panel_page25_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page26_label);
            text.setText(R.string.panel_page26_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.page_photo_label);
            text.setText(R.string.panel_photo_page_label_text_spanish);
            text = (TextView)activity.findViewById(R.id.narration_text);
            text.setText(R.string.narration_text_spanish);
        }
    }

    /**
     * Localizes only three thumbnail images: landing, personalization and narration. The page1 to
     * page26 and photo thumbnails are not touched here and keep whatever the narration_screen
     * layout assigns them. The language is read again here rather than taken from setStrings.
     */
    static void setPanelImages(Activity activity)
    {
        if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH)
        {
            // English: each thumbnail gets its _english drawable, for example page_landing shows
            // landingthumb_english.
            ImageView image = (ImageView)activity.findViewById(R.id.page_landing);
            image.setImageResource(R.drawable.landingthumb_english);

            image = (ImageView)activity.findViewById(R.id.page_personalization);
            image.setImageResource(R.drawable.personalizationthumb_english);

            image = (ImageView)activity.findViewById(R.id.page_narration);
            image.setImageResource(R.drawable.narrationthumb_english);

        }
        else
        {
            // Any non-English language value shows the _spanish drawables, matching the fallback
            // used in setStrings.
            ImageView image = (ImageView)activity.findViewById(R.id.page_landing);
            image.setImageResource(R.drawable.landingthumb_spanish);

            image = (ImageView)activity.findViewById(R.id.page_personalization);
            image.setImageResource(R.drawable.personalizationthumb_spanish);

            image = (ImageView)activity.findViewById(R.id.page_narration);
            image.setImageResource(R.drawable.narrationthumb_spanish);

        }
    }

    /**
     * Wires interaction: the topPanel drawer's open and close callbacks, the home button, one
     * click listener per page thumbnail, swipe handling on the root view, and the volume and mute
     * buttons. Each thumbnail listener receives the Activity, the drawer and a flag: the landing
     * and personalization listeners get true, while page1 to page26 and the photo page get false.
     * The narration thumbnail gets no click listener in this method. The repeated
     * findViewById(R.id.topPanel) calls return the same drawer instance as panel.
     */
    static void setClickListeners(Activity activity)
    {
        //handle panel
        MultiDirectionSlidingDrawer panel = (MultiDirectionSlidingDrawer)activity.findViewById(R.id.topPanel);

        // set drawer(panel) listener
        panel.setOnDrawerCloseListener(new PanelCloseListener((ImageView)activity.findViewById(R.id.panelHandle)));
        // The open and the close listener each receive the same panelHandle ImageView, so both
        // drawer state changes act on one shared handle image.
        panel.setOnDrawerOpenListener(new PanelOpenListener((ImageView)activity.findViewById(R.id.panelHandle)));

        // PanelHomeListener receives only the Activity, unlike the thumbnail listeners below,
        // which also receive the drawer.
        activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));


        //set page thumbnail click listeners
        //landing
        activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),true));

        //personalization
        activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),true));

        //page1
        activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page2
        activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page3
        activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page4
        activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page5
        activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page6
        activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page7
        activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page8
        activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page9
        activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page10
        activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page11
        activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page12
        activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page13
        activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page14
        activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page15
        activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page16
        activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page17
        activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page18
        activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page19
        activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page20
        activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page21
        activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page22
        activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page23
        activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page24
        activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page25
        activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page26
        activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));

        //page photo
        activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(activity, (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel),false));


        //present gesture detector for swipe gesture handling
        GestureDetector gestureDetector = new GestureDetector(activity, new SwipeGestureDetector(activity,PersonalizationActivity.class,Page1Activity.class));
        // The GestureDetector built above wraps a SwipeGestureDetector that is given the
        // PersonalizationActivity and Page1Activity classes. SwipeTouchListener forwards touches
        // on narration_root to that detector. Page1Activity is also the screen
        // VolumeButtonClickListener opens when the narration audio finishes.
        // VolumeButtonClickListener needs only the Activity and reads the language at click time,
        // not during this setup.
        activity.findViewById(R.id.narration_root).setOnTouchListener(new SwipeTouchListener(gestureDetector));

        //handle volume button
        activity.findViewById(R.id.volume_selection_volume_button).setOnClickListener(new VolumeButtonClickListener(activity));

        //handle mute button
        activity.findViewById(R.id.volume_selection_mute_button).setOnClickListener(new MuteButtonClickListener(activity));
    }
}
