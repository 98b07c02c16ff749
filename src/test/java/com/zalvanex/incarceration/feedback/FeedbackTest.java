/*
 * Robolectric tests of the feedback survey screen, opened from Home and sending its answers to a
 * SurveyServer that each test starts on a free port. The app finds that server through the
 * "survey.server" system property. openFromHome builds Home, taps its feedback row, builds the
 * feedback screen from the started intent, then pauses and stops Home so it can be brought back
 * later. row, group, answer and firstOfFirst locate radio groups and the Submit button inside the
 * list rows. submit taps Submit and polls until the wait dialog closes. Results are read from the
 * server's recorded responses, toasts, dialogs and the "FeedbackSent" preference.
 */
package com.zalvanex.incarceration.feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.AppTestCase;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.screens.feedback.FeedbackActivity;
import com.zalvanex.incarceration.ui.screens.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import stubs.survey.SurveyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home > Feedback, answered and sent to the survey server replacement in stubs/. */
public class FeedbackTest extends AppTestCase {

	SurveyServer server;
	ActivityController<HomeActivity> home;
	FeedbackActivity feedback;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server pick any free port; server.port() reports the one it got.
		server = new SurveyServer(0, "survey-user@mail.example", "PASSWORD", "SURVEY_ID");
		System.setProperty("survey.server", "http://localhost:" + server.port());
	}

	@After
	public void stopServer() {
		server.stop();
		// Clearing the property keeps one test's server address from reaching the next test.
		System.clearProperty("survey.server");
	}

	/** Home, then its feedback row, then the screen it started. */
	void openFromHome() {
		home = Robolectric.buildActivity(HomeActivity.class).setup();
		home.get().findViewById(R.id.home_feedback_row).performClick();
		feedback = Robolectric.buildActivity(FeedbackActivity.class,
				shadowOf(home.get()).getNextStartedActivity()).setup().get();
		// Pausing and stopping Home here makes the later restart().resume() run Home's return
		// path, which reads the stored flag.
		home.pause().stop();
	}

	/** The list row at position, scrolled into view. */
	View row(int position) {
		ListView list = (ListView) feedback.findViewById(R.id.feedbackList);
		// A ListView only has children for laid-out rows, so the row is scrolled into view first.
		list.setSelection(position);
		idleFor(0);
		// Child indexes count from the first visible row: with position 3 and first visible
		// position 1, the wanted view is child 2.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Checks option options[q] of question q, for each q given. */
	void answer(int... options) {
		// Only as many questions as options given are answered, so answer(0, 1) leaves question 2
		// unanswered.
		for (int q = 0; q < options.length; q++) {
			// options[q] is the radio button's index inside question q's group.
			group(q).getChildAt(options[q]).performClick();
		}
	}

	RadioGroup group(int question) {
		return (RadioGroup) firstOfFirst(row(question).findViewById(R.id.feedbackTable));
	}

	/** A row's table holds one row (LinearLayout) holding the radio group or the Submit button. */
	static View firstOfFirst(View table) {
		// Both levels are cast to ViewGroup, so a table laid out any other way fails here with a
		// ClassCastException.
		return ((ViewGroup) ((ViewGroup) table).getChildAt(0)).getChildAt(0);
	}

	/** Taps Submit and waits for the background exchange, then runs its result on the main thread. */
	void submit() throws InterruptedException {
		// Rows 0 to 2 are the three questions, so row 3 is the one holding Submit.
		firstOfFirst(row(3).findViewById(R.id.feedbackTable)).performClick();
		// If validation fails, no dialog opens, wait is null and the loop below never runs.
		Dialog wait = ShadowDialog.getLatestDialog();
		// The exchange runs off the main thread, so each 10 ms pass runs the main looper to let
		// the result close the wait dialog; after 20000 ms the loop gives up instead of hanging.
		for (long end = System.currentTimeMillis() + 20000; wait != null && wait.isShowing()
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
	}

	@Test
	public void answeredSurveyIsSentThenHomeRowOnlyToasts() throws Exception {
		openFromHome();
		assertEquals("1. How useful was the tip book for you?",
				((TextView) row(0).findViewById(R.id.feedbackQuestion)).getText().toString());
		// Last question first: each answer is still stored under its own question.
		for (int q = 2; q >= 0; q--) {
			// Question q gets option q, so question 0 gets option 0, question 1 option 1 and
			// question 2 option 2, which gives the three answers expected below.
			group(q).getChildAt(q).performClick();
		}
		submit();

		// Exactly one response is recorded, with its answers in question order, not in the order
		// they were clicked.
		assertEquals(Collections.singletonList(Arrays.asList("Very useful", "A little", "No")), server.responses());
		AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(feedback.getString(R.string.feedback_thank_you_english),
				shadowOf(thanks).getMessage().toString());
		// The thanks dialog's OK is what stores "FeedbackSent" and finishes the screen.
		thanks.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idleFor(0);
		assertTrue(prefs().getBoolean("FeedbackSent", false));
		assertTrue(feedback.isFinishing());

		home.restart().resume();
		View feedbackRow = home.get().findViewById(R.id.home_feedback_row);
		// After sending, Home draws the feedback row at half opacity.
		assertEquals(0.5f, feedbackRow.getAlpha(), 0.001f);
		feedbackRow.performClick();
		// A null here means the row no longer starts the feedback screen; it only shows a toast.
		assertNull(shadowOf(home.get()).getNextStartedActivity());
		assertEquals(home.get().getString(R.string.feedback_already_submitted_text_english),
				ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("incarceration/feedback/EN"));
	}

	@Test
	public void unansweredQuestionToastsAndSendsNothing() throws Exception {
		openFromHome();
		answer(0, 1);
		submit();
		assertEquals(feedback.getString(R.string.feedback_answers_all_questions_english),
				ShadowToast.getTextOfLatestToast());
		// No wait dialog appeared, so the missing answer was caught before anything was sent.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(server.responses().isEmpty());
	}

	@Test
	public void serverDownToastsNetworkErrorAndStoresNothing() throws Exception {
		openFromHome();
		// The server is stopped after the screen opens, so only the submit's connection fails.
		server.stop();
		answer(0, 0, 0);
		submit();
		assertEquals(feedback.getString(R.string.network_error_english), ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().getBoolean("FeedbackSent", false));
	}

	@Test
	public void answersGivenInSpanishAreSentInEnglish() throws Exception {
		// The language is set before opening, so the questions are built in Spanish.
		LanguageHelper.setLanguage(RuntimeEnvironment.getApplication(), Constants.LANG_SPANISH);
		openFromHome();
		assertEquals("S\u00ed, mucho", ((RadioButton) group(1).getChildAt(0)).getText().toString());
		answer(2, 0, 1);
		submit();
		// Options 2, 0 and 1 are stored by index and sent as their English texts, whatever
		// language was shown.
		assertEquals(Collections.singletonList(Arrays.asList("Not useful", "Yes, a lot", "Maybe")), server.responses());
	}

	@Test
	public void languageSwitchReloadsQuestionsKeepingAnswers() {
		openFromHome();
		answer(1, 2);
		feedback.findViewById(R.id.feedback_switch).performClick();
		idleFor(0);
		assertEquals("2. \u00bfLe gust\u00f3 el cuento a su ni\u00f1o?",
				((TextView) row(1).findViewById(R.id.feedbackQuestion)).getText().toString());
		// These checks expect each radio button's id to equal its index in its group, so checked
		// ids 1 and 2 are the options picked earlier, and -1 means none is checked.
		assertEquals(1, group(0).getCheckedRadioButtonId());
		assertEquals(2, group(1).getCheckedRadioButtonId());
		assertEquals(-1, group(2).getCheckedRadioButtonId());
	}
}
