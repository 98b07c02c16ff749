package com.zalvanex.incarceration.tools;

import android.content.Context;
import android.hardware.Camera;

/**
 * Asks the cameras the device reports, the same ones the camera screen opens.
 */
public class CameraHelper {

	public static boolean checkCamera(Context context) {
		return Camera.getNumberOfCameras() > 0;
	}

	public static boolean checkFrontCamera(Context context) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
				return true;
		}
		return false;
	}
}
