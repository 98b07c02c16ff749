/*
 * Robolectric tests of the More resources screen, opened from Home. The screen has two expandable
 * lists, reach out and free apps, each with an arrow image. Its links open pages only after a
 * leave-app dialog, and a switch changes the language. follow taps a link, checks the dialog's
 * message, presses the given button and returns the data of any started intent, or null. open
 * reports whether a list is visible on screen, and arrow gives the resource id its arrow image was
 * created from. The tests check that at most one list is open, that arrows track it, and that
 * texts, links and logged views follow the language.
 */
package com.zalvanex.incarceration.ui.screens.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.AppTestCase;
import com.zalvanex.incarceration.ui.screens.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More resources, opened from Home. */
public class MoreTest extends AppTestCase {

	MoreActivity openFromHome() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.home_more_row).performClick();
		return Robolectric.buildActivity(MoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Taps a link, checks the leave-app dialog's message, answers it; gives the page opened or null. */
	String follow(MoreActivity more, int link, int button, int message) {
		more.findViewById(link).performClick();
		// The latest dialog is cast to AlertDialog so its buttons can be pressed by their
		// constants.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(more.getString(message), shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		idleFor(0);
		Intent opened = shadowOf(more).getNextStartedActivity();
		// When the negative button is pressed, nothing is started and the method returns null.
		return opened == null ? null : opened.getDataString();
	}

	void toSpanish(MoreActivity more) {
		((CompoundButton) more.findViewById(R.id.more_switch)).setChecked(true);
		idleFor(0);
	}

	String text(MoreActivity more, int id) {
		return ((TextView) more.findViewById(id)).getText().toString();
	}

	boolean open(MoreActivity more, int list) {
		// isShown is false if the list or any of its parents is not visible, so a collapsed list
		// reads as closed.
		return more.findViewById(list).isShown();
	}

	int arrow(MoreActivity more, int id) {
		// Comparing the drawable's source resource id checks which arrow image is shown without
		// comparing bitmaps.
		return shadowOf(((ImageView) more.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void linksAskBeforeLeavingAndOpenTheirPagesInTheLanguage() {
		MoreActivity more = openFromHome();
		more.findViewById(R.id.more_reach_out_row).performClick();
		idleFor(600);
		assertTrue(open(more, R.id.more_reach_out_list));

		int english = R.string.leave_app_text_english;
		// Declining the dialog starts nothing, so follow returns null; accepting the same link
		// then opens its page.
		assertNull(follow(more, R.id.more_kids_health, AlertDialog.BUTTON_NEGATIVE, english));
		assertEquals("http://kidshealth.org/parent/positive/",
				follow(more, R.id.more_kids_health, AlertDialog.BUTTON_POSITIVE, english));
		// The free apps row opens an app store search, so only the scheme and query start are
		// checked.
		assertTrue(follow(more, R.id.more_free_apps_divorce_row, AlertDialog.BUTTON_POSITIVE, english)
				.startsWith("market://search?q="));
		assertEquals("http://m.talnetix.org/games",
				follow(more, R.id.more_sesame_activites_row, AlertDialog.BUTTON_POSITIVE, english));

		toSpanish(more);
		assertEquals(more.getString(R.string.more_navbar_title_text_spanish), text(more, R.id.more_navbar_title));
		assertEquals(more.getString(R.string.reach_out_text_spanish), text(more, R.id.more_reach_out_row_text));
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("incarceration/moreresources/SP"));
		assertEquals("http://espanol.findlaw.com/",
				follow(more, R.id.more_find_law, AlertDialog.BUTTON_POSITIVE, R.string.leave_app_text_spanish));
	}

	@Test
	public void theTwoListsNeverOpenTogether() {
		MoreActivity more = openFromHome();
		// Both lists are measured on the first layout, then hidden.
		assertTrue(!open(more, R.id.more_reach_out_list) && !open(more, R.id.more_free_apps_list));
		more.findViewById(R.id.more_reach_out_row).performClick();
		idleFor(600);
		assertTrue(open(more, R.id.more_reach_out_list));
		assertEquals(R.drawable.home_table_arrow_down, arrow(more, R.id.more_reach_out_row_arrow));

		// A language change while a list is open logs that list's view in the new language and
		// lets the list fit its new texts.
		toSpanish(more);
		// Switching the language while reach out is open logs that list's view again, under
		// Spanish.
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("moreresources/reachout/SP"));

		more.findViewById(R.id.more_free_apps_row).performClick();
		idleFor(600);
		LinearLayout reachOut = (LinearLayout) more.findViewById(R.id.more_reach_out_list);
		assertTrue(open(more, R.id.more_free_apps_list));
		// Opening free apps closed reach out.
		assertTrue(!reachOut.isShown());
		// A closed list is hidden by a negative bottom margin equal to its own height.
		assertEquals(-reachOut.getHeight(), ((LinearLayout.LayoutParams) reachOut.getLayoutParams()).bottomMargin);
		assertEquals(R.drawable.home_table_arrow, arrow(more, R.id.more_reach_out_row_arrow));
		assertEquals(R.drawable.home_table_arrow_down, arrow(more, R.id.more_free_apps_row_arrow));

		// Opening reach out again closes free apps, which gets its closed arrow back.
		more.findViewById(R.id.more_reach_out_row).performClick();
		idleFor(600);
		assertTrue(open(more, R.id.more_reach_out_list));
		assertTrue(!open(more, R.id.more_free_apps_list));
		assertEquals(R.drawable.home_table_arrow, arrow(more, R.id.more_free_apps_row_arrow));

		// Tapping the row of the list that is already open closes it.
		more.findViewById(R.id.more_reach_out_row).performClick();
		idleFor(600);
		assertTrue(!open(more, R.id.more_reach_out_list));
		assertEquals(R.drawable.home_table_arrow, arrow(more, R.id.more_reach_out_row_arrow));
	}

	// Real text measuring, so the Spanish texts wrap onto more lines than the English ones.
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void closedListFitsItsNewTextsAfterTheLanguageSwitch() {
		MoreActivity more = openFromHome();
		toSpanish(more);
		more.findViewById(R.id.more_reach_out_row).performClick();
		idleFor(600);
		// A list kept at its English height squeezes its last row below what its text needs.
		TextView last = (TextView) more.findViewById(R.id.more_lsc_description);
		// The text's laid-out height equals the view's height only when the view gives the text
		// all the room it needs.
		assertEquals(last.getLayout().getHeight(), last.getHeight());
	}

	@Test
	public void freeAdviceInEnglishInterpretersInSpanish() {
		MoreActivity more = openFromHome();
		// In English this row shows the free advice text; after the switch the same views show the
		// interpreters text and link.
		assertEquals(more.getString(R.string.free_advice_text), text(more, R.id.more_free_advice));
		assertEquals(more.getString(R.string.free_advice_text_description_english),
				text(more, R.id.more_free_advice_description));
		assertEquals("http://law.freeadvice.com/", follow(more, R.id.more_free_advice,
				AlertDialog.BUTTON_POSITIVE, R.string.leave_app_text_english));

		toSpanish(more);
		assertEquals(more.getString(R.string.law_help_interpreters_text), text(more, R.id.more_free_advice));
		assertEquals(more.getString(R.string.law_help_interpreters_text_description_spanish),
				text(more, R.id.more_free_advice_description));
		assertTrue(follow(more, R.id.more_free_advice, AlertDialog.BUTTON_POSITIVE,
				R.string.leave_app_text_spanish).startsWith("http://espanol.lawhelp.org/resource/working-with-an-interpreter"));
	}
}
