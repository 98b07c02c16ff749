/*
 * Stand-in for the analytics service's v3 tracker: it keeps the fields set on it and, on send,
 * logs every field of the hit (its own fields overlaid by the hit's) under the tag "Analytics".
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
	public static final String LOG_TAG = "Analytics";

	private final Map<String, String> fields = new TreeMap<String, String>();

	Tracker(String trackingId) {
		fields.put("&tid", trackingId);
	}

	public synchronized void set(String key, String value) {
		fields.put(key, value);
	}

	public synchronized void send(Map<String, String> hit) {
		Map<String, String> sent = new TreeMap<String, String>(fields);
		sent.putAll(hit);
		Log.i(LOG_TAG, sent.toString());
	}
}
