/*
 * Shows one tipbook page inside the pager. When its view is created, it loads a question and
 * either an article row or a video row from the local database into model objects. It then fills
 * the page's image, fonts and texts in the current language. The ids come in through the
 * constructor and are copied into the fragment arguments, so onCreate can restore them. Video
 * pages also get a click handler on the thumbnail, and the first page may report an analytics view
 * when it starts.
 */
package com.zalvanex.incarceration.ui.screens.tipbook;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.GlobalApplication;
import com.zalvanex.incarceration.database.DataBaseManager;
import com.zalvanex.incarceration.models.Article;
import com.zalvanex.incarceration.models.Question;
import com.zalvanex.incarceration.tools.FontsHelper;
import com.zalvanex.incarceration.tools.ImageHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

/**
 * Lint's fragment-constructor check is suppressed because the constructor below takes arguments;
 * it also keeps them in the fragment's arguments, which onCreate reads.
 */
@SuppressLint("ValidFragment")
public class ArticleFragment extends Fragment {

	private Question question;
	private Article article;
	private ViewGroup rootView;
	private int position;

	public String getQuestionID() {
		return questionID;
	}

	public String getArticleID() {
		return articleID;
	}

	/**
	 * These are set by the constructor and set again from the arguments in onCreate; an article id
	 * containing "v" marks a video page.
	 */
	private String questionID;
	private String articleID;

	public ArticleFragment() {
		// Empty constructor required for fragment subclasses
	}

	/**
	 * ArticlePagerAdapter.getItem calls this; the keys written here must match the ones onCreate
	 * reads back.
	 */
	ArticleFragment(int position, String questionID, String articleId) {
		this.position = position;
		this.questionID = questionID;
		this.articleID = articleId;
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putString("questionID", questionID);
		args.putString("articleID", articleId);
		setArguments(args);
	}

	/**
	 * A page that the system rebuilds through the empty constructor gets its ids back from the
	 * arguments.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt("position");
		questionID = getArguments().getString("questionID");
		articleID = getArguments().getString("articleID");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.article_fragment, container, false);
		// The view is stored before initArticle because every set helper looks up views through
		// this field, not through the local variable.
		this.rootView = rootView;
		initArticle();
		return rootView;
	}

	void initArticle() {
		article = new Article();
		article.setId(articleID);
		question = new Question();
		question.setId(questionID);

		// An id such as "v3" is read from the video table; any id without a v is read from the
		// article table.
		if (articleID.contains("v")) {
			getVideoFromDB();
			// This runs after getVideoFromDB because the listener takes the two video URLs when it
			// is built.
			setClickListener();
		} else {
			getArticleFromDB();
		}

		// These read the models filled in above, so they must run after the query.
		setImage();
		setFonts();
		setStrings();
	}

	// Escapes single quotes so a value can be placed inside a quoted SQL literal
	private static String sqlQuote(String value) {
		// For example, it's becomes it''s; a null value stays null.
		return value == null ? null : value.replace("'", "''");
	}

	void getArticleFromDB() {
		// get question
		DataBaseManager db = DataBaseManager.instance();
		Cursor qcursor = db
				.select("SELECT * FROM question where question_id='"
						+ sqlQuote(question.getId()) + "'");

		// If several rows match, each one overwrites the one before, so the last row wins; with no
		// rows the question keeps only its id.
		while (qcursor.moveToNext()) {  
			question.setQuestionEnglish(qcursor.getString(qcursor
					.getColumnIndex("question_text_english")));
			question.setQuestionSpanish(qcursor.getString(qcursor
					.getColumnIndex("question_text_spanish")));
		}
		qcursor.close();

		// get article
		Cursor acursor = db
				.select("SELECT * FROM article where question_id='"
						+ sqlQuote(question.getId()) + "' and article_id='"
						+ sqlQuote(article.getId()) + "'");

		// The same last-row-wins rule applies here; the English and Spanish texts are also written
		// to the debug log.
		while (acursor.moveToNext()) {
			article.setTitleEnglish(acursor.getString(acursor
					.getColumnIndex("article_title_english")));
			article.setTitleSpanish(acursor.getString(acursor
					.getColumnIndex("article_title_spanish")));
			article.setTextEnglish(acursor.getString(acursor
					.getColumnIndex("article_text_english")));
			Log.d("ArticleText",
					acursor.getString(acursor
							.getColumnIndex("article_text_english")));
			article.setTextSpanish(acursor.getString(acursor
					.getColumnIndex("article_text_spanish")));
			Log.d("ArticleText",
					acursor.getString(acursor
							.getColumnIndex("article_text_spanish")));
			article.setImage(acursor.getString(acursor
					.getColumnIndex("article_image")));
		}
		acursor.close();
	}
	/**
	 * Works like getArticleFromDB, but reads the video table's columns into the same Article model
	 * and also fills the two video URLs.
	 */
	void getVideoFromDB() {
		// get question
		DataBaseManager db = DataBaseManager.instance();
		Cursor qcursor = db
				.select("SELECT * FROM question where question_id='"
						+ sqlQuote(question.getId()) + "'");

		while (qcursor.moveToNext()) { 
			question.setQuestionEnglish(qcursor.getString(qcursor
					.getColumnIndex("question_text_english")));
			question.setQuestionSpanish(qcursor.getString(qcursor
					.getColumnIndex("question_text_spanish")));
		}
		qcursor.close();

		// get video
		Cursor acursor = db
				.select("SELECT * FROM video where question_id='"
						+ sqlQuote(question.getId()) + "' and video_id='"
						+ sqlQuote(article.getId()) + "'");

		while (acursor.moveToNext()) {
			article.setTitleEnglish(acursor.getString(acursor
					.getColumnIndex("video_title_english")));
			article.setTitleSpanish(acursor.getString(acursor
					.getColumnIndex("video_title_spanish")));
			article.setTextEnglish(acursor.getString(acursor
					.getColumnIndex("video_text_english")));
			article.setTextSpanish(acursor.getString(acursor
					.getColumnIndex("video_text_spanish")));
			article.setEnglishVideoURL(acursor.getString(acursor
					.getColumnIndex("video_url_english")));
			article.setSpanishVideoURL(acursor.getString(acursor
					.getColumnIndex("video_url_spanish")));
			article.setImage(acursor.getString(acursor
					.getColumnIndex("video_image")));
		}
		acursor.close();
	}

