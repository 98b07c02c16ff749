package com.zalvanex.incarceration;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test in the app's host (Robolectric) with the host set-up every run needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	@Before
	public void setUpHost() {
		HostSetup.install();
	}

	/** Lets the main looper's clock run on, running what Handler.postDelayed scheduled. */
	protected static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
