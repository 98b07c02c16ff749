/*
 * Builds the More screen on an activity: it sets the enter transition and content view, measures
 * the two expandable lists once and then hides them, and fills every label in English or Spanish.
 * It also applies two bundled fonts, wires each row to its click listener and registers a language
 * preference listener. InitializeUI runs these steps in an order the code depends on. Setting the
 * layout must come before any findViewById. The switch state must be set before its change
 * listener is attached. The Free Advice row's title and click target are both chosen from the
 * language read during the same pass.
 */
package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.widgets.customswitch.Switch;

public class UiInitializer {
	
	/**
	 * Static, so it outlives the activity it was built for. Each call to setLanguageChangeListener
	 * replaces it with a listener bound to the newest activity.
	 */
	static LanguagePreferenceListener languagePreferenceListener;
	
	/**
	 * Call once per activity creation. setLayout must stay ahead of every later step, since they
	 * all look views up in more_screen; findViewById returns null before that and the casts or
	 * calls would fail. setStrings must also precede setClickListeners, as explained there.
	 */
	static void InitializeUI(Activity activity) {
		//view transition
		setActivityTransitionAnimation(activity);
		
		//layout
		setLayout(activity);

		//set heights for expand animations
		getHeights(activity);

		//strings
		setStrings(activity);
		
		//fonts
		setFonts(activity);
		
		//on click listeners
		setClickListeners(activity);
		
		//language change listener
		setLanguageChangeListener(activity);
	}

