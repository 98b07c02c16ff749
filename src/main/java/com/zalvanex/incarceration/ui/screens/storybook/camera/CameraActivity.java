package com.zalvanex.incarceration.ui.screens.storybook.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.CameraHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.image_processing.ImageProcessingActivity;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The photo session: a live preview of the camera given by "CameraType" (1 front, 0 back), the
 * three overlays to choose from, the shutter and, where there is a front camera, the reverse
 * button. The picture is handed to ImageProcessingActivity as a JPEG file.
 */
public class CameraActivity extends Activity {

	Camera camera;
	// Set while the preview surface exists; the camera and the surface come in either order.
	SurfaceHolder previewHolder;
	int cameraType;
	// An R.drawable.overlayN id, or Constants.CHOSEN_OVERLAY_NULL while none is chosen
	int chosenOverlay;
	ImageView overlayView;

	/* View Listeners */
	View.OnClickListener overlayClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.camera_overlay1)
				chosenOverlay = R.drawable.overlay1;
			else if (v.getId() == R.id.camera_overlay2)
				chosenOverlay = R.drawable.overlay2;
			else
				chosenOverlay = R.drawable.overlay3;
			overlayView.setImageResource(chosenOverlay);
		}
	};

	View.OnClickListener shutterClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				camera.takePicture(null, null, jpegCallback);
			} catch (RuntimeException e) {
				// A capture is already under way; this tap is ignored.
				e.printStackTrace();
			}
		}
	};

	View.OnClickListener reverseClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The same screen again with the other camera; the chosen overlay is kept.
			Bundle extras = new Bundle();
			extras.putBoolean("back", false);
			if (cameraType == 1)
				extras.putInt("CameraType", 0);
			else
				extras.putInt("CameraType", 1);
			extras.putInt("ChosenOverlay", chosenOverlay);
			ScreenLauncher.launchScreen(CameraActivity.this, CameraActivity.class, true, extras);
		}
	};
	/* End Listeners */

	Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera c) {
			File pictureFile = getOutputPictureFile();
			try {
				FileOutputStream fos = new FileOutputStream(pictureFile);
				try {
					fos.write(data);
				} finally {
					fos.close();
				}
			} catch (IOException e) {
				// ImageProcessingActivity can't decode what isn't there: it shows the failure
				// message and brings the camera back.
				e.printStackTrace();
			}
			Bundle extras = new Bundle();
			extras.putBoolean("back", false);
			extras.putSerializable("PicFile", pictureFile);
			extras.putInt("ChosenOverlay", chosenOverlay);
			extras.putInt("CameraType", cameraType);
			ScreenLauncher.launchScreen(CameraActivity.this, ImageProcessingActivity.class, true, extras);
		}
	};

	SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			previewHolder = holder;
			// Before onResume (or after onPause) there is no camera yet; onResume starts the
			// preview then.
			if (camera != null)
				startPreview();
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			previewHolder = null;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!getIntent().getExtras().getBoolean("back"))
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		else
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		setContentView(R.layout.camera_screen);
		UiInitializer.InitializeSlidingDrawerUI(this);

		cameraType = getIntent().getExtras().getInt("CameraType");
		chosenOverlay = getIntent().getExtras().getInt("ChosenOverlay");

		overlayView = (ImageView) findViewById(R.id.camera_overlay_view);
		if (chosenOverlay != Constants.CHOSEN_OVERLAY_NULL)
			overlayView.setImageResource(chosenOverlay);

		findViewById(R.id.camera_overlay1).setOnClickListener(overlayClickListener);
		findViewById(R.id.camera_overlay2).setOnClickListener(overlayClickListener);
		findViewById(R.id.camera_overlay3).setOnClickListener(overlayClickListener);
		findViewById(R.id.camera_shutter_button).setOnClickListener(shutterClickListener);

		Button reverseButton = (Button) findViewById(R.id.camera_reverse_button);
		reverseButton.setOnClickListener(reverseClickListener);
		// Without a front camera there is nothing to switch to. The frame stays hidden as well,
		// because the close listeners below set the button itself VISIBLE again.
		if (!CameraHelper.checkFrontCamera(this)) {
			reverseButton.setVisibility(View.GONE);
			findViewById(R.id.camera_reverse_frame).setVisibility(View.GONE);
		}

		MultiDirectionSlidingDrawer topPanel = (MultiDirectionSlidingDrawer) findViewById(R.id.topPanel);
		ImageView handle = (ImageView) findViewById(R.id.panelHandle);
		topPanel.setOnDrawerOpenListener(new CameraPanelOpenListener(handle, reverseButton));
		topPanel.setOnDrawerCloseListener(new CameraPanelCloseListener(handle, reverseButton));
		topPanel.setOnDrawerScrollListener(new CameraPanelScrollListener(reverseButton, topPanel));
		topPanel.setOnDrawerCloseWithoutStateChangeListener(new CameraPanelNoStateChangeListener(reverseButton, topPanel));

		((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(surfaceCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		openCamera();
		if (previewHolder != null)
			startPreview();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The camera is shared by every app on the device, so it is given back whenever this
		// screen leaves the foreground.
		camera.stopPreview();
		camera.release();
		camera = null;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH)
			AnalyticsHelper.sendView(this, "incarceration/storybook/camera/EN");
		else
			AnalyticsHelper.sendView(this, "incarceration/storybook/camera/SP");
	}

	/* Override on back press to make sure analytics track */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsHelper.sendEvent(this, "home", "buttonclick", "homebutton");
	}
	/* End Override */

	/**
	 * Opens the first camera facing the way "CameraType" asks for and turns its preview upright
	 * for a display in its natural orientation.
	 */
	void openCamera() {
		int facing;
		if (cameraType == 1)
			facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		else
			facing = Camera.CameraInfo.CAMERA_FACING_BACK;

		int cameraId = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				cameraId = i;
				break;
			}
		}

		camera = Camera.open(cameraId);
		// The front camera's preview is mirrored, so its sensor rotation is undone the other way.
		if (cameraType == 1)
			camera.setDisplayOrientation((360 - info.orientation) % 360);
		else
			camera.setDisplayOrientation(info.orientation);
	}

	void startPreview() {
		try {
			camera.setPreviewDisplay(previewHolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		camera.startPreview();
	}

	/**
	 * A new, not yet written file named by the time it is taken, in the incarceration folder of
	 * the shared Pictures directory.
	 */
	File getOutputPictureFile() {
		File pictureDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "incarceration");
		pictureDir.mkdirs();
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		return new File(pictureDir, "IMG_" + timeStamp + ".jpg");
	}
}
