package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;

/**
 * Free-app row: OK in the leave-app dialog opens the app store's search for "Let's Get Ready".
 */
public class LetGetReadyListener extends StoreAppClickListener {

	LetGetReadyListener(Activity activity) {
		super(activity, "Let's Get Ready", "letsgetreadyapp");
	}
}
