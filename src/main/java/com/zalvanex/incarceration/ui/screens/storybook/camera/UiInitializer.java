/*
 * Sets up the storybook's sliding drawer panel on an activity whose layout is already in place.
 * One entry point runs four steps in turn: it applies one shared rounded font to thirty page
 * labels, fills those labels with English or Spanish string resources, picks English or Spanish
 * images for three thumbnails, and attaches a click listener to the home button and to each of the
 * thirty page buttons. Every step looks its views up through findViewById on the given activity
 * and keeps no state of its own. Running it again reapplies text and images for the current
 * language and swaps every listener for a new instance.
 */
package com.zalvanex.incarceration.ui.screens.storybook.camera;

import android.app.Activity;
import android.graphics.Typeface;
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
import com.zalvanex.incarceration.ui.screens.storybook.PageNarrationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePersonalizationClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PagePhotoClickListener;
import com.zalvanex.incarceration.ui.screens.storybook.PanelHomeListener;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/**
 * This class is for initializing the storybook UI, including font settings, button click listeners etc.
 */
public class UiInitializer {

    /*
     * Sets up the sliding drawer panel: label fonts, label strings, thumbnail images
     * and the click listeners of the page buttons.
     */
    static void InitializeSlidingDrawerUI(Activity activity) {
        // The four steps touch different properties (typeface, text, image, click handling), so
        // none depends on another's result. The order only matters if one of them throws: a
        // missing view or a wrong cast in an earlier step stops every later step, leaving the
        // panel partly set up.
        setFonts(activity);
        setStrings(activity);
        setImages(activity);
        setClickListeners(activity);
    }

    /**
     * Applies one rounded typeface to the thirty page labels in the panel: the landing,
     * personalization and narration labels, page1_label through page26_label, and
     * page_photo_label. Each label is found and cast to TextView. If the activity's current layout
     * lacks one of these ids, findViewById returns null and the setTypeface call that follows
     * throws a NullPointerException. A view under one of these ids that is not a TextView makes
     * the cast throw a ClassCastException.
     */
    static void setFonts(Activity activity) {
        // The font file is loaded once here and the same Typeface object is shared by all thirty
        // labels, rather than loaded again per label. A new label added to the panel should reuse
        // this variable so that it matches the others.
        Typeface typefaceRounded = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
        TextView textView;
        // One TextView variable is reassigned for every label. Each lookup therefore replaces the
        // previous reference, and nothing from one label carries over to the next.
        textView = (TextView) activity.findViewById(R.id.page_landing_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page_personalization_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page_narration_label);
        textView.setTypeface(typefaceRounded);

        // The numbered labels follow the pattern pageN_label for N from 1 to 26. Adding a page to
        // the layout means adding its label here, in setStrings (in both language branches) and in
        // setClickListeners. Otherwise the new page keeps its layout font, its layout text or has
        // no click handling.
        textView = (TextView) activity.findViewById(R.id.page1_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page2_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page3_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page4_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page5_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page6_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page7_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page8_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page9_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page10_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page11_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page12_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page13_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page14_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page15_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page16_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page17_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page18_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page19_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page20_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page21_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page22_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page23_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page24_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page25_label);
        textView.setTypeface(typefaceRounded);
        textView = (TextView) activity.findViewById(R.id.page26_label);
        textView.setTypeface(typefaceRounded);
        // The photo page label comes last here, and it is also last in setStrings and
        // setClickListeners. The three methods list the same views in the same order, which makes
        // it easier to compare them when editing.
        textView = (TextView) activity.findViewById(R.id.page_photo_label);
        textView.setTypeface(typefaceRounded);
    }

