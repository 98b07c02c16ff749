package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;

/**
 * Free-app row: OK in the leave-app dialog opens the app store's search for "Military".
 */
public class MilitaryAppClickListener extends StoreAppClickListener {

	MilitaryAppClickListener(Activity activity) {
		super(activity, "Military", "militaryapp");
	}
}
