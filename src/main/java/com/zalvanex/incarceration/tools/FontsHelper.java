/*
 * Builds a Typeface from a font file in the app's assets, with fontName as the asset path.
 */
package com.zalvanex.incarceration.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class FontsHelper {
	public static Typeface inflateFont(Context context, String fontName) {
		AssetManager am = context.getAssets();
		return Typeface.createFromAsset(am, fontName);
	}
}
