package com.zalvanex.incarceration.ui.screens.home;

import android.view.View;

/**
 * The more screen's listener, under the name Home's rows use: the title row takes no clicks while
 * its list animates.
 */
public class ExpandAnimationListener extends com.zalvanex.incarceration.ui.screens.more.ExpandAnimationListener {

	ExpandAnimationListener(View row) {
		super(row);
	}
}
