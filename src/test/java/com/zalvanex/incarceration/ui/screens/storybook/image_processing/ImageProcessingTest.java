/*
 * Tests the image-processing screen that receives the shutter's picture file, overlay and camera
 * type. It checks how the screen shows the overlay, mirrors front-camera pictures, limits picture
 * size, saves and scans the result, and handles cancel and unusable pictures. The Sensor shadow
 * replaces Camera.takePicture, so a JPEG of known colours, red on the left and green on the right,
 * can pass through the real camera screen. Native graphics mode gives bitmaps real pixels, and
 * near compares pixels with a tolerance. open builds the screen straight from an Intent when the
 * camera step is not needed.
 */
package com.zalvanex.incarceration.ui.screens.storybook.image_processing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.widget.ImageView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.AppTestCase;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.ui.screens.storybook.camera.CameraActivity;
import com.zalvanex.incarceration.ui.screens.storybook.landing.LandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.zalvanex.incarceration.ui.screens.storybook.camera.CameraTest.cameraFromPhotoPage;
import static com.zalvanex.incarceration.ui.screens.storybook.camera.CameraTest.cameras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picture under the chosen overlay, after the camera's shutter. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageProcessingTest.Sensor.class)
public class ImageProcessingTest extends AppTestCase {

	/**
	 * Camera facings reused as the arguments to cameras.
	 */
	static final int FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT, BACK = Camera.CameraInfo.CAMERA_FACING_BACK;

