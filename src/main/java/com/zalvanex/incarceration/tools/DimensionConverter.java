package com.zalvanex.incarceration.tools;

import android.content.Context;

public class DimensionConverter {
	/**
	 * dp times the display density, e.g. 50 dp is 100 px on a density 2.0 screen.
	 */
	public static float convertDpToPixel(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
