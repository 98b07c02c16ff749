/*
 * Starts another activity by class, optionally with a Bundle of extras. When finish is true, it
 * finishes the current activity after starting the new one.
 */
package com.zalvanex.incarceration.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ScreenLauncher {

	public static void launchScreen(Activity current, Class<?> destination, boolean finish) {
		Intent i = new Intent(current, destination);
		current.startActivity(i);
		if (finish) {
			current.finish();
		}
	}
	
	public static void launchScreen(Activity current, Class<?> destination, boolean finish, Bundle extra) {
		Intent i = new Intent(current, destination);
		i.putExtras(extra);
		current.startActivity(i);
		if (finish) {
			current.finish();
		}
	}
}