	void setFonts() {

		// Both fonts are loaded from assets: one face for the title and another for the body text.
		Typeface tf = FontsHelper.inflateFont(getActivity(),
				"fonts/archerboldpro.ttf");
		((TextView) rootView.findViewById(R.id.article_title)).setTypeface(tf);

		tf = FontsHelper.inflateFont(getActivity(), "fonts/avenir.ttf");
		((TextView) rootView.findViewById(R.id.article_text)).setTypeface(tf);
	}

	void setStrings() {
		// Language 0 selects the English fields and any other value selects Spanish; the question
		// heading is in the activity, not in this page, so every page that builds its view
		// rewrites it.
		if (LanguageHelper.getLanguage(getActivity()) == 0) {
			((TextView) getActivity().findViewById(
					R.id.tipbook_question_title)).setText(question
					.getQuestionEnglish());
			// If the title is empty after trimming, the title view is hidden instead of showing a
			// blank line.
			if (article.getTitleEnglish().trim().equals("")) {
				rootView.findViewById(R.id.article_title).setVisibility(
						View.GONE);
			} else {
				((TextView) rootView.findViewById(R.id.article_title))
						.setText(article.getTitleEnglish());
			}
			((TextView) rootView.findViewById(R.id.article_text))
					.setText(article.getTextEnglish());
		} else {
			((TextView) getActivity().findViewById(
					R.id.tipbook_question_title)).setText(question
					.getQuestionSpanish());
			if (article.getTitleSpanish().trim().equals("")) {
				rootView.findViewById(R.id.article_title).setVisibility(
						View.GONE);
			} else {
				((TextView) rootView.findViewById(R.id.article_title))
						.setText(article.getTitleSpanish());
			}
			((TextView) rootView.findViewById(R.id.article_text))
					.setText(article.getTextSpanish());
		}
	}

	/**
	 * The image column holds a file name, which is looked up under the tipbook_images asset
	 * folder.
	 */
	void setImage() {
		((ImageView) rootView.findViewById(R.id.article_image))
				.setImageBitmap(ImageHelper.getBitmapFromAssets(getActivity(),
						"tipbook_images/" + article.getImage()));
	}

	void setClickListener() {
		rootView.findViewById(R.id.article_image).setOnClickListener(
				new VideoThumbClickListener(getActivity(), article
						.getEnglishVideoURL(), article.getSpanishVideoURL()));

	}

	@Override
	public void onStart() {
		super.onStart();
		// The activity sets this flag in each of its onStart calls; the first page reports one
		// view and clears the flag, and later page changes are reported by PageChangeListener.
		if (position == 0
				&& GlobalApplication.getSendArticleScreenViaOnAttach()) {
			TipbookAnalyticsSender.sendArticleView(getActivity());
			GlobalApplication.setSendArticleScreenViaOnAttach(false);
		}
	}
}
