package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;

/**
 * Free-app row: OK in the leave-app dialog opens the app store's search for "Electric".
 */
public class ElectricAppClickListener extends StoreAppClickListener {

	ElectricAppClickListener(Activity activity) {
		super(activity, "Electric", "electricapp");
	}
}
