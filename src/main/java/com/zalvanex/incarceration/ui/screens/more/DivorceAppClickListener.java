package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;

/**
 * Free-app row: OK in the leave-app dialog opens the app store's search for "Divorce".
 */
public class DivorceAppClickListener extends StoreAppClickListener {

	DivorceAppClickListener(Activity activity) {
		super(activity, "Divorce", "divorceapp");
	}
}
