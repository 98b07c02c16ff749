package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;

/**
 * Free-app row: OK in the leave-app dialog opens the app store's search for "Big Moving Adventure".
 */
public class BigMovingAdventureListener extends StoreAppClickListener {

	BigMovingAdventureListener(Activity activity) {
		super(activity, "Big Moving Adventure", "bigmovingadventureapp");
	}
}
