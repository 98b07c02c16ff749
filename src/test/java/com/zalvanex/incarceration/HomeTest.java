/*
 * Drives HomeActivity in Robolectric as the splash opens it, with a plain intent and no extras.
 * Each test builds its own activity, clicks views found by id, and lets the main looper's clock
 * run with idleFor so scheduled expand and collapse steps finish. It then checks texts, layout
 * params, drawables, started activities, toasts, MediaPlayer shadows and the entries logged under
 * the "Analytics" tag. The stored language is set and read through LanguageHelper.
 */
package com.zalvanex.incarceration;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.screens.feedback.FeedbackActivity;
import com.zalvanex.incarceration.ui.screens.home.HomeActivity;
import com.zalvanex.incarceration.ui.widgets.customswitch.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home in both languages, the parents' questions, and the Feedback row once feedback was sent: Home as the splash opens it. */
public class HomeTest extends AppTestCase {

	/** The splash's language buttons open Home with no extras. */
	static HomeActivity startHome() {
		// setup() takes the activity through create, start and resume, so its views exist and can
		// be clicked as soon as this returns.
		return Robolectric.buildActivity(HomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
	}

	/**
	 * The view under the id must be a TextView, or the cast throws; a missing id gives a
	 * NullPointerException instead of a failed assert.
	 */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void languageSwitchFlipsRowsAndQuestionListAtOnce() {
		HomeActivity home = startHome();
		// The decor view holds the whole window, so every row text is found from one root.
		View screen = home.getWindow().getDecorView();
		ListView questions = (ListView) home.findViewById(R.id.home_question_list_view);
		// The question list stays GONE until the parents row is expanded; the 600 ms that follow
		// let the expansion finish so getChildAt returns real rows.
		home.findViewById(R.id.home_parents_row).performClick();
		idleFor(600);
		assertEquals("Parents and Caregivers", text(screen, R.id.home_parents_row_text));
		assertEquals("How can I help my child feel safe and secure?",
				text(questions.getChildAt(0), R.id.home_question_listview_txtTitle));

		((Switch) home.findViewById(R.id.home_switch)).setChecked(true);
		idleFor(20);
		// The switch is checked just above, which must store Spanish; the 20 ms idle gives
		// anything that change scheduled time to run before the texts are read.
		assertEquals(Constants.LANG_SPANISH, LanguageHelper.getLanguage(home));
		assertEquals("Padres y cuidadores", text(screen, R.id.home_parents_row_text));
		assertEquals("Cuento para niños", text(screen, R.id.home_childrens_row_text));
		assertEquals("Más recursos", text(screen, R.id.home_more_row_text));
		assertEquals("Comentarios", text(screen, R.id.home_feedback_row_text));
		assertEquals("Acerca de", text(screen, R.id.home_about_row_text));
		// Child 6 is the seventh and last question row, so this checks that the whole list is
		// relabeled, not just the first row.
		assertEquals("¿Cómo puedo cuidarme y manejar el estrés?",
				text(questions.getChildAt(6), R.id.home_question_listview_txtTitle));
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("homescreen/SP"));

		((Switch) home.findViewById(R.id.home_switch)).setChecked(false);
		idleFor(20);
		// Unchecking has to bring back English for both the rows and the question list.
		assertEquals(Constants.LANG_ENGLISH, LanguageHelper.getLanguage(home));
		assertEquals("About", text(screen, R.id.home_about_row_text));
		assertEquals("How can I help my child feel safe and secure?",
				text(questions.getChildAt(0), R.id.home_question_listview_txtTitle));
	}

	@Test
	public void parentsRowPlaysSoundAndExpandsTheSevenQuestionsThenCollapses() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// The listener is registered before Home starts, so it collects every player Home creates,
		// including the one made on the click below.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		HomeActivity home = startHome();
		ListView questions = (ListView) home.findViewById(R.id.home_question_list_view);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) questions.getLayoutParams();
		View parents = home.findViewById(R.id.home_parents_row);
		ImageView arrow = (ImageView) home.findViewById(R.id.home_parents_row_arrow);
		// A collapsed list is sized for seven 50 dp rows and pulled up by the same amount; at
		// density 1 this means a height of 350 and a bottom margin of -350.
		int rowHeight = Math.round(50 * home.getResources().getDisplayMetrics().density);
		assertEquals(View.GONE, questions.getVisibility());
		assertEquals(7 * rowHeight, params.height);
		assertEquals(-7 * rowHeight, params.bottomMargin);

		parents.performClick();
		// The source has the android.resource form that HostSetup parses to find the clip's
		// length, and the player can only report itself as playing once that length is known.
		assertEquals(DataSource.toDataSource("android.resource://" + home.getPackageName() + "/" + R.raw.bucketselection),
				players.get(0).getDataSource());
		assertTrue(players.get(0).isReallyPlaying());
		// The arrow turns at the moment of the click, before the 600 ms expansion runs.
		assertEquals(R.drawable.home_table_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
		idleFor(600);
		assertEquals(View.VISIBLE, questions.getVisibility());
		assertEquals(0, params.bottomMargin);
		assertEquals(7, questions.getChildCount());
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("el=parents"));

		parents.performClick();
		// On the second click the arrow turns back at once, and after the collapse the list is
		// GONE and its margin is negative again.
		assertEquals(R.drawable.home_table_arrow, shadowOf(arrow.getDrawable()).getCreatedFromResId());
		idleFor(600);
		assertEquals(View.GONE, questions.getVisibility());
		assertEquals(-7 * rowHeight, params.bottomMargin);
	}

	@Test
	public void feedbackRowOpensTheFormUntilFeedbackSentThenIsDimmedAndOnlyToasts() {
		// The controller is kept, unlike in startHome, so that the lifecycle can be driven again
		// further down.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
		HomeActivity home = controller.get();
		View row = home.findViewById(R.id.home_feedback_row);
		assertEquals(1f, row.getAlpha(), 0f);
		row.performClick();
		assertEquals(FeedbackActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// the survey stores the flag; Home resumes when it closes
		home.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("FeedbackSent", true).commit();
		// The row is dimmed only after this pause-to-resume cycle, so the stored flag takes effect
		// when Home comes back to the front.
		controller.pause().stop().restart().start().resume();
		assertEquals(0.5f, row.getAlpha(), 0f);
		// Spanish is stored just before the click, so the toast has to follow the language stored
		// at the time of the click.
		LanguageHelper.setLanguage(home, Constants.LANG_SPANISH);
		row.performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(home.getString(R.string.feedback_already_submitted_text_spanish), ShadowToast.getTextOfLatestToast());
	}
}
