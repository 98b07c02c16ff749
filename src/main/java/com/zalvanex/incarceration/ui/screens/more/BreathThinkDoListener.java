package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;

/**
 * Free-app row: OK in the leave-app dialog opens the app store's search for "Breathe, Think, Do".
 */
public class BreathThinkDoListener extends StoreAppClickListener {

	BreathThinkDoListener(Activity activity) {
		super(activity, "Breathe, Think, Do", "breathethinkdoapp");
	}
}
