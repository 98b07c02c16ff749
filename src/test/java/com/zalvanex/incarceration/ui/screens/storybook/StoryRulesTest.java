/*
 * Checks the storybook's shared rules on screens built by StorybookTestCase: karaoke highlighting
 * that lights each word of a page's text while its clip plays, narration turned off, the next
 * button's short lock after opening, horizontal swipes, the first landing's timed move, and the
 * photo page's camera choice. Each test first sets language and narration through settings, then
 * opens a screen and lets time pass with idleFor. It then reads the lit word, the players list in
 * creation order, and the next started Intent.
 */
package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.ui.screens.storybook.landing.LandingActivity;
import com.zalvanex.incarceration.ui.screens.storybook.page1.Page1Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page11.Page11Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page12.Page12Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page13.Page13Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page7.Page7Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page8.Page8Activity;
import com.zalvanex.incarceration.ui.screens.storybook.photo.PhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the storybook jobs rest on: karaoke, narration off, the next button's lock, swipes, first landing, cameras. */
public class StoryRulesTest extends StorybookTestCase {

	/**
	 * For both languages and all 26 pages, the clip's resource name must match the page and
	 * language, and the distinct words lit during playback must equal the page text in order.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void everyPageKaraokeWalksItsOwnTextInBothLanguages() throws Exception {
		// Language 0 pairs with the _eng clip and the english string and language 1 with _spa and
		// spanish, as the names built below show.
		for (int language = 0; language <= 1; language++) {
			settings(language, true);
			for (int n = 1; n <= 26; n++) {
				// Pages are found by name; n = 7 gives storybook.page7.Page7Activity, so each page
				// from 1 to 26 must follow that package and class pattern or Class.forName throws.
				Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
						getClass().getPackage().getName() + ".page" + n + ".Page" + n + "Activity");
				Activity page = open(screen, false).get();
				// The page's own player is the newest one, since players records them in creation
				// order.
				MediaPlayer player = players.get(players.size() - 1);
				String clip = "ss_incar_story_" + n + (language == 0 ? "_eng" : "_spa");
				assertEquals(clip, page.getResources().getResourceEntryName(clip(player)));
				TextView text = page.findViewById(R.id.story_page_text);
				List<String> words = new ArrayList<>();
				// The text is sampled every 100 ms, and a word is added only when it differs from
				// the last one added. A word lit over several samples is therefore recorded once,
				// and null samples taken between words are skipped.
				while (player.isPlaying()) {
					idleFor(100);
					String word = lit(text);
					if (word != null && (words.isEmpty() || !word.equals(words.get(words.size() - 1)))) {
						words.add(word);
					}
				}
				String story = page.getString(res("story_page" + n + "_text_" + (language == 0 ? "english" : "spanish"), "string"));
				// The sampled words must equal the text split on single spaces; once playback
				// ends, the full text stays with nothing lit.
				assertEquals(clip, Arrays.asList(story.split(" ")), words);
				assertEquals(clip, story, text.getText().toString());
				assertNull(clip, lit(text));
				// Finishing the page before the next iteration keeps only one story page alive per
				// loop pass.
				page.finish();
			}
		}
	}

	/**
	 * Traced timing: "This" is lit at 900 ms and "is" at 1000 ms. A pause holds "is" for another
	 * 1000 ms, and 300 ms after resume "my" is lit, so the highlight clock stops with the
	 * activity.
	 */
	@Test
	public void highlightFollowsTheClipAndClearsThenATapReplaysFromTheFirstWord() {
		settings(0, true);
		ActivityController<Page1Activity> screen = open(Page1Activity.class, false);
		TextView text = screen.get().findViewById(R.id.story_page_text);
		idleFor(900);
		assertEquals("This", lit(text));
		idleFor(100);
		assertEquals("is", lit(text));
		screen.pause();
		idleFor(1000);
		assertEquals("is", lit(text));
		screen.resume();
		idleFor(300);
		assertEquals("my", lit(text));
		idleFor(3000);
		// After 3000 ms more the clip has ended, the first player has stopped and no word is lit.
		assertFalse(players.get(0).isPlaying());
		assertNull(lit(text));

		// A tap on the story box after the end makes the first player created play again, with
		// "This" lit within 100 ms.
		tap(screen.get().findViewById(R.id.story_box));
		idleFor(100);
		assertEquals("This", lit(text));
		assertTrue(players.get(0).isPlaying());
	}