    /**
     * Sets the text of the same thirty labels that setFonts styles, choosing between two sets of
     * string resources by the language LanguageHelper reports for the activity. Only the English
     * value is tested; any other value, not just Spanish, takes the Spanish branch. Because the
     * text is set by resource id, each label shows whatever that resource holds in the app's
     * resources.
     */
    static void setStrings(Activity activity) {
        // The language is read here at the time of the call, and read again by setImages. Text and
        // thumbnails are chosen from separate reads rather than from one shared value.
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {

            // The English branch walks through all thirty labels in the same order as setFonts.
            // Each label gets the resource whose name pairs its page with the suffix _english. For
            // example, page12_label receives panel_page12_label_text_english.
            TextView textView;
            textView = (TextView) activity.findViewById(R.id.page_landing_label);
            textView.setText(R.string.panel_landing_page_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page_personalization_label);
            textView.setText(R.string.panel_personalization_page_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page_narration_label);
            textView.setText(R.string.panel_narration_page_label_text_english);
            // Each numbered label N is set from the resource panel_pageN_label_text_english. A
            // mismatch between a label id and its resource number would show one page's label
            // under another page's thumbnail, and the compiler would not catch it.
            textView = (TextView) activity.findViewById(R.id.page1_label);
            textView.setText(R.string.panel_page1_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page2_label);
            textView.setText(R.string.panel_page2_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page3_label);
            textView.setText(R.string.panel_page3_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page4_label);
            textView.setText(R.string.panel_page4_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page5_label);
            textView.setText(R.string.panel_page5_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page6_label);
            textView.setText(R.string.panel_page6_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page7_label);
            textView.setText(R.string.panel_page7_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page8_label);
            textView.setText(R.string.panel_page8_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page9_label);
            textView.setText(R.string.panel_page9_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page10_label);
            textView.setText(R.string.panel_page10_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page11_label);
            textView.setText(R.string.panel_page11_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page12_label);
            textView.setText(R.string.panel_page12_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page13_label);
            textView.setText(R.string.panel_page13_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page14_label);
            textView.setText(R.string.panel_page14_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page15_label);
            textView.setText(R.string.panel_page15_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page16_label);
            textView.setText(R.string.panel_page16_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page17_label);
            textView.setText(R.string.panel_page17_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page18_label);
            textView.setText(R.string.panel_page18_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page19_label);
            textView.setText(R.string.panel_page19_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page20_label);
            textView.setText(R.string.panel_page20_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page21_label);
            textView.setText(R.string.panel_page21_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page22_label);
            textView.setText(R.string.panel_page22_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page23_label);
            textView.setText(R.string.panel_page23_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page24_label);
            textView.setText(R.string.panel_page24_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page25_label);
            textView.setText(R.string.panel_page25_label_text_english);
            textView = (TextView) activity.findViewById(R.id.page26_label);
            textView.setText(R.string.panel_page26_label_text_english);
            // The photo label closes the English branch. After this line, all thirty labels that
            // setFonts styled also carry English text.
            textView = (TextView) activity.findViewById(R.id.page_photo_label);
            textView.setText(R.string.panel_photo_page_label_text_english);

        } else { //spanish
            // The Spanish branch mirrors the English one line for line, with the _spanish
            // resources. It must list the same thirty labels, or switching language leaves some
            // labels showing whatever text they had before.
            TextView textView;
            textView = (TextView) activity.findViewById(R.id.page_landing_label);
            textView.setText(R.string.panel_landing_page_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page_personalization_label);
            textView.setText(R.string.panel_personalization_page_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page_narration_label);
            textView.setText(R.string.panel_narration_page_label_text_spanish);
            // As in the English branch, each numbered label N takes
            // panel_pageN_label_text_spanish. For example, page3_label gets
            // panel_page3_label_text_spanish.
            textView = (TextView) activity.findViewById(R.id.page1_label);
            textView.setText(R.string.panel_page1_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page2_label);
            textView.setText(R.string.panel_page2_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page3_label);
            textView.setText(R.string.panel_page3_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page4_label);
            textView.setText(R.string.panel_page4_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page5_label);
            textView.setText(R.string.panel_page5_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page6_label);
            textView.setText(R.string.panel_page6_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page7_label);
            textView.setText(R.string.panel_page7_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page8_label);
            textView.setText(R.string.panel_page8_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page9_label);
            textView.setText(R.string.panel_page9_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page10_label);
            textView.setText(R.string.panel_page10_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page11_label);
            textView.setText(R.string.panel_page11_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page12_label);
            textView.setText(R.string.panel_page12_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page13_label);
            textView.setText(R.string.panel_page13_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page14_label);
            textView.setText(R.string.panel_page14_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page15_label);
            textView.setText(R.string.panel_page15_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page16_label);
            textView.setText(R.string.panel_page16_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page17_label);
            textView.setText(R.string.panel_page17_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page18_label);
            textView.setText(R.string.panel_page18_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page19_label);
            textView.setText(R.string.panel_page19_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page20_label);
            textView.setText(R.string.panel_page20_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page21_label);
            textView.setText(R.string.panel_page21_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page22_label);
            textView.setText(R.string.panel_page22_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page23_label);
            textView.setText(R.string.panel_page23_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page24_label);
            textView.setText(R.string.panel_page24_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page25_label);
            textView.setText(R.string.panel_page25_label_text_spanish);
            textView = (TextView) activity.findViewById(R.id.page26_label);
            textView.setText(R.string.panel_page26_label_text_spanish);
            // The photo label closes the Spanish branch, keeping both branches the same length and
            // in the same order.
            textView = (TextView) activity.findViewById(R.id.page_photo_label);
            textView.setText(R.string.panel_photo_page_label_text_spanish);
        }
    }

