/*
 * Exercises TipBookActivity, which is opened with a "questionID" extra through openTipBook, or
 * through tipBookController when a test needs the controller to recreate the activity. showPage
 * taps a dot, steps the pager's scroll frame by frame and returns the page's fragment as
 * ArticlePagerAdapter has registered it. The tests check page texts, dots, the intents the tip
 * book starts and the entries logged under the "Analytics" tag. They also check that flipping the
 * language switch relabels pages that were already shown, through the listener on the stored
 * language.
 */
package com.zalvanex.incarceration;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.screens.home.HomeActivity;
import com.zalvanex.incarceration.ui.screens.tipbook.ArticleFragment;
import com.zalvanex.incarceration.ui.screens.tipbook.ArticlePagerAdapter;
import com.zalvanex.incarceration.ui.screens.tipbook.TipBookActivity;
import com.zalvanex.incarceration.ui.screens.tipbook_video.TipbookVideoActivity;
import com.zalvanex.incarceration.ui.widgets.customswitch.Switch;
import com.zalvanex.incarceration.ui.widgets.jazzyviewpager.JazzyViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tip book, its share mail and the rules its pages rest on. */
public class TipBookTest extends AppTestCase {

	/** Home's question rows open the tip book with the question's id in "questionID". */
	static TipBookActivity openTipBook(String questionID) {
		// The activity is returned already set up and resumed, with its pager and pages created.
		return tipBookController(questionID).get();
	}

