/*
 * Shows a survey screen. Questions and their answer options are loaded from a bundled JSON asset
 * into static lists, and a list adapter draws one radio group per question plus a final submit
 * row. Picked answers are kept by question position. On submit, once every question has an answer,
 * the English answer texts are put in question order and a background task first logs in to the
 * survey server, then sends the answers as query parameters with the session cookie taken from the
 * login reply. A thank-you dialog or an error toast follows, in the current language.
 */
package com.zalvanex.incarceration.ui.screens.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends Activity {

	/**
	 * Session id cut from the login reply's Set-Cookie header by HttpGETCommunicator and sent back
	 * as PHPSESSID by HttpPOSTCommunicator, so the login request must run before the submit
	 * request.
	 */
	String header = "";
	Typeface questionFont; // font used for the questions
	Typeface answerFont; // font used for the answers
	ListView feedBackList;
	/**
	 * Static so LanguagePreferenceListener can refresh the list after reloading the questions;
	 * each onCreate replaces it with a new adapter.
	 */
	public static FeedbackAdapter mAdapter;
	static ArrayList<String> FeedBackQuestions = new ArrayList<String>();
	// The first element in each row is the question and the rest are the
	// answers to that question
	static ArrayList<ArrayList<String>> ssQuestions = new ArrayList<ArrayList<String>>();
	/**
	 * Same shape and row order as ssQuestions but always in English, so a question index and
	 * option index found in the shown language give the English text of the same choice.
	 */
	static ArrayList<ArrayList<String>> ssQuestionsEnglish = new ArrayList<ArrayList<String>>();
	/**
	 * Scale for text sizes and radio group padding in the adapter; it is assigned at the end of
	 * onCreate, before any row is drawn.
	 */
	float mDensity;

	// answers are put here. The first Integer is the position of the question. The
	// second hash map maps the checked answer id to its English text
	LinkedHashMap<Integer, LinkedHashMap<Integer, String>> feedBackAnswers = new LinkedHashMap<Integer, LinkedHashMap<Integer, String>>();
	/**
	 * Flat list of English answer texts in question order, rebuilt by submitFeedBack and read by
	 * index in submitResponse.
	 */
	ArrayList<String> answersArray = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_screen);
		UiInitializer.InitializeUI(this);
		questionFont = Typeface.createFromAsset(this.getAssets(),
				"fonts/vagroundedstdbold.ttf");
		answerFont = Typeface.createFromAsset(this.getAssets(),
				"fonts/archerboldpro.ttf");
		mAdapter = new FeedbackAdapter();
		// Fills the static question lists before the adapter is attached, so the first getCount
		// already sees the loaded questions.
		getQuestionsFromJSON(this);
		feedBackList = (ListView) findViewById(R.id.feedbackList);
		feedBackList.setAdapter(mAdapter);
		mDensity = 1.5f;
	}

	// =============================================================================================================================
	// Function getQuestionsFromJSON
	// This function gets the questions and their answers from the survey asset file
	public static void getQuestionsFromJSON(Context context) {
		// Fresh lists on each call, so a reload after a language change replaces the old texts
		// instead of appending to them.
		FeedBackQuestions = new ArrayList<String>();
		ssQuestions = new ArrayList<ArrayList<String>>();
		ssQuestionsEnglish = new ArrayList<ArrayList<String>>();
		String results = "";
		String language = "";
		// Key used in the JSON title maps: "English" for LANG_ENGLISH, and the Spanish key for any
		// other language setting.
		if (LanguageHelper.getLanguage(context) == Constants.LANG_ENGLISH) {
			language = "English";
		} else {
			language = "Spanish (United States)";
		}
		try {
			InputStream is = context.getAssets().open("surveyresponse.txt");
			int size = is.available();

			// Read the entire asset into a local byte buffer.
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			// Convert the buffer into a string.
			results = new String(buffer);

		} catch (IOException e) {
			// If the asset cannot be read, results stays empty, parsing below throws a
			// JSONException that is caught, and the lists stay empty, so the adapter shows only
			// the submit row.
			e.printStackTrace();
		}

		try {

			// Expected shape is data[0].questions[i], each with a title object keyed by language
			// name and an options array whose entries each have such a title; each row built here
			// is [question, option1, option2, ...] in both the shown language and English.
			JSONObject json_object = new JSONObject(results);
			for (int i = 0; i < json_object.getJSONArray("data").getJSONObject(
					0).getJSONArray("questions").length(); i++) {
				ArrayList<String> ssQuestion = new ArrayList<String>();
				ArrayList<String> ssQuestionEnglish = new ArrayList<String>();
				ssQuestion
						.add((String) json_object.getJSONArray("data")
								.getJSONObject(0).getJSONArray("questions")
								.getJSONObject(i).getJSONObject("title")
								.get(language));
				ssQuestionEnglish.add((String) json_object
						.getJSONArray("data").getJSONObject(0)
						.getJSONArray("questions").getJSONObject(i)
						.getJSONObject("title").get("English"));
				for (int j = 0; j < json_object.getJSONArray("data")
						.getJSONObject(0).getJSONArray("questions")
						.getJSONObject(i).getJSONArray("options").length(); j++) {
					ssQuestion
							.add((String) json_object
									.getJSONArray("data")
									.getJSONObject(0)
									.getJSONArray("questions")
									.getJSONObject(i)
									.getJSONArray("options")
									.getJSONObject(j)
									.getJSONObject("title").get(language));
					ssQuestionEnglish
							.add((String) json_object
									.getJSONArray("data")
									.getJSONObject(0)
									.getJSONArray("questions")
									.getJSONObject(i)
									.getJSONArray("options")
									.getJSONObject(j)
									.getJSONObject("title").get("English"));
				}
				// Rows are added only after all their options are read, so a missing key partway
				// through drops that row and every later one but never leaves a partial row.
				ssQuestions.add(ssQuestion);
				ssQuestionsEnglish.add(ssQuestionEnglish);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// ============================================================================================================================
	// Function submitResponse
	// This function submits the response to the server
	private void submitResponse() throws IOException {
		StringBuffer uri = new StringBuffer();
		StringBuffer uri2 = new StringBuffer();
		uri.append(surveyServer()
				+ "/v2/survey/SURVEY_ID/surveyresponse?_method=PUT");
		// Answer i is sent as data[i+2], e.g. the first question's answer goes out as data[2]=...
		// and the third as data[4]; texts are URL-encoded as UTF-8 so spaces and accents survive
		// in the query string.
		for (int i = 0; i < feedBackAnswers.size(); i++) {
			uri2.append("&data[" + (i + 2) + "]="
					+ URLEncoder.encode(answersArray.get(i), "utf-8"));
		}
		uri.append(uri2);
		HttpPOSTCommunicator(uri.toString());
	}

	// The survey server's scheme and host; the system property survey.server replaces them (runs
	// and tests point it at this machine).
	private static String surveyServer() {
		return System.getProperty("survey.server", "https://restapi.surveygizmo.com");
	}

	// ============================================================================================================================
	// Function authenticateLogin
	// This function authenticates the login and returns true only if the
	// server reports result_ok
	private boolean authenticateLogin() throws JSONException, IOException {
		// Login is a GET with the account in the query string; through HttpGETCommunicator it also
		// stores the session cookie in header, which the later submit request needs.
		String uri = surveyServer()
				+ "/v2/survey?user:pass=survey-user@mail.example:PASSWORD";
		String result = HttpGETCommunicator(uri);
		if (result != null) {
			JSONObject json_object = new JSONObject(result);
			// result_ok is compared as text, so a boolean true or the string "true" both pass; if
			// the key is absent, get throws a JSONException, which AuthTask records as a failure.
			if (!json_object.get("result_ok").toString().equals("true")) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	// ============================================================================================================================
	// Function HttpGETCommunicator
	// This function authenticates the login and gets the PHPSESSID from the
	// cookie
	protected String HttpGETCommunicator(String uri) throws IOException {

		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		try {
			HttpGet httpGet = new HttpGet(uri);
			HttpResponse response = client.execute(httpGet);
			// Keeps the text between the first '=' and the first ';' of the first Set-Cookie
			// header, e.g. "PHPSESSID=abc123; path=/" gives "abc123".
			header = response.getFirstHeader("Set-Cookie").getValue();
			header = header.substring(header.indexOf("=") + 1, header.indexOf(";"));
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();

			// Only a 200 reply has its body read, with lines joined and no separator between them.
			if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(content));
				try {
					String line;
					while ((line = reader.readLine()) != null) {
						builder.append(line);
					}
				} finally {
					reader.close();
				}

			} else {

				builder = null;

			}
			return builder.toString();
		} finally {
			// Runs on every path, exceptions included, so each call's own client releases its
			// connections before returning.
			client.getConnectionManager().shutdown();
		}

	}

	// ============================================================================================================================
	// Function HttpPOSTCommunicator
	// This function sends the request with the session cookie and reads the response
	protected String HttpPOSTCommunicator(String uri) throws IOException {
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		try {
			// The request goes out as an HTTP GET; the _method=PUT parameter that submitResponse
			// puts in the URL is what carries the intended method to the server.
			HttpGet httpGet = new HttpGet(uri);
			// Uses the session id saved by the latest HttpGETCommunicator call, so this request
			// carries a session only after authenticateLogin has run.
			httpGet.setHeader("Cookie", "PHPSESSID=" + header);
			HttpResponse response = client.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(content));
				try {
					String line;
					while ((line = reader.readLine()) != null) {
						builder.append(line);
					}
				} finally {
					reader.close();
				}
			} else {

				builder = null;

			}
			return builder.toString();
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	// ================================================================================================================================
	// the private class AuthTask
	private class AuthTask extends AsyncTask<String, Integer, Void> {
		/**
		 * Created with the task, so each AuthTask owns one dialog, shown in onPreExecute and
		 * dismissed in onPostExecute.
		 */
		ProgressDialog authDialog = new ProgressDialog(FeedbackActivity.this);
		/**
		 * Written on the background thread and read in onPostExecute; null means both login and
		 * submit finished without an error.
		 */
		Exception submitError = null;

		@Override
		protected Void doInBackground(String... params) {
			try {
				// Submit runs only after a successful login, because the login call is what stores
				// the session cookie that the submit request sends.
				if (authenticateLogin()) {
					submitResponse();
				} else {
					submitError = new IOException("Login was not accepted");
				}
			} catch (Exception e) {
				// Any failure, JSON and I/O errors included, is kept for onPostExecute instead of
				// ending the worker thread.
				submitError = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void res) {
			// Dismissed first, on both the success and the error path, so the wait dialog never
			// stays on screen.
			authDialog.dismiss();
			if (submitError == null) {
				AlertDialog.Builder altDialog = new AlertDialog.Builder(
						FeedbackActivity.this);
				altDialog.setTitle("Sesame Street");
				String ok;
				if (LanguageHelper.getLanguage(FeedbackActivity.this) == Constants.LANG_ENGLISH) {
					altDialog.setMessage(getResources().getString(
							R.string.feedback_thank_you_english));
					ok = getResources().getString(R.string.dialog_ok_english);
				} else {
					altDialog.setMessage(getResources().getString(
							R.string.feedback_thank_you_spanish));
					ok = getResources().getString(R.string.dialog_ok_spanish);
				}
				altDialog.setNeutralButton(ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Recorded only when the user confirms the thank-you dialog, which
								// cannot be cancelled otherwise; commit writes synchronously
								// before the screen closes.
								getSharedPreferences(
										"com.talnetix.incarceration", Context.MODE_PRIVATE)
										.edit()
										.putBoolean("FeedbackSent", true)
										.commit();
								// Leaves through onBackPressed so the language listener is removed
								// and the closing animation and analytics event run.
								onBackPressed();
							}
						});
				altDialog.setCancelable(false);
				altDialog.show();
			} else {
				// A refused login and a network error show the same text; the answers stay in
				// feedBackAnswers, so the user can press submit again.
				if (LanguageHelper.getLanguage(FeedbackActivity.this) == Constants.LANG_ENGLISH) {
					Toast.makeText(FeedbackActivity.this,
							getString(R.string.network_error_english),
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(FeedbackActivity.this,
							getString(R.string.network_error_spanish),
							Toast.LENGTH_LONG).show();

				}
			}
		}

		@Override
		protected void onPreExecute() {
			// Not cancelable, so the user cannot dismiss it while the requests run.
			authDialog.setMessage("Please wait...");
			authDialog.setCancelable(false);
			authDialog.show();
		}
	}

	// ===============================================================================================================================
	// the class FeedbackAdapter
	// This class is used to populate the listview
	class FeedbackAdapter extends BaseAdapter {
		LayoutInflater mInflater;
		TableLayout feedBackTable;
		TextView feedBackQuestion;
		boolean test = false;

		RadioGroup questionGroup;

		@Override
		public int getCount() {
			// One row per question plus one extra row for the submit button, so with no questions
			// loaded the list still shows the button.
			return ssQuestions.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			// Rows are built from their position alone, so no item object or id is needed.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public FeedbackAdapter() {
			mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			questionGroup = new RadioGroup(FeedbackActivity.this);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT); // params of the radio group inside the row
			LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT); // params of the rows and the radio buttons
			// This is true for every row except the last one, which holds the submit button
			if (position != ssQuestions.size()) {
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.feedback_items,
							null);
				}
				feedBackQuestion = (TextView) convertView
						.findViewById(R.id.feedbackQuestion);
				feedBackTable = (TableLayout) convertView
						.findViewById(R.id.feedbackTable);

				// Questions are numbered from 1: position 0 shows "1. " followed by element 0 of
				// its row, which is the question text.
				feedBackQuestion.setText((position + 1) + ". "
						+ ssQuestions.get(position).get(0));
				feedBackQuestion.setTextColor(getResources().getColor(
						R.color.feedback_text_question_color));
				// With mDensity at 1.5, 11 * 1.5 = 16.5 is cast down to 16.
				feedBackQuestion.setTextSize((int) (11 * mDensity));
				feedBackQuestion.setTypeface(questionFont);
				feedBackQuestion.setPadding(20, 30, 0, 0);
				feedBackQuestion.setLineSpacing(1.2f, 1.2f);
				// A recycled row still holds the previous question's radio group, so the table is
				// cleared before the new group is added.
				feedBackTable.removeAllViews();
				feedBackTable.invalidate();

				// get the parameters of the radio buttons in the row
				RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(
						RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams tabparam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				tabparam.setMargins(20, 0, 0, 0);
				param.setMargins(40, 0, 0, 0);
				LinearLayout row = new LinearLayout(FeedbackActivity.this);

				questionGroup = new RadioGroup(FeedbackActivity.this);
				questionGroup.setPadding((int) (20 * mDensity), 0, 0, 0);
				questionGroup.setLayoutParams(tabparam);
				// this adds buttons to the radio group
				for (int j = 0, index = 0; j < ssQuestions.get(position).size(); j++) {
					// Element 0 is the question text, so options start at j = 1 and get ids from
					// 0; option j has id j - 1, which is why the listener adds 1 to checkedId to
					// reach its English text.
					if (j == 0) {
						continue;
					}
					RadioButton question = new RadioButton(
							FeedbackActivity.this);
					question.setText(ssQuestions.get(position).get(j)); // populate the string
					question.setButtonDrawable(R.drawable.radio_button);
					question.setTextSize((int) (11 * mDensity));
					question.setTextColor(getResources().getColor(
							R.color.feedback_text_answer_color));
					question.setTypeface(answerFont);
					question.setLayoutParams(param);
					question.setSingleLine(false);
					// index++ assigns the current index and then increments it, so the lookup
					// below uses index-1 to get this button's id.
					question.setId(index++);
					// Restores the saved choice when a row is rebuilt after scrolling or a
					// language reload; the saved map for a question holds only its last checked
					// id.
					if (feedBackAnswers.get(position) != null
							&& feedBackAnswers.get(position).get(index-1) != null) {
						question.setChecked(true);
					}
					questionGroup.addView(question, p3);
					// The listener replaces the question's whole answer map with one entry, e.g.
					// checking id 2 on question 0 stores {0: {2: ssQuestionsEnglish[0][3]}}, so
					// each position keeps at most one answer.
					questionGroup
							.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(RadioGroup group,
										int checkedId) {
									LinkedHashMap<Integer, String> temp = new LinkedHashMap<Integer, String>();
									// stores the English string of the answer so that
									// the submitted answers do not depend on the language
									temp.put(checkedId,
											ssQuestionsEnglish.get(position).get(
													checkedId + 1));
									feedBackAnswers.put(position, temp);
								}

							});
				}
				row.addView(questionGroup, p2); // add the radio group to the row
				feedBackTable.addView(row, p3); // add the row to the table layout

				return convertView; // return as the list item of the ListView
			} else {
				// The submit row is inflated fresh instead of reusing convertView, since a
				// recycled question row would still show its question text and radio group.
				convertView = mInflater.inflate(R.layout.feedback_items, null);
				LinearLayout row = new LinearLayout(FeedbackActivity.this);
				row.setGravity(Gravity.CENTER);
				row.setPadding(0, 0, 0, 20);
				Button submit = new Button(FeedbackActivity.this);
				submit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						submitFeedBack();
					}
				});

				submit.setGravity(Gravity.CENTER);
				LinearLayout.LayoutParams prams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				prams.setMargins(20, 0, 20, 0);
				submit.setLayoutParams(prams);
				if (LanguageHelper.getLanguage(FeedbackActivity.this) == Constants.LANG_ENGLISH) {
					submit.setText(getResources().getString(
							R.string.feedback_submit_text_english));
				} else {
					submit.setText(getResources().getString(
							R.string.feedback_submit_text_spanish));
				}
				// With mDensity at 1.5, 16 * 1.5 gives a text size of 24.
				submit.setTextSize((int) (16 * mDensity));
				submit.setTextColor(getResources().getColor(
						R.color.feedback_submit_button_text_color));
				submit.setTypeface(answerFont);
				submit.setBackgroundResource(R.drawable.submit_button_bg);
				feedBackTable = (TableLayout) convertView
						.findViewById(R.id.feedbackTable);
				row.addView(submit);
				feedBackTable.addView(row, p3);
				return convertView;
			}
		}

		protected void submitFeedBack() {
			// Every question counts as answered once each position has an entry, because each
			// entry holds exactly one choice.
			if (feedBackAnswers.size() == ssQuestions.size()) {

				// Cleared first so a second attempt after a failure does not append duplicate
				// answers.
				answersArray.clear();
				// Sorted by question position, so entry i is question i's answer whatever order
				// the questions were answered in.
				Collection<LinkedHashMap<Integer, String>> c = new TreeMap<Integer, LinkedHashMap<Integer, String>>(
						feedBackAnswers).values(); // store the answer maps in a Collection
				Iterator<LinkedHashMap<Integer, String>> itr = c.iterator();
				while (itr.hasNext()) {
					LinkedHashMap<Integer, String> temp = itr.next();
					// Each inner map holds one entry, so exactly one English text is added per
					// question.
					Collection<String> c1 = temp.values();
					Iterator<String> itr1 = c1.iterator();
					while (itr1.hasNext()) {
						answersArray.add(itr1.next());
					}
				}
				// A new task on each submit, since an AsyncTask instance can run only once.
				AuthTask authTask = new AuthTask();
				authTask.execute("");
				// The analytics event is sent when the request starts, whatever its outcome.
				AnalyticsHelper.sendEvent(FeedbackActivity.this, "feedback",
						"utilityclick", "submit");
			} else {
				if (LanguageHelper.getLanguage(FeedbackActivity.this) == Constants.LANG_ENGLISH) {
					Toast.makeText(
							FeedbackActivity.this,
							getString(R.string.feedback_answers_all_questions_english),
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(
							FeedbackActivity.this,
							getString(R.string.feedback_answers_all_questions_spanish),
							Toast.LENGTH_LONG).show();
				}
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Calls super first, which finishes the activity, then removes the preference listener
		// that UiInitializer registered and sets the slide-right closing animation.
		super.onBackPressed();
		LanguageHelper.removePreferenceListener(this,
				UiInitializer.languagePreferenceListener);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}

	@Override
	public void onStart() {
		super.onStart();

		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			// Screen views are tagged by language on each start, and again by
			// LanguagePreferenceListener when the language changes.
			AnalyticsHelper.sendView(this, "incarceration/feedback/EN");
		} else {
			AnalyticsHelper.sendView(this, "incarceration/feedback/SP");
		}

	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