	static void setActivityTransitionAnimation(Activity activity) {
		// The first argument is the enter animation for this screen and the second the exit
		// animation for the screen being left.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	static void setLayout(Activity activity) {
		// Inflates more_screen; every view id used elsewhere in this class and in the row click
		// listeners comes from this layout.
		activity.setContentView(R.layout.more_screen);
	}
	
	
	/**
	 * Captures each list's real height from the first layout pass and then hides the list. This
	 * only works if the list is not GONE during that pass, because a GONE view is laid out with a
	 * height of 0.
	 */
	static void getHeights(Activity activity) {
		//reach out
		final View reachoutlist = activity.findViewById(R.id.more_reach_out_list);
		// The listener is added before the first layout pass has run, so the callback sees the
		// list at its laid-out size.
		reachoutlist.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            	// Runs before hiding the list, so the measured height is written into its layout
            	// params while getHeight still reports it.
            	setViewParams(reachoutlist);
                // Removed on the first callback, so later layout passes, including those during
                // expand and collapse animations, do not re-measure the list or force it back to
                // GONE.
                reachoutlist.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	            // Hiding must come after measuring; the list stays hidden until
	            // ReachOutRowClickListener starts an ExpandAnimation on it.
	            reachoutlist.setVisibility(View.GONE);
            }
        });		
		
		
		//apps
		final View appslist = activity.findViewById(R.id.more_free_apps_list);
		// Same one-shot measure-then-hide sequence for the free apps list, which
		// ReachOutRowClickListener.closeFreeAppsRow collapses when it is visible.
		appslist.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            	setViewParams(appslist);
                appslist.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            	appslist.setVisibility(View.GONE);
            }
        });
	}

    /**
     * Fixes the params height to the measured height and sets a bottom margin of the same size
     * negated, so the view's net vertical space in its LinearLayout is zero. For a list measured
     * at 240 pixels, height becomes 240 and bottomMargin -240. The params object is changed in
     * place, so the values apply on the next layout. The cast requires the view's parent to be a
     * LinearLayout.
     */
    static void setViewParams(View v) {
    	LinearLayout.LayoutParams lvParams = (LinearLayout.LayoutParams)v.getLayoutParams();
        lvParams.height = v.getHeight();
        lvParams.bottomMargin = -v.getHeight();
    }
    
    /**
     * English unchecks the language switch and uses the English resources; any other language
     * value checks it and uses the Spanish ones. This runs before setClickListeners attaches
     * LanguageButtonListener, so the setChecked calls here do not reach that listener. In Spanish
     * the Free Advice description slot shows the interpreters description.
     */
    static void setStrings(Activity activity) {
        //0 is english
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
        	((Switch)activity.findViewById(R.id.more_switch)).setChecked(false);
        	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header1)).setText(R.string.more_where_to_reach_out_header1_english);
        	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header2)).setText(R.string.more_where_to_reach_out_header2_english);
        	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header3)).setText(R.string.more_where_to_reach_out_header3_english);
        	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header4)).setText(R.string.more_where_to_reach_out_header4_english);
        	
        	((TextView) activity.findViewById(R.id.more_kids_health_description)).setText(R.string.kids_health_text_description_english);
        	((TextView) activity.findViewById(R.id.more_apa_description)).setText(R.string.apa_text_description_english);
        	((TextView) activity.findViewById(R.id.more_psychology_today_description)).setText(R.string.psychology_today_text_description_english);
        	((TextView) activity.findViewById(R.id.more_my_money_description)).setText(R.string.my_money_text_description_english);
        	((TextView) activity.findViewById(R.id.more_free_advice_description)).setText(R.string.free_advice_text_description_english);
        	((TextView) activity.findViewById(R.id.more_find_law_description)).setText(R.string.find_law_text_description_english);
        	((TextView) activity.findViewById(R.id.more_law_help_description)).setText(R.string.law_help_text_description_english);
        	((TextView) activity.findViewById(R.id.more_lsc_description)).setText(R.string.lsc_text_description_english);
        	
        	((TextView) activity.findViewById(R.id.more_navbar_title)).setText(R.string.more_navbar_title_text_english);
        	((TextView) activity.findViewById(R.id.more_reach_out_row_text)).setText(R.string.reach_out_text_english);
        	((TextView) activity.findViewById(R.id.more_free_apps_row_text)).setText(R.string.free_apps_text_english);
        	((TextView) activity.findViewById(R.id.more_sesame_activites_row_text)).setText(R.string.sesame_activities_text_english);
        	
        	((TextView) activity.findViewById(R.id.more_free_apps_divorce_row_text)).setText(R.string.divorce_app_text_english);
        	((TextView) activity.findViewById(R.id.more_free_apps_feel_electric_row_text)).setText(R.string.feel_electric_app_text_english);
        	((TextView) activity.findViewById(R.id.more_free_apps_military_row_text)).setText(R.string.military_app_text_english);
        	((TextView) activity.findViewById(R.id.more_free_apps_breath_think_do_row_text)).setText(R.string.breath_think_do_with_sesame_description_english);
        	((TextView) activity.findViewById(R.id.lets_get_ready_row_text)).setText(R.string.lets_get_ready_description_english);
        	((TextView) activity.findViewById(R.id.the_big_moving_adventure_row_text)).setText(R.string.the_big_moving_adventure_description_english);

        } else { 
        	//spanish
        	((Switch)activity.findViewById(R.id.more_switch)).setChecked(true);
        	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header1)).setText(R.string.more_where_to_reach_out_header1_spanish);
        	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header2)).setText(R.string.more_where_to_reach_out_header2_spanish);
        	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header3)).setText(R.string.more_where_to_reach_out_header3_spanish);
        	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header4)).setText(R.string.more_where_to_reach_out_header4_spanish);
        	
        	((TextView) activity.findViewById(R.id.more_kids_health_description)).setText(R.string.kids_health_text_description_spanish);
        	((TextView) activity.findViewById(R.id.more_apa_description)).setText(R.string.apa_text_description_spanish);
        	((TextView) activity.findViewById(R.id.more_psychology_today_description)).setText(R.string.psychology_today_text_description_spanish);
        	((TextView) activity.findViewById(R.id.more_my_money_description)).setText(R.string.my_money_text_description_spanish);
        	((TextView) activity.findViewById(R.id.more_free_advice_description)).setText(R.string.law_help_interpreters_text_description_spanish);
        	((TextView) activity.findViewById(R.id.more_find_law_description)).setText(R.string.find_law_text_description_spanish);
        	((TextView) activity.findViewById(R.id.more_law_help_description)).setText(R.string.law_help_text_description_spanish);
        	((TextView) activity.findViewById(R.id.more_lsc_description)).setText(R.string.lsc_text_description_spanish);

        	((TextView) activity.findViewById(R.id.more_navbar_title)).setText(R.string.more_navbar_title_text_spanish);
        	((TextView) activity.findViewById(R.id.more_reach_out_row_text)).setText(R.string.reach_out_text_spanish);
        	((TextView) activity.findViewById(R.id.more_free_apps_row_text)).setText(R.string.free_apps_text_spanish);
        	((TextView) activity.findViewById(R.id.more_sesame_activites_row_text)).setText(R.string.sesame_activities_text_spanish);
        	
        	((TextView) activity.findViewById(R.id.more_free_apps_divorce_row_text)).setText(R.string.divorce_app_text_spanish);
        	((TextView) activity.findViewById(R.id.more_free_apps_feel_electric_row_text)).setText(R.string.feel_electric_app_text_spanish);
        	((TextView) activity.findViewById(R.id.more_free_apps_military_row_text)).setText(R.string.military_app_text_spanish);
        	((TextView) activity.findViewById(R.id.more_free_apps_breath_think_do_row_text)).setText(R.string.breath_think_do_with_sesame_description_spanish);
        	((TextView) activity.findViewById(R.id.lets_get_ready_row_text)).setText(R.string.lets_get_ready_description_spanish);
        	((TextView) activity.findViewById(R.id.the_big_moving_adventure_row_text)).setText(R.string.the_big_moving_adventure_description_spanish);
        }
 
        //these are the same so not in previous if/else
        ((TextView) activity.findViewById(R.id.more_kids_health)).setText(R.string.kids_health_text);
    	((TextView) activity.findViewById(R.id.more_apa)).setText(R.string.apa_text);
    	((TextView) activity.findViewById(R.id.more_psychology_today)).setText(R.string.psychology_today);
    	((TextView) activity.findViewById(R.id.more_my_money)).setText(R.string.my_money_text);
    	((TextView) activity.findViewById(R.id.more_law_help)).setText(R.string.law_help_text);
    	((TextView) activity.findViewById(R.id.more_find_law)).setText(R.string.find_law_text);
    	((TextView) activity.findViewById(R.id.more_lsc)).setText(R.string.lsc_text);
    	// The Free Advice row is the only resource title that differs by language; in Spanish it
    	// names the interpreters service. Keep this branch in step with the listener choice in
    	// setClickListeners, so that the title and the tap target match.
    	if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
        	((TextView) activity.findViewById(R.id.more_free_advice)).setText(R.string.free_advice_text);
    	} else {
        	((TextView) activity.findViewById(R.id.more_free_advice)).setText(R.string.law_help_interpreters_text);
    	}
	}
	
	/**
	 * Loads two font files from assets through FontsHelper. The first goes on the switch, the
	 * navigation title, the three section rows, the resource titles and the four headers. After
	 * font is reassigned, every later setTypeface uses the second face: the app rows and the
	 * resource descriptions. A view added to the first group must therefore go above the
	 * reassignment.
	 */
	static void setFonts(Activity activity) {
		//vag font
        Typeface font = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
        ((Switch)activity.findViewById(R.id.more_switch)).setSwitchTypeface(font);
        ((TextView) activity.findViewById(R.id.more_navbar_title)).setTypeface(font);
        
        ((TextView) activity.findViewById(R.id.more_reach_out_row_text)).setTypeface(font);
        ((TextView) activity.findViewById(R.id.more_free_apps_row_text)).setTypeface(font);
        ((TextView) activity.findViewById(R.id.more_sesame_activites_row_text)).setTypeface(font);

        ((TextView) activity.findViewById(R.id.more_kids_health)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_apa)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_psychology_today)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_my_money)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_free_advice)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_law_help)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_find_law)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_lsc)).setTypeface(font);

    	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header1)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header2)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header3)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_where_to_reach_out_header4)).setTypeface(font);

		//avenir font
        font = FontsHelper.inflateFont(activity, "fonts/avenir.ttf");
        ((TextView) activity.findViewById(R.id.more_free_apps_divorce_row_text)).setTypeface(font);
        ((TextView) activity.findViewById(R.id.more_free_apps_feel_electric_row_text)).setTypeface(font);
        ((TextView) activity.findViewById(R.id.more_free_apps_military_row_text)).setTypeface(font);
        ((TextView) activity.findViewById(R.id.more_free_apps_breath_think_do_row_text)).setTypeface(font);
        ((TextView) activity.findViewById(R.id.lets_get_ready_row_text)).setTypeface(font);
        ((TextView) activity.findViewById(R.id.the_big_moving_adventure_row_text)).setTypeface(font);


        //descriptions
    	((TextView) activity.findViewById(R.id.more_kids_health_description)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_apa_description)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_psychology_today_description)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_my_money_description)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_free_advice_description)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_find_law_description)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_law_help_description)).setTypeface(font);
    	((TextView) activity.findViewById(R.id.more_lsc_description)).setTypeface(font);

	}
	
	/**
	 * Hands each listener the activity. The language switch gets an on-checked-change listener, so
	 * this must run after setStrings has set the switch's starting state. Every other entry is a
	 * plain click listener on a row or title view from more_screen.
	 */
	static void setClickListeners(Activity activity) {
		//language switch
		((Switch)activity.findViewById(R.id.more_switch)).setOnCheckedChangeListener(new LanguageButtonListener(activity));

		
		//free apps row
        activity.findViewById(R.id.more_free_apps_row).setOnClickListener(new FreeAppsRowClickListener(activity));
        
        //free apps rows
        activity.findViewById(R.id.more_free_apps_divorce_row).setOnClickListener(new DivorceAppClickListener(activity));
        // Each free app row gets its own listener class; the row ids must exist in more_screen, or
        // findViewById returns null and this call fails.
        activity.findViewById(R.id.more_free_apps_feel_electric_row).setOnClickListener(new ElectricAppClickListener(activity));
        activity.findViewById(R.id.more_free_apps_military_row).setOnClickListener(new MilitaryAppClickListener(activity));
        activity.findViewById(R.id.the_big_moving_adventure_row).setOnClickListener(new BigMovingAdventureListener(activity));
        activity.findViewById(R.id.lets_get_ready_row).setOnClickListener(new LetGetReadyListener(activity));
        activity.findViewById(R.id.more_free_apps_breath_think_do_row).setOnClickListener(new BreathThinkDoListener(activity));

        //sesame activities row
        activity.findViewById(R.id.more_sesame_activites_row).setOnClickListener(new SesameActivitiesRowClickListener(activity));

        //reach out row
        activity.findViewById(R.id.more_reach_out_row).setOnClickListener(new ReachOutRowClickListener(activity));

        //kids health
        activity.findViewById(R.id.more_kids_health).setOnClickListener(new KidsHealthClickListener(activity));

        //apa
        activity.findViewById(R.id.more_apa).setOnClickListener(new ApaClickListener(activity));

        //psychology today
        activity.findViewById(R.id.more_psychology_today).setOnClickListener(new PsychologyTodayClickListener(activity));

        //my money
        activity.findViewById(R.id.more_my_money).setOnClickListener(new MyMoneyClickListener(activity));

        //free advice or interpreter services
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
        	// English attaches FreeAdviceClickListener and any other language attaches
        	// LawHelpIntepretersClickListener to the same view. The choice is made once here,
        	// matching the title set at the end of setStrings.
        	activity.findViewById(R.id.more_free_advice).setOnClickListener(new FreeAdviceClickListener(activity));
        } else { //espanol
        	activity.findViewById(R.id.more_free_advice).setOnClickListener(new LawHelpIntepretersClickListener(activity));
        }
        
        //law help
        activity.findViewById(R.id.more_law_help).setOnClickListener(new LawHelpClickListener(activity));

        //find law
        activity.findViewById(R.id.more_find_law).setOnClickListener(new FindLawClickListener(activity));

        //lsc
        activity.findViewById(R.id.more_lsc).setOnClickListener(new LscClickListener(activity));
	}

	/**
	 * Runs last, after all views, texts and listeners are in place. It builds a listener bound to
	 * this activity, stores it in the static field and passes it to LanguageHelper for
	 * registration.
	 */
	static void setLanguageChangeListener(Activity activity) {
		languagePreferenceListener = new LanguagePreferenceListener(activity);
        LanguageHelper.setPreferenceListener(activity, languagePreferenceListener);
	}
}