	static ActivityController<TipBookActivity> tipBookController(String questionID) {
		return Robolectric.buildActivity(TipBookActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				TipBookActivity.class).putExtra("questionID", questionID)).setup();
	}

	/** Taps the page's dot and lets the smooth scroll run: the device's draw pass calls computeScroll each frame. */
	static ArticleFragment showPage(TipBookActivity tipBook, int page) {
		((LinearLayout) tipBook.findViewById(R.id.indicator_holder)).getChildAt(page).performClick();
		// Forty frames of 16 ms give the scroll 640 ms to settle; if it is still moving after
		// that, the asserts below fail.
		JazzyViewPager pager = (JazzyViewPager) tipBook.findViewById(R.id.article_pager);
		for (int frame = 0; frame < 40; frame++) {
			idleFor(16);
			pager.computeScroll();
		}
		assertEquals(page, pager.getCurrentItem());
		// Requiring exact whole-page scrolling, for example 3 * 480 = 1440 on a screen 480 wide,
		// shows the pager stopped on the page and not partway.
		assertEquals(page * pager.getWidth(), pager.getScrollX());
		// The page is now current, so the adapter has it registered and a fragment is returned,
		// not null.
		return ((ArticlePagerAdapter) pager.getAdapter()).getRegisteredFragment(page);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * All entries logged in the test so far are joined into one string, which is why the later
	 * check counts entries first to look only at new ones.
	 */
	static String analytics() {
		return ShadowLog.getLogsForTag("Analytics").toString();
	}

	@Test
	public void questionRowOpensItsPagesWithDotsAndTheSwitchRelabelsThemLive() {
		// The tip book is reached through Home's real question row, so the test also checks the
		// intent Home builds.
		HomeActivity home = HomeTest.startHome();
		home.findViewById(R.id.home_parents_row).performClick();
		idleFor(600);
		((ListView) home.findViewById(R.id.home_question_list_view)).getChildAt(0).performClick();
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals("q01", opened.getStringExtra("questionID"));
		TipBookActivity tipBook = Robolectric.buildActivity(TipBookActivity.class, opened).setup().get();
		View screen = tipBook.getWindow().getDecorView();
		LinearLayout dots = (LinearLayout) tipBook.findViewById(R.id.indicator_holder);

		// q01 has four pages, one dot for each, and only the first dot is on at the start.
		assertEquals(4, dots.getChildCount());
		assertEquals(R.drawable.indicator_on, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.indicator_off, shadowOf(dots.getChildAt(3).getBackground()).getCreatedFromResId());
		assertEquals("Tips", text(screen, R.id.tipbook_navbar_title));
		assertEquals("How can I help my child feel safe and secure?", text(screen, R.id.tipbook_question_title));
		View first = ((ArticlePagerAdapter) ((JazzyViewPager) tipBook.findViewById(R.id.article_pager)).getAdapter())
				.getRegisteredFragment(0).getView();
		assertEquals("Keep daily routines", text(first, R.id.article_title));
		assertTrue(text(first, R.id.article_text).startsWith("Children feel safer"));
		assertNotNull(((ImageView) first.findViewById(R.id.article_image)).getDrawable());
		// Pages are logged from 1, so page 0 appears as screen1 and page 3 as screen4.
		assertTrue(analytics().contains("feelsecure/screen1/EN"));

		// The view of page 3 is kept so the test can later show that a page already on screen is
		// relabeled in place.
		View video = showPage(tipBook, 3).getView();
		assertEquals(R.drawable.indicator_on, shadowOf(dots.getChildAt(3).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.indicator_off, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals("Routines that comfort", text(video, R.id.article_title));
		assertTrue(analytics().contains("feelsecure/screen4/EN"));

		((Switch) tipBook.findViewById(R.id.tipbook_switch)).setChecked(true);
		// The checks come right after setChecked with no idle, so the stored language, the titles
		// and the page texts all change during that call.
		assertEquals(Constants.LANG_SPANISH, LanguageHelper.getLanguage(tipBook));
		assertEquals("Consejos", text(screen, R.id.tipbook_navbar_title));
		assertEquals("¿Cómo puedo ayudar a mi hijo a sentirse seguro y protegido?", text(screen, R.id.tipbook_question_title));
		// The page already shown has to change without being rebuilt, since the preference
		// listener calls setStrings on every registered fragment.
		assertEquals("Rutinas que reconfortan", text(video, R.id.article_title));
		assertTrue(text(video, R.id.article_text).startsWith("Vea cómo"));
		assertTrue(analytics().contains("feelsecure/screen4/SP"));

		tipBook.onBackPressed();
		assertTrue(tipBook.isFinishing());
		// Only entries logged after the tip book finishes are checked: the count taken here cuts
		// off the earlier ones.
		int logs = ShadowLog.getLogsForTag("Analytics").size();
		LanguageHelper.setLanguage(home, Constants.LANG_ENGLISH);
		List<ShadowLog.LogItem> after = ShadowLog.getLogsForTag("Analytics");
		assertTrue(after.subList(logs, after.size()).toString().contains("homescreen/EN"));
		// Home still logs the language change, but no "parents/" entry may appear now that the tip
		// book is finishing.
		assertFalse(after.subList(logs, after.size()).toString().contains("parents/"));
	}

	@Test
	public void shareStartsAMailChooserWithTheLanguagesSubjectAndHtmlBody() {
		// Spanish is stored on the application before the tip book opens, so the share mail has to
		// use the Spanish subject and body.
		LanguageHelper.setLanguage(RuntimeEnvironment.getApplication(), Constants.LANG_SPANISH);
		TipBookActivity tipBook = openTipBook("q01");
		tipBook.findViewById(R.id.tipbook_share_image).performClick();
		Intent chooser = shadowOf(tipBook).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail intent is carried inside the chooser as its EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/html", mail.getType());
		assertEquals("Una aplicación gratuita para cuidadores", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body is Spanned text parsed from HTML, which is why its links can be read back as
		// URLSpans and its line breaks appear as newlines.
		Spanned body = (Spanned) mail.getCharSequenceExtra(Intent.EXTRA_TEXT);
		assertTrue(body.toString().contains("padres encarcelados"));
		assertTrue(body.toString().contains("para Android.\nPara más"));
		List<String> links = new ArrayList<>();
		for (URLSpan link : body.getSpans(0, body.length(), URLSpan.class))
			links.add(link.getURL());
		assertTrue(links.toString(), links.contains("https://play.google.com/store/apps/details?id=com.talnetix.incarceration"));
		// The body must hold exactly three links, and one of them is the app's store page.
		assertEquals(3, links.size());
	}

	@Test
	public void pagesFollowTheirPositionsAndOnlyVideoPagesOpenTheVideoScreen() {
		// On q03, article ids that begin with "a" are text pages and the others are video pages.
		TipBookActivity tipBook = openTipBook("q03");
		List<String> pages = new ArrayList<>();
		for (int page = 0; page < 4; page++) {
			ArticleFragment fragment = showPage(tipBook, page);
			pages.add(fragment.getArticleID() + " " + text(fragment.getView(), R.id.article_title));
			// The image is tapped on every page; getNextStartedActivity removes the intent it
			// returns, so each page sees only the intent its own tap started.
			fragment.getView().findViewById(R.id.article_image).performClick();
			Intent video = shadowOf(tipBook).getNextStartedActivity();
			if (fragment.getArticleID().startsWith("a")) {
				assertNull(video);
			} else {
				assertEquals(TipbookVideoActivity.class.getName(), video.getComponent().getClassName());
				// The video extras are built from the article id, so v5 gives v5_english.mp4 and
				// v5_spanish.mp4.
				assertEquals(fragment.getArticleID() + "_english.mp4", video.getStringExtra("englishVideoURL"));
				assertEquals(fragment.getArticleID() + "_spanish.mp4", video.getStringExtra("spanishVideoURL"));
			}
		}
		assertEquals(Arrays.asList("a8 Tell the truth simply", "a10 It's not your fault",
				"v5 Finding the words", "v6 Why honesty helps"), pages);

		// After a rotation the system rebuilds the pages through the empty constructor.
		ActivityController<TipBookActivity> rotated = tipBookController("q03");
		// Page 2 is shown before recreate, and after the rebuild the fragment at position 2 must
		// still show its own article's title.
		showPage(rotated.get(), 2);
		JazzyViewPager pager = (JazzyViewPager) rotated.recreate().get().findViewById(R.id.article_pager);
		assertEquals("Finding the words", text(((ArticlePagerAdapter) pager.getAdapter()).getRegisteredFragment(2).getView(),
				R.id.article_title));
	}

	@Test
	public void anArticleWithAnEmptyTitleHidesItsTitleInBothLanguages() {
		// The first page of q05 belongs to an article whose title is empty.
		TipBookActivity tipBook = openTipBook("q05");
		View untitled = showPage(tipBook, 0).getView();
		assertEquals(View.GONE, untitled.findViewById(R.id.article_title).getVisibility());
		assertTrue(text(untitled, R.id.article_text).startsWith("Visits can help"));
		View titled = showPage(tipBook, 1).getView();
		assertEquals(View.VISIBLE, titled.findViewById(R.id.article_title).getVisibility());

		((Switch) tipBook.findViewById(R.id.tipbook_switch)).setChecked(true);
		// After the switch to Spanish, the untitled page keeps its title hidden and only its text
		// changes, while the titled page shows its Spanish title.
		assertEquals(View.GONE, untitled.findViewById(R.id.article_title).getVisibility());
		assertTrue(text(untitled, R.id.article_text).startsWith("Las visitas"));
		assertEquals("Antes de la visita", text(titled, R.id.article_title));
	}
}
