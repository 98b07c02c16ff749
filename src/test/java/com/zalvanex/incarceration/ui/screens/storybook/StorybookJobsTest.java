/*
 * Walks the storybook's main path as a user would: from home's storybook row to the landing page,
 * personalization, the narration choice, pages 1 to 26, the photo page, and the pages' drawer.
 * Each step takes the Intent a screen started and builds the next screen from it with follow, so
 * the extras one screen sends are exactly the ones the next receives. Assertions read backgrounds
 * through their resource ids, the clip of the newest recorded player, Analytics log lines and the
 * back extra of each Intent.
 */
package com.zalvanex.incarceration.ui.screens.storybook;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.tools.NarrationHelper;
import com.zalvanex.incarceration.ui.screens.home.HomeActivity;
import com.zalvanex.incarceration.ui.screens.storybook.camera.CameraActivity;
import com.zalvanex.incarceration.ui.screens.storybook.landing.LandingActivity;
import com.zalvanex.incarceration.ui.screens.storybook.narration.NarrationActivity;
import com.zalvanex.incarceration.ui.screens.storybook.page1.Page1Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page10.Page10Activity;
import com.zalvanex.incarceration.ui.screens.storybook.page26.Page26Activity;
import com.zalvanex.incarceration.ui.screens.storybook.personalization.PersonalizationActivity;
import com.zalvanex.incarceration.ui.screens.storybook.photo.PhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home's storybook row, landing, personalization, narration choice, pages 1-26, photo page. */
public class StorybookJobsTest extends StorybookTestCase {

	/**
	 * In Spanish, home's row opens the landing page with its Spanish picture and clip 27, and logs
	 * the landing event. The landing then reaches personalization in three ways: by its timer, by
	 * its next button, and by a right-to-left fling.
	 */
	@Test
	public void landingFromHomeShowsPictureAndClipThenPersonalization() throws Exception {
		settings(1, true);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		tap(home.findViewById(R.id.home_childrens_row));
		Intent toLanding = started(home);
		// The default of true makes the check fail if home leaves the back extra out.
		assertFalse(toLanding.getBooleanExtra("back", true));
		LandingActivity landing = follow(toLanding);
		assertEquals(R.drawable.landingpage_spanish, drawable(landing.findViewById(R.id.landing_root).getBackground()));
		assertEquals(R.raw.ss_incar_story_27_spa, clip(players.get(0)));
		assertTrue(players.get(0).isPlaying());
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("storybook/landing page/SP"));

		// The timed move falls between 2900 and 3100 ms after opening, and the landing finishes
		// itself as it moves on.
		idleFor(2900);
		assertNull(started(landing));
		idleFor(200);
		assertStarted(landing, PersonalizationActivity.class, false);
		assertTrue(landing.isFinishing());

