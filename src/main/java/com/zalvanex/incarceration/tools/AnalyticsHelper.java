/*
 * Sends Google Analytics v3 hits: each call looks up the tracker by the tracking ID from the
 * string resources, sets the screen name field and sends one hit.
 */
package com.zalvanex.incarceration.tools;

import android.app.Activity;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.talnetix.incarceration.R;

public class AnalyticsHelper {
    public static void sendEvent(Activity activity, String category, String action, String label) {
        Tracker v3Tracker = GoogleAnalytics.getInstance(activity).getTracker(activity.getResources().getString(R.string.ga_trackingId));
        
        // Every event is tagged with the screen name "Home Screen", whatever screen the caller is
        // on.
        v3Tracker.set("&cd", "Home Screen");
        
        v3Tracker.send(MapBuilder.createEvent(
                category, // Event category (required)
                action, // Event action (required)
                label, // Event label
                null)   // Event value
                .build()
                );
    }
    
    public static void sendView(Activity activity, String screenName) {
        Tracker v3Tracker = GoogleAnalytics.getInstance(activity).getTracker(activity.getResources().getString(R.string.ga_trackingId));

        v3Tracker.set("&cd", screenName);
        
        // The app view hit reports the screen name set just above.
        v3Tracker.send(MapBuilder.createAppView().build());
    }
}
