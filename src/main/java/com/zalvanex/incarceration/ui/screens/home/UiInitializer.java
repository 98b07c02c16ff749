/*
 * Builds the home screen for an activity in a fixed order. It picks the row height in dp and
 * converts it to pixels, then sets the transition, the layout, the labels, the fonts, the question
 * list, the listeners and the language listener. Row height and the language listener live in
 * static fields, so the last activity initialized determines them. LanguagePreferenceListener
 * reuses setStrings after a language change.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.database.DataBaseManager;
import com.zalvanex.incarceration.models.Question;
import com.zalvanex.incarceration.tools.DimensionConverter;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.widgets.customswitch.Switch;

public class UiInitializer {

	/**
	 * Pixel height of one question row; it is computed in InitializeUI and read by setAdapters and
	 * setListViewParams.
	 */
	static int listItemHeight;
	
	/**
	 * Kept in a static field so the listener stays referenced after InitializeUI returns; each
	 * initialization replaces it.
	 */
	static LanguagePreferenceListener languagePreferenceListener;
	
	/**
	 * Row height in dp before conversion; it must be set before listItemHeight is computed.
	 */
	static float DIP_LIST_ITEM_HEIGHT; 
	
	static void InitializeUI(final Activity activity){

		// This step must run first, because the next line converts DIP_LIST_ITEM_HEIGHT, which
		// would otherwise hold an earlier call's value or 0.
		setListItemHeight(activity);
				
		listItemHeight = (int) DimensionConverter.convertDpToPixel(activity, DIP_LIST_ITEM_HEIGHT); 
		
		setActivityTransitionAnimation(activity);
		// setContentView must come before every later step, since they all look views up by id.
		setLayout(activity);
		// setStrings sets the switch before setClickListeners attaches LanguageButtonListener, so
		// the initial switch state does not reach that listener.
		setStrings(activity);
		setFonts(activity);
		// Needs the listItemHeight computed above.
		setAdapters(activity);
		setClickListeners(activity);
		setLanguageChangeListener(activity);					
	}
	
	static void setActivityTransitionAnimation(final Activity activity){
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * Large and xlarge screen sizes both get 60 dp rows; every other size gets 50 dp.
	 */
	static void setListItemHeight(final Activity activity){
		
		//tablets
		if((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
		    DIP_LIST_ITEM_HEIGHT = 60;
        } else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
        	DIP_LIST_ITEM_HEIGHT = 60;
        }
		else{
			//phones
			DIP_LIST_ITEM_HEIGHT = 50; 
		}
	}
	
	static void setLayout(final Activity activity){
		activity.setContentView(R.layout.home_screen);
	}
						
	static void setStrings(Activity activity){
		TextView txtNavTitle = (TextView)activity.findViewById(R.id.home_navbar_title);
		txtNavTitle.setText(R.string.home_navbar_title_text);		
		// Any language other than LANG_ENGLISH gets the Spanish labels and a checked switch; the
		// navbar title uses one string either way.
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH){
			((Switch)activity.findViewById(R.id.home_switch)).setChecked(false);
			((TextView)activity.findViewById(R.id.home_parents_row_text)).setText(R.string.parents_caregivers_text_english);
			((TextView)activity.findViewById(R.id.home_childrens_row_text)).setText(R.string.childrens_storybook_text_english);
			((TextView)activity.findViewById(R.id.home_more_row_text)).setText(R.string.more_resources_text_english);
			((TextView)activity.findViewById(R.id.home_feedback_row_text)).setText(R.string.feedback_text_english);
			((TextView)activity.findViewById(R.id.home_about_row_text)).setText(R.string.about_text_english);
		}
		else {
			((Switch)activity.findViewById(R.id.home_switch)).setChecked(true);
			((TextView)activity.findViewById(R.id.home_parents_row_text)).setText(R.string.parents_caregivers_text_spanish);
			((TextView)activity.findViewById(R.id.home_childrens_row_text)).setText(R.string.childrens_storybook_text_spanish);
			((TextView)activity.findViewById(R.id.home_more_row_text)).setText(R.string.more_resources_text_spanish);
			((TextView)activity.findViewById(R.id.home_feedback_row_text)).setText(R.string.feedback_text_spanish);
			((TextView)activity.findViewById(R.id.home_about_row_text)).setText(R.string.about_text_spanish);
		}				
	}
	
	static void setFonts(Activity activity){
		
		// One typeface serves the switch, the navbar title and all five row labels.
		Typeface font = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");					
		((Switch)activity.findViewById(R.id.home_switch)).setSwitchTypeface(font);
		((TextView)activity.findViewById(R.id.home_navbar_title)).setTypeface(font);
	    ((TextView)activity.findViewById(R.id.home_parents_row_text)).setTypeface(font);
    	((TextView)activity.findViewById(R.id.home_childrens_row_text)).setTypeface(font);
    	((TextView)activity.findViewById(R.id.home_more_row_text)).setTypeface(font);
		((TextView)activity.findViewById(R.id.home_feedback_row_text)).setTypeface(font);
		((TextView)activity.findViewById(R.id.home_about_row_text)).setTypeface(font);
	}
	
	/**
	 * The switch gets LanguageButtonListener and each of the five menu rows gets its own click
	 * listener, all bound to this activity.
	 */
	static void setClickListeners(Activity activity){
		((Switch)activity.findViewById(R.id.home_switch)).setOnCheckedChangeListener(new LanguageButtonListener(activity));					
		activity.findViewById(R.id.home_parents_row).setOnClickListener(new ParentRowClickListener(activity));
		activity.findViewById(R.id.home_childrens_row).setOnClickListener(new ChildrensRowClickListener(activity));
		activity.findViewById(R.id.home_more_row).setOnClickListener(new MoreRowClickListener(activity));
		activity.findViewById(R.id.home_feedback_row).setOnClickListener(new FeedbackRowClickListener(activity));
		activity.findViewById(R.id.home_about_row).setOnClickListener(new AboutRowClickListener(activity));
	}
	
	static void setAdapters(Activity activity){
		// Every row of the question table becomes one Question, in cursor order.
		final Cursor questions = DataBaseManager.instance().select("SELECT * FROM question");
		Question[] dataQuestions = new Question[questions.getCount()];			
		String id, questionEnglish, questionSpanish;
		while(questions.moveToNext()){
			id = questions.getString(questions.getColumnIndex("question_id"));
			questionEnglish = questions.getString(questions.getColumnIndex("question_text_english"));
			questionSpanish = questions.getString(questions.getColumnIndex("question_text_spanish"));
			// After moveToNext, getPosition is the zero-based row index, so each Question fills
			// the slot for its row. For an empty table the array has length 0 and the list height
			// set below is 0.
			dataQuestions[questions.getPosition()] = new Question(id, questionEnglish, questionSpanish);	
		}						
		QuestionListAdapter questionListAdapter = new QuestionListAdapter(activity, R.layout.home_lv_question_item, dataQuestions, listItemHeight);							
		((ListView)activity.findViewById(R.id.home_question_list_view)).setAdapter(questionListAdapter);
		
		setListViewParams(activity, questions.getCount());	
		
		// Closed only after setListViewParams has taken the count.
		questions.close();
	}

	// sets the list view height to a pre-calculated value and hides it behind a matching negative bottom margin
	static void setListViewParams(Activity activity, int numQuestions){
		ListView lv = (ListView)activity.findViewById(R.id.home_question_list_view);
		// For example, 8 questions at 100 px per row give a height of 800 and a bottom margin of
		// -800, which cancel each other in the parent's vertical space.
		int listHeight = numQuestions * listItemHeight;	
        LinearLayout.LayoutParams lvParams = (LinearLayout.LayoutParams) lv.getLayoutParams();
		lvParams.height = listHeight;
		lvParams.bottomMargin = -listHeight;
	}
	
	static void setLanguageChangeListener(Activity activity){
		languagePreferenceListener = new LanguagePreferenceListener(activity);
		LanguageHelper.setPreferenceListener(activity, languagePreferenceListener);
	}
}
