package com.zalvanex.incarceration.tools;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageHelper {
	/**
	 * path is a file path inside assets. Returns null when the asset can't be read or decoded.
	 */
	public static Bitmap getBitmapFromAssets(Context context, String path) {
		InputStream stream = null;
		try {
			stream = context.getAssets().open(path);
			return BitmapFactory.decodeStream(stream);
		} catch (IOException e) {
			return null;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
