/*
 * Tests the camera screen as the photo page's camera button starts it, with Robolectric's
 * ShadowCamera declaring which cameras exist. cameras and cameraFromPhotoPage are public statics,
 * so ImageProcessingTest reaches the camera screen the same way. One test follows preview start,
 * overlay choice, the reverse button's relaunch and the shutter's hand-off to image processing.
 * The other checks when the reverse button shows, including while the top drawer is opened, closed
 * or dragged by its handle.
 */
package com.zalvanex.incarceration.ui.screens.storybook.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.AppTestCase;
import com.zalvanex.incarceration.ui.screens.storybook.image_processing.ImageProcessingActivity;
import com.zalvanex.incarceration.ui.screens.storybook.photo.PhotoActivity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera screen, opened by the photo page's camera button. */
public class CameraTest extends AppTestCase {

	/** Declares the device's cameras, in this order of ids. */
	public static void cameras(int... facings) {
		// Clearing first lets a later call in the same test replace the device's cameras rather
		// than add to them; cameras() with no arguments leaves none.
		ShadowCamera.clearCameraInfo();
		// Each camera's id is its position: cameras(BACK, FRONT) puts the back camera at 0 and the
		// front one at 1.
		for (int id = 0; id < facings.length; id++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = facings[id];
			ShadowCamera.addCameraInfo(id, info);
		}
	}

	/** The photo page as page 26's next button opens it; its camera button opens the camera. */
	public static Intent cameraFromPhotoPage() {
		// The Intent names no component; buildActivity supplies the class, and back false matches
		// what page 26's next button sends.
		PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("back", false)).setup().get();
		// The Intent the button starts depends on the cameras declared before this call.
		photo.findViewById(R.id.photo_activity_camera_button).performClick();
		return shadowOf(photo).getNextStartedActivity();
	}

	@Test
	public void previewChooseOverlaySwitchAndTakePicture() {
		cameras(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT);
		ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, cameraFromPhotoPage()).setup();
		CameraActivity screen = controller.get();
		SurfaceView preview = screen.findViewById(R.id.camera_preview);
		// Robolectric never creates the preview surface, so each registered callback is told by
		// hand; the assertions below expect the camera to be open and previewing after this.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(preview.getHolder());
		Camera camera = screen.camera;
		// With back and front cameras present, the photo page chose the front camera, id 1.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadowOf(camera).isPreviewing());
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("incarceration/storybook/camera/EN"));

		screen.findViewById(R.id.camera_overlay3).performClick();
		ImageView overlay = screen.findViewById(R.id.camera_overlay_view);
		assertEquals(R.drawable.overlay3, shadowOf(overlay.getDrawable()).getCreatedFromResId());

		// Reverse relaunches the camera screen on the other camera, id 0, and carries the chosen
		// overlay3 along.
		screen.findViewById(R.id.camera_reverse_button).performClick();
		Intent reverse = shadowOf(screen).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), reverse.getComponent().getClassName());
		assertEquals(0, reverse.getIntExtra("CameraType", -1));
		assertEquals(R.drawable.overlay3, reverse.getIntExtra("ChosenOverlay", -1));

		// The shutter hands image processing an existing .jpg file, the chosen overlay and the
		// camera in use, id 1.
		screen.findViewById(R.id.camera_shutter_button).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ImageProcessingActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(((File) next.getSerializableExtra("PicFile")).getName().endsWith(".jpg"));
		assertTrue(((File) next.getSerializableExtra("PicFile")).exists());
		assertEquals(R.drawable.overlay3, next.getIntExtra("ChosenOverlay", -1));
		assertEquals(1, next.getIntExtra("CameraType", -1));

		// Pausing the screen releases the camera it opened.
		controller.pause();
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void reverseButtonOnlyWithFrontCameraAndHiddenWhileDrawerOpenOrMoving() {
		// With only a back camera, the reverse button's frame is gone.
		cameras(Camera.CameraInfo.CAMERA_FACING_BACK);
		CameraActivity backOnly = Robolectric.buildActivity(CameraActivity.class, cameraFromPhotoPage()).setup().get();
		assertEquals(View.GONE, backOnly.findViewById(R.id.camera_reverse_frame).getVisibility());

		cameras(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT);
		CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, cameraFromPhotoPage()).setup().get();
		idleFor(100);
		MultiDirectionSlidingDrawer drawer = screen.findViewById(R.id.topPanel);
		View reverse = screen.findViewById(R.id.camera_reverse_button);
		assertEquals(View.VISIBLE, reverse.getVisibility());

		// A press and release with no movement toggles the drawer. The reverse button hides at
		// once and stays hidden while the drawer is open, then shows again once a second tap has
		// closed it after 300 ms.
		touchHandle(drawer, MotionEvent.ACTION_DOWN, 0);
		touchHandle(drawer, MotionEvent.ACTION_UP, 0);
		assertEquals(View.GONE, reverse.getVisibility());
		idleFor(300);
		assertTrue(drawer.isOpened());
		assertEquals(View.GONE, reverse.getVisibility());
		touchHandle(drawer, MotionEvent.ACTION_DOWN, 0);
		touchHandle(drawer, MotionEvent.ACTION_UP, 0);
		idleFor(300);
		assertFalse(drawer.isOpened());
		assertEquals(View.VISIBLE, reverse.getVisibility());

		// dragged a little and let go: it slides back shut without changing state
		touchHandle(drawer, MotionEvent.ACTION_DOWN, 0);
		// A 30 px drag hides the reverse button while the drawer moves.
		touchHandle(drawer, MotionEvent.ACTION_MOVE, 30);
		assertEquals(View.GONE, reverse.getVisibility());
		touchHandle(drawer, MotionEvent.ACTION_UP, 30);
		idleFor(300);
		assertFalse(drawer.isOpened());
		assertEquals(View.VISIBLE, reverse.getVisibility());
	}

	/**
	 * Sends one event at the handle's centre in the drawer's coordinates, shifted down by dy; only
	 * ACTION_DOWN is followed by a 500 ms idle.
	 */
	static void touchHandle(MultiDirectionSlidingDrawer drawer, int action, float dy) {
		View handle = drawer.findViewById(R.id.panelHandle);
		float x = handle.getLeft() + handle.getWidth() / 2f;
		// The handle's translation is added to its layout top; for example, top 0, translation
		// 100, height 40 and dy 30 give y = 150.
		float y = handle.getTop() + handle.getTranslationY() + handle.getHeight() / 2f + dy;
		long now = SystemClock.uptimeMillis();
		drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		idleFor(action == MotionEvent.ACTION_DOWN ? 500 : 0);
	}
}