	/** The device's sensor: the picture it takes, or Robolectric's own empty one while none is set. */
	@Implements(Camera.class)
	public static class Sensor extends ShadowCamera {
		static byte[] picture;
		@RealObject Camera camera;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			if (picture == null)
				super.takePicture(shutter, raw, jpeg);
			else
				jpeg.onPictureTaken(picture, camera);
		}
	}

	@Before
	public void noPicture() {
		Sensor.picture = null;
	}

	/** A JPEG, red on its left half and green on its right. */
	static byte[] jpeg(int width, int height) {
		// Filled green, then red is drawn only inside the left-half clip; at width 960, columns 0
		// to 479 are red.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.GREEN);
		Canvas canvas = new Canvas(bitmap);
		canvas.clipRect(0, 0, width / 2, height);
		canvas.drawColor(Color.RED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 95 keeps colour loss small against near's tolerance of less than 24 per channel.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		return out.toByteArray();
	}

	/** The screen as the camera's shutter opens it. */
	static ImageProcessingActivity open(byte[] picture, int overlay, int cameraType) throws IOException {
		// One fixed file name in the cache directory, overwritten on each call.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_test.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(picture);
		}
		Intent intent = new Intent().putExtra("back", false).putExtra("PicFile", file)
				.putExtra("ChosenOverlay", overlay).putExtra("CameraType", cameraType);
		ImageProcessingActivity screen = Robolectric.buildActivity(ImageProcessingActivity.class, intent).setup().get();
		// The checks that follow read the picture and overlay after these 100 ms, so the screen
		// must have them in place by then.
		idleFor(100);
		return screen;
	}

	static Bitmap picture(ImageProcessingActivity screen) {
		return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.pic_view)).getDrawable()).getBitmap();
	}

	static Bitmap overlay(ImageProcessingActivity screen) {
		return ((BitmapDrawable) screen.findViewById(R.id.overlay_view).getBackground()).getBitmap();
	}

	static Bitmap drawable(int id) {
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getResources().openRawResource(id));
	}

	/**
	 * Each of red, green and blue must differ from the expected colour by less than 24.
	 */
	static boolean near(int color, int expected) {
		return Math.abs(Color.red(color) - Color.red(expected)) < 24 && Math.abs(Color.green(color) - Color.green(expected)) < 24
				&& Math.abs(Color.blue(color) - Color.blue(expected)) < 24;
	}

	/**
	 * In Spanish, a front-camera picture taken with overlay2 is saved at a quarter of its size,
	 * mirrored with the overlay bar drawn in, and passed to the media scanner. A dialog then
	 * confirms the save, and its button opens the landing page with back true.
	 */
	@Test
	public void pictureUnderOverlaySavedScannedThenLanding() throws IOException {
		LanguageHelper.setLanguage(RuntimeEnvironment.getApplication(), Constants.LANG_SPANISH);
		cameras(BACK, FRONT);
		Sensor.picture = jpeg(960, 720);
		// The photo page picks the front camera, id 1, here, so the saved picture comes out
		// mirrored.
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraFromPhotoPage()).setup().get();
		camera.findViewById(R.id.camera_overlay2).performClick();
		camera.findViewById(R.id.camera_shutter_button).performClick();
		Intent intent = shadowOf(camera).getNextStartedActivity();
		ImageProcessingActivity screen = Robolectric.buildActivity(ImageProcessingActivity.class, intent).setup().get();
		idleFor(100);
		assertTrue(overlay(screen).sameAs(drawable(R.drawable.overlay2)));

		// Called directly with a null view, in place of a tap on the save control.
		screen.saveImageListener(null);
		File file = (File) intent.getSerializableExtra("PicFile");
		Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(file));
		// 960x720 saved as 240x180, a quarter of each side.
		assertEquals(240, saved.getWidth());
		assertEquals(180, saved.getHeight());
		// the front camera's picture mirrored (its right half on the left), overlay2's bar at the bottom
		assertTrue(near(saved.getPixel(10, 10), Color.GREEN));
		assertTrue(near(saved.getPixel(230, 10), Color.RED));
		// The saved picture's bottom centre must match a point of the overlay's own bitmap.
		assertTrue(near(saved.getPixel(120, 179), overlay(screen).getPixel(60, 159)));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tu foto se guardó.", shadowOf(dialog).getMessage().toString());
		assertEquals("Aceptar", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idleFor(10);
		Intent landing = shadowOf(screen).getNextStartedActivity();
		assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
		assertTrue(landing.getBooleanExtra("back", false));
	}

	/**
	 * The chosen overlay is shown; CHOSEN_OVERLAY_NULL falls back to overlay1.
	 */
	@Test
	public void overlayChosenOrOverlay1WhenNoneChosen() throws IOException {
		assertTrue(overlay(open(jpeg(960, 720), R.drawable.overlay3, 0)).sameAs(drawable(R.drawable.overlay3)));
		assertTrue(overlay(open(jpeg(960, 720), Constants.CHOSEN_OVERLAY_NULL, 0)).sameAs(drawable(R.drawable.overlay1)));
	}

	/**
	 * With camera type 0 the left edge stays red; with type 1, the front camera's id in these
	 * tests, the left edge is green because the picture is mirrored.
	 */
	@Test
	public void onlyFrontCameraPictureIsMirrored() throws IOException {
		assertTrue(near(picture(open(jpeg(960, 720), R.drawable.overlay1, 0)).getPixel(10, 90), Color.RED));
		assertTrue(near(picture(open(jpeg(960, 720), R.drawable.overlay1, 1)).getPixel(10, 90), Color.GREEN));
	}

	@Test
	public void largePictureIsCappedNearMaxImageSize() throws IOException {
		// 1600x1200 is 1.92 million pixels; capped to 1264x948, the screen shows a quarter of that
		Bitmap shown = picture(open(jpeg(1600, 1200), R.drawable.overlay1, 0));
		// Both sides are a quarter of the cap, and the 4:3 shape holds: 316 x 3 = 948 = 237 x 4.
		assertEquals(316, shown.getWidth());
		assertEquals(237, shown.getHeight());
	}

	/**
	 * Cancel always deletes the picture file. With cameras present, it reopens the camera screen
	 * with back true, the same CameraType and the overlay reset to CHOSEN_OVERLAY_NULL. With no
	 * cameras, it starts nothing.
	 */
	@Test
	public void cancelDeletesPictureAndReopensCameraOnlyWhereThereIsOne() throws IOException {
		cameras(BACK, FRONT);
		ImageProcessingActivity screen = open(jpeg(960, 720), R.drawable.overlay2, 1);
		screen.cancelImageListener(null);
		assertFalse(((File) screen.getIntent().getSerializableExtra("PicFile")).exists());
		Intent camera = shadowOf(screen).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
		assertTrue(camera.getBooleanExtra("back", false));
		assertEquals(1, camera.getIntExtra("CameraType", -1));
		assertEquals(Constants.CHOSEN_OVERLAY_NULL, camera.getIntExtra("ChosenOverlay", 0));

		// Leaves the device with no cameras.
		cameras();
		screen = open(jpeg(960, 720), R.drawable.overlay2, 0);
		screen.cancelImageListener(null);
		assertFalse(((File) screen.getIntent().getSerializableExtra("PicFile")).exists());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	/**
	 * With no picture set, Sensor falls back to Robolectric's own empty picture. The screen then
	 * shows the failure toast and reopens the camera screen with back true and the front camera,
	 * id 1.
	 */
	@Test
	public void emptyPictureShowsFailureAndReopensCamera() {
		cameras(BACK, FRONT);
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraFromPhotoPage()).setup().get();
		camera.findViewById(R.id.camera_shutter_button).performClick();
		ImageProcessingActivity screen = Robolectric.buildActivity(ImageProcessingActivity.class,
				shadowOf(camera).getNextStartedActivity()).setup().get();
		assertEquals("The photo could not be used. Please try again.", ShadowToast.getTextOfLatestToast());
		Intent again = shadowOf(screen).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), again.getComponent().getClassName());
		assertTrue(again.getBooleanExtra("back", false));
		assertEquals(1, again.getIntExtra("CameraType", -1));
	}
}