    /**
     * Swaps the drawable of the three image buttons that have language-specific artwork: landing,
     * personalization and narration. The numbered page buttons and the photo button are not
     * touched here, so they keep whatever image the layout gives them in either language.
     */
    static void setImages(Activity activity) {
        // This repeats the same language test as setStrings, so any value other than the English
        // constant selects the Spanish images. That keeps the thumbnails consistent with the
        // labels as long as the language does not change between the two calls.
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {

            // The image views looked up here (page_landing, page_personalization, page_narration)
            // are the same views that setClickListeners attaches listeners to. Changing their
            // image does not affect their click handling.
            ImageView imageView;
            imageView = (ImageView) activity.findViewById(R.id.page_landing);
            imageView.setImageResource(R.drawable.landingthumb_english);
            imageView = (ImageView) activity.findViewById(R.id.page_personalization);
            imageView.setImageResource(R.drawable.personalizationthumb_english);
            imageView = (ImageView) activity.findViewById(R.id.page_narration);
            imageView.setImageResource(R.drawable.narrationthumb_english);

        } else { //spanish
            // The Spanish thumbnails use the same three view ids with the _spanish drawables. A
            // thumbnail missing from either branch would keep its previous image after a language
            // switch.
            ImageView imageView;
            imageView = (ImageView) activity.findViewById(R.id.page_landing);
            imageView.setImageResource(R.drawable.landingthumb_spanish);
            imageView = (ImageView) activity.findViewById(R.id.page_personalization);
            imageView.setImageResource(R.drawable.personalizationthumb_spanish);
            imageView = (ImageView) activity.findViewById(R.id.page_narration);
            imageView.setImageResource(R.drawable.narrationthumb_spanish);
        }
    }

    /**
     * Gives the home button and every page button its own listener. That is thirty-one listeners
     * in all: one PanelHomeListener plus one listener class per page entry. Because
     * setOnClickListener replaces any earlier listener on a view, calling this method again leaves
     * exactly one listener per button rather than stacking them.
     */
    static void setClickListeners(Activity activity) {
        // The home button's listener is built from the activity alone. Unlike every page listener
        // below, it is not given the drawer view or the boolean flag.
        activity.findViewById(R.id.panel_home_button).setOnClickListener(new PanelHomeListener(activity));
        // Each page listener gets three arguments: the activity, the view registered as topPanel
        // cast to MultiDirectionSlidingDrawer, and the constant true. The drawer is looked up
        // again for every listener, so each one holds the view findViewById returns for that id.
        // If topPanel is not a MultiDirectionSlidingDrawer, the cast throws before the listener is
        // attached.
        activity.findViewById(R.id.page_landing).setOnClickListener(new PageLandingClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page_personalization).setOnClickListener(new PagePersonalizationClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page_narration).setOnClickListener(new PageNarrationClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        // The numbered page buttons page1 to page26 each get the listener class with the same
        // number. For example, page7 is wired to Page7ClickListener. A button wired to the wrong
        // class would open the wrong page from the panel without any error.
        activity.findViewById(R.id.page1).setOnClickListener(new Page1ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page2).setOnClickListener(new Page2ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page3).setOnClickListener(new Page3ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page4).setOnClickListener(new Page4ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page5).setOnClickListener(new Page5ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page6).setOnClickListener(new Page6ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page7).setOnClickListener(new Page7ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page8).setOnClickListener(new Page8ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page9).setOnClickListener(new Page9ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page10).setOnClickListener(new Page10ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page11).setOnClickListener(new Page11ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page12).setOnClickListener(new Page12ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page13).setOnClickListener(new Page13ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page14).setOnClickListener(new Page14ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page15).setOnClickListener(new Page15ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page16).setOnClickListener(new Page16ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page17).setOnClickListener(new Page17ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page18).setOnClickListener(new Page18ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page19).setOnClickListener(new Page19ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page20).setOnClickListener(new Page20ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page21).setOnClickListener(new Page21ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page22).setOnClickListener(new Page22ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page23).setOnClickListener(new Page23ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page24).setOnClickListener(new Page24ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page25).setOnClickListener(new Page25ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        activity.findViewById(R.id.page26).setOnClickListener(new Page26ClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
        // The photo page button is wired last with PagePhotoClickListener, using the same drawer
        // lookup and the same true flag as the other page entries.
        activity.findViewById(R.id.page_photo).setOnClickListener(new PagePhotoClickListener(
                activity,
                (MultiDirectionSlidingDrawer) activity.findViewById(R.id.topPanel), true)
        );
    }
}
