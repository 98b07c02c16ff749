package com.zalvanex.incarceration.ui.screens.tipbook;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.database.DataBaseManager;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.widgets.customswitch.Switch;
import com.zalvanex.incarceration.ui.widgets.jazzyviewpager.JazzyViewPager;

import java.util.HashMap;

/**
 * Builds the tipbook screen for the question whose ID arrives in the intent extra "questionID".
 */
public class UiInitializer {
	/**
	 * Because this field is static, the listener stays referenced after setLanguageChangeListener
	 * returns, and each setup replaces it.
	 */
	static LanguagePreferenceListener languagePreferenceListener;

	/** Sets up the UI
	 *
	 */
	static void InitializeUI(final FragmentActivity activity) {
		setActivityTransitionAnimation(activity);
		// The layout must be set before every later step, since each of them looks up views in it.
		setLayout(activity);
		setStrings(activity);
		setFonts(activity);
		setPagerWithIndicator(activity);
		// Listeners are attached after setStrings, so setting the switch's initial state cannot
		// reach LanguageButtonListener.
		setClickListeners(activity);
		setLanguageChangeListener(activity);
	}

	/** Sets the activity transition animation
	 *
	 */
	static void setActivityTransitionAnimation(FragmentActivity activity) {
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/** Sets the layout of the view
	 *
	 */
	static void setLayout(FragmentActivity activity) {
		activity.setContentView(R.layout.tipbook_screen);
	}

	/** Sets the language switch and the screen title according to the language preference
	 *
	 */
	static void setStrings(Activity activity) {
		if (LanguageHelper.getLanguage(activity)==Constants.LANG_ENGLISH){
			((Switch)activity.findViewById(R.id.tipbook_switch)).setChecked(false);
			((TextView) activity.findViewById(R.id.tipbook_navbar_title)).setText(R.string.tipbook_navbar_title_text_english);
		}else{
			((Switch)activity.findViewById(R.id.tipbook_switch)).setChecked(true);
			((TextView) activity.findViewById(R.id.tipbook_navbar_title)).setText(R.string.tipbook_navbar_title_text_spanish);
		}
	}

	/** Sets the fonts used on the screen
	 *
	 */
	static void setFonts(FragmentActivity activity) {
		Typeface t = FontsHelper.inflateFont(activity, "fonts/vagroundedstdbold.ttf");
		((Switch)activity.findViewById(R.id.tipbook_switch)).setSwitchTypeface(t);
		((TextView) activity.findViewById(R.id.tipbook_navbar_title)).setTypeface(t);

		t = FontsHelper.inflateFont(activity, "fonts/archerboldpro.ttf");
		((TextView) activity.findViewById(R.id.tipbook_question_title)).setTypeface(t);
	}

	/** Escapes single quotes so the value can be used inside a quoted SQL literal
	 *
	 */
	private static String escapeSql(String value) {
		// Doubling single quotes lets an ID such as o'x be written as 'o''x' inside the literal. A
		// null value becomes the text null.
		return String.valueOf(value).replace("'", "''");
	}

	/** Gets the amount of articles plus videos in the current question to be used when
	 * initializing the pager
	 *
	 */
	static int getArticleAndVideoCount(String questionID) {
		DataBaseManager db = DataBaseManager.instance();
		Cursor articleCursor = db.select("SELECT * FROM article where question_id='" + escapeSql(questionID) + "'");
		// The page count is the number of rows in both tables, so 3 articles and 2 videos give 5
		// pages.
		int total_count=articleCursor.getCount();
		articleCursor.close();
		articleCursor = db.select("SELECT * FROM video where question_id='" + escapeSql(questionID) + "'");
		total_count+=articleCursor.getCount();
		articleCursor.close();

		return total_count;
	}

	/** Gets in order an array of the articles and videos IDs inside the current
	 * question
	 *
	 */
	static String[] getArticleAndVideoIDs(String questionID, int total_count) {
		String[] articleIDs = new String[total_count];
		// Articles and videos share one position space, which must run from 0 to total_count - 1
		// without repeats. A missing position leaves null in its slot. A repeated position keeps
		// the last row read, and videos are read after articles. Positions at or beyond
		// total_count are dropped.
		HashMap<Integer,String> IDs = new HashMap<Integer, String>();

		DataBaseManager db = DataBaseManager.instance();
		Cursor articleCursor = db.select("SELECT article_id,article_position FROM article where question_id='" + escapeSql(questionID) + "'");
		while(articleCursor.moveToNext()){
			IDs.put(articleCursor.getInt(articleCursor.getColumnIndex("article_position")),articleCursor.getString(articleCursor.getColumnIndex("article_id")));
		}
		articleCursor.close();
		articleCursor = db.select("SELECT video_id,video_position FROM video where question_id='" + escapeSql(questionID) + "'");
		while(articleCursor.moveToNext()){
			IDs.put(articleCursor.getInt(articleCursor.getColumnIndex("video_position")),articleCursor.getString(articleCursor.getColumnIndex("video_id")));
		}
		articleCursor.close();

		for (int i = 0; i < total_count; i++) {
			articleIDs[i]=IDs.get(i);
		}

		return articleIDs;
	}

	/** Sets up the pager that holds the TipBook articles and videos and the indicator
	 * according to the type and amount of posts that belong to the selected question
	 *
	 */
	static void setPagerWithIndicator(FragmentActivity activity) {
		String questionID = activity.getIntent().getStringExtra("questionID");

		// The count and the ID array come from the same question, so the adapter and the page
		// listener agree on the number of pages.
		int total_count = getArticleAndVideoCount(questionID);
		String[] articleIDs = getArticleAndVideoIDs(questionID, total_count);

		JazzyViewPager mPager = (JazzyViewPager) activity.findViewById(R.id.article_pager);
		PagerAdapter mPagerAdapter = new ArticlePagerAdapter(activity.getSupportFragmentManager(), mPager, total_count, questionID, articleIDs);
		mPager.setAdapter(mPagerAdapter);
		mPager.setOnPageChangeListener(new PageChangeListener(activity, total_count,mPager));
		mPager.setTransitionEffect(JazzyViewPager.TransitionEffect.TurdyFlip);
	}

	/** Assigns the general click listeners of the screen
	 *
	 */
	static void setClickListeners(FragmentActivity activity) {
		((Switch)activity.findViewById(R.id.tipbook_switch)).setOnCheckedChangeListener(new LanguageButtonListener(activity));

		activity.findViewById(R.id.tipbook_share_image).setOnClickListener(new ShareClickListener(activity));
	}
	
	/** Assigns the preference change listeners of the screen
	 *
	 */
	static void setLanguageChangeListener(Activity activity) {
		languagePreferenceListener = new LanguagePreferenceListener(activity);
		LanguageHelper.setPreferenceListener(activity, languagePreferenceListener);
	}
}