	/**
	 * The pause and resume both fall between two highlight steps. Fifty ms after "is" lights, and
	 * 150 ms later, "is" must still be lit; a second loop started on resume would move the word on
	 * early.
	 */
	@Test
	public void aPauseShorterThanATickKeepsOneHighlightLoop() {
		settings(0, true);
		ActivityController<Page1Activity> screen = open(Page1Activity.class, false);
		TextView text = screen.get().findViewById(R.id.story_page_text);
		idleFor(1050);
		screen.pause().resume();
		idleFor(150);
		assertEquals("is", lit(text));
	}

	/**
	 * With Spanish and narration off, page 13 shows its plain Spanish text with no span, and no
	 * MediaPlayer is ever created, even after a tap on the story box.
	 */
	@Test
	public void narrationOffShowsThePlainTextAndPlaysNothing() {
		settings(1, false);
		Page13Activity page = open(Page13Activity.class, false).get();
		tap(page.findViewById(R.id.story_box));
		idleFor(1000);
		TextView text = page.findViewById(R.id.story_page_text);
		assertEquals(page.getString(R.string.story_page13_text_spanish), text.getText().toString());
		assertNull(lit(text));
		assertTrue(players.isEmpty());
	}

	/**
	 * A tap right after opening starts nothing; after 200 ms the same tap opens page 8 with back
	 * false.
	 */
	@Test
	public void nextButtonTakesNoTapForItsFirst200ms() {
		Page7Activity page = open(Page7Activity.class, false).get();
		tap(page.findViewById(R.id.next_story_button));
		assertNull(started(page));
		idleFor(200);
		tap(page.findViewById(R.id.next_story_button));
		assertStarted(page, Page8Activity.class, false);
	}

	/**
	 * A fling with dx -200 starts near 80% of the width and moves forward to page 13, finishing
	 * page 12. A page opened with back true and flung with +200 returns to page 11, also with back
	 * true. The photo page ignores a forward swipe.
	 */
	@Test
	public void swipeRightToLeftGoesOnAndLeftToRightGoesBack() {
		Page12Activity page = open(Page12Activity.class, false).get();
		fling(page, -200);
		assertStarted(page, Page13Activity.class, false);
		assertTrue(page.isFinishing());
		page = open(Page12Activity.class, true).get();
		fling(page, 200);
		assertStarted(page, Page11Activity.class, true);
		PhotoActivity photo = open(PhotoActivity.class, false).get();
		fling(photo, -200);
		assertNull(started(photo));
	}

	/**
	 * getBoolean defaults to true, so reading false proves the landing already wrote firstLanding
	 * as false. It wrote it even though pausing at 1000 ms kept its timed move from starting
	 * anything by 3100 ms.
	 */
	@Test
	public void firstLandingMovesOnlyIfStillShownAndOnlyOnce() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
		ActivityController<LandingActivity> screen = open(LandingActivity.class, false);
		idleFor(1000);
		screen.pause();
		idleFor(2100);
		assertNull(started(screen.get()));
		assertFalse(prefs.getBoolean("firstLanding", true));

		// A second landing, with the flag now false, starts nothing on its own even after 3100 ms.
		LandingActivity landing = open(LandingActivity.class, false).get();
		idleFor(3100);
		assertNull(started(landing));
	}

	/**
	 * With no camera declared, the button neither starts a screen nor finishes the photo page.
	 * With only a back camera at id 0, the CameraType extra is 0.
	 */
	@Test
	public void cameraButtonDoesNothingWithoutACameraAndTakesTheBackOneWhenAlone() {
		PhotoActivity photo = open(PhotoActivity.class, false).get();
		tap(photo.findViewById(R.id.photo_activity_camera_button));
		assertNull(started(photo));
		assertFalse(photo.isFinishing());

		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		tap(photo.findViewById(R.id.photo_activity_camera_button));
		assertEquals(0, started(photo).getIntExtra("CameraType", -1));
	}
}