		// Rebuilding from the same Intent gives fresh landings for checking the button and the
		// fling.
		landing = follow(toLanding);
		tap(landing.findViewById(R.id.landing_next_button));
		assertStarted(landing, PersonalizationActivity.class, false);
		landing = follow(toLanding);
		fling(landing, -200);
		assertStarted(landing, PersonalizationActivity.class, false);
	}

	/**
	 * The typed name must outlive the destroyed screen, because the rebuilt one receives only the
	 * Intent the landing sent before any typing.
	 */
	@Test
	public void personalizationKeepsTheNameTypedAndGoesOnToNarration() throws Exception {
		LandingActivity landing = open(LandingActivity.class, false).get();
		tap(landing.findViewById(R.id.landing_next_button));
		Intent toPersonalization = started(landing);
		// Built by hand rather than with follow so the controller is kept and the screen can be
		// destroyed afterwards.
		ActivityController<PersonalizationActivity> screen = Robolectric.buildActivity(PersonalizationActivity.class, toPersonalization).setup();
		((EditText) screen.get().findViewById(R.id.personalization_belongs_to_edit_text_box)).setText("Maya");
		tap(screen.get().findViewById(R.id.personalization_next_button));
		assertStarted(screen.get(), NarrationActivity.class, false);
		screen.pause().stop().destroy();

		PersonalizationActivity again = follow(toPersonalization);
		assertEquals("Maya", ((EditText) again.findViewById(R.id.personalization_belongs_to_edit_text_box)).getText().toString());
	}

	@Test
	public void narrationChoiceStoresItPlaysItsClipThenOpensPageOne() throws Exception {
		PersonalizationActivity personalization = open(PersonalizationActivity.class, false).get();
		tap(personalization.findViewById(R.id.personalization_next_button));
		Intent toNarration = started(personalization);

		NarrationActivity narration = follow(toNarration);
		tap(narration.findViewById(R.id.volume_selection_volume_button));
		assertTrue(NarrationHelper.getNarration(narration));
		assertEquals(R.raw.ss_incar_story_28_eng, clip(players.get(players.size() - 1)));
		idleFor(2900);
		assertNull(started(narration));
		idleFor(200);
		assertStarted(narration, Page1Activity.class, false);

		narration = follow(toNarration);
		tap(narration.findViewById(R.id.volume_selection_mute_button));
		assertFalse(NarrationHelper.getNarration(narration));
		assertEquals(R.raw.ss_incar_story_29_eng, clip(players.get(players.size() - 1)));
		idleFor(3100);
		assertStarted(narration, Page1Activity.class, false);

		// Two taps on the same button still open page 1 only once. assertStarted takes the first
		// started Intent, so the queue must then be empty.
		for (int button : new int[] { R.id.volume_selection_volume_button, R.id.volume_selection_mute_button }) {
			narration = follow(toNarration);
			tap(narration.findViewById(button));
			tap(narration.findViewById(button));
			idleFor(3200);
			assertStarted(narration, Page1Activity.class, false);
			assertNull(started(narration));
		}
	}

	/**
	 * In English, each page from 1 to 26 must show its own numbered picture, its numbered label
	 * text, and its numbered clip, playing. Its next button must open the following page with back
	 * false, and page 26's leads to the photo page.
	 */
	@Test
	public void pagesFromNarrationToPhotoShowPictureLabelsAndClip() throws Exception {
		settings(0, true);
		Activity page = open(Page1Activity.class, false).get();
		for (int n = 1; n <= 26; n++) {
			assertEquals(res("page" + n, "drawable"), drawable(page.findViewById(R.id.story_page_root).getBackground()));
			assertEquals(page.getString(res("panel_page" + n + "_label_text_english", "string")),
					((TextView) page.findViewById(res("page" + n + "_label", "id"))).getText().toString());
			assertEquals(res("ss_incar_story_" + n + "_eng", "raw"), clip(players.get(players.size() - 1)));
			assertTrue(players.get(players.size() - 1).isPlaying());
			// Waits out the next button's 200 ms lock, which StoryRulesTest checks.
			idleFor(200);
			tap(page.findViewById(R.id.next_story_button));
			Intent next = started(page);
			assertFalse(next.getBooleanExtra("back", true));
			page = follow(next);
		}
		assertTrue(page instanceof PhotoActivity);
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("storybook/contentpage26/EN"));
	}

	/**
	 * The handle opens the drawer and turns to its up picture. The landing item starts
	 * LandingActivity with back true and turns the handle down again. The photo item starts
	 * PhotoActivity with back false, and the home button finishes the page.
	 */
	@Test
	public void drawerOpensFromItsHandleAndJumpsWithBackFlagsHomeGoesBack() throws Exception {
		Page10Activity page = open(Page10Activity.class, false).get();
		tap(page.findViewById(R.id.panelHandle));
		idleFor(300);
		assertEquals(R.drawable.panel_handle_up, drawable(page.findViewById(R.id.panelHandle).getBackground()));
		tap(page.findViewById(R.id.page_landing));
		idleFor(300);
		assertStarted(page, LandingActivity.class, true);
		assertEquals(R.drawable.panel_handle_down, drawable(page.findViewById(R.id.panelHandle).getBackground()));

		page = open(Page10Activity.class, false).get();
		tap(page.findViewById(R.id.panelHandle));
		idleFor(300);
		// Scrolls the strip far right so the photo item at its end is on screen; tap aims at a
		// view's window position.
		page.findViewById(R.id.panelContent).scrollTo(10000, 0);
		tap(page.findViewById(R.id.page_photo));
		idleFor(300);
		assertStarted(page, PhotoActivity.class, false);

		page = open(Page10Activity.class, false).get();
		tap(page.findViewById(R.id.panelHandle));
		idleFor(300);
		tap(page.findViewById(R.id.panel_home_button));
		assertTrue(page.isFinishing());
	}

	/**
	 * Page 26's next button opens the photo page. With a back camera at id 0 and a front one at id
	 * 1, the camera button starts CameraActivity with CameraType 1. The read-again button starts
	 * personalization with back true.
	 */
	@Test
	public void photoPageOpensTheFrontCameraAndReadAgainGoesToPersonalization() throws Exception {
		Page26Activity page = open(Page26Activity.class, false).get();
		idleFor(200);
		tap(page.findViewById(R.id.next_story_button));
		Intent toPhoto = started(page);
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);

		PhotoActivity photo = follow(toPhoto);
		tap(photo.findViewById(R.id.photo_activity_camera_button));
		Intent toCamera = started(photo);
		assertEquals(CameraActivity.class.getName(), toCamera.getComponent().getClassName());
		assertEquals(1, toCamera.getIntExtra("CameraType", -1));

		photo = follow(toPhoto);
		tap(photo.findViewById(R.id.photo_activity_read_again));
		assertStarted(photo, PersonalizationActivity.class, true);
	}
}
