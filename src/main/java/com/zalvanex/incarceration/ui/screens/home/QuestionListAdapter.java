/*
 * Binds Question records to the rows of the home question list and reuses recycled rows through a
 * QuestionHolder kept in each row's tag. Every bind sets the title in the current language, a plus
 * icon, the title font, a click listener for that row's question and a fixed row height.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.models.Question;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class QuestionListAdapter extends ArrayAdapter<Question> {
	
	 Activity activity;
	 int layoutResourceId;
	 /**
	  * Backing array indexed by list position; the same array is handed to ArrayAdapter.
	  */
	 Question data[] = null;
	 /**
	  * Pixel height forced on every row. UiInitializer sizes the whole list as count times this
	  * value, so each row must keep exactly this height.
	  */
	 int listItemHeight;
	 
	 public QuestionListAdapter(Activity activity, int layoutResourceId, Question[] data, int listItemHeight) {			
		 super(activity, layoutResourceId, data);
		 this.layoutResourceId = layoutResourceId;
		 this.activity = activity;
		 this.data = data;
		 this.listItemHeight = listItemHeight;
	 }

	@Override
	public View getView(int position, View convertView, android.view.ViewGroup parent) {
		View row = convertView;
		QuestionHolder holder = null;
		final Question question = data[position];

		// A new row is inflated and its child views are looked up once; later binds of a recycled
		// row read them from the tag.
		if (row == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new QuestionHolder();
			holder.imgIcon = (ImageView) row.findViewById(R.id.home_question_listview_imgIcon);
			holder.txtTitle = (TextView) row.findViewById(R.id.home_question_listview_txtTitle);			
						
			row.setTag(holder);
		} 
		else 
		{
			holder = (QuestionHolder) row.getTag();
		}

		// a recycled row must open the question of its current position
		row.setOnClickListener(new QuestionListRowClickListener(activity, question.getId()));

		///Set Question Text
		if(LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) 
			holder.txtTitle.setText(question.getQuestionEnglish().trim());
		else 
			holder.txtTitle.setText(question.getQuestionSpanish().trim());
										
		holder.imgIcon.setImageResource(R.drawable.plus);
		
		//set font type face
		Typeface font = FontsHelper.inflateFont(activity, "fonts/archerboldpro.ttf");
		holder.txtTitle.setTypeface(font);
		
		//set the height of the list item to the precalculated value
		ViewGroup.LayoutParams layoutParams = row.getLayoutParams();		
		// Because the row is inflated with the parent and attachToRoot false, it has layout params
		// that can be edited here.
		layoutParams.height = listItemHeight;
		row.setLayoutParams(layoutParams);
								
		return row;
	}

	static class QuestionHolder {			
		ImageView imgIcon;
		TextView txtTitle;			
	}
}
