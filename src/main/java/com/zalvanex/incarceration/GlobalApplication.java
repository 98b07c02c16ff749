/*
 * Process-wide holder of static state filled in onCreate: the application context that other code
 * reads through getContext, a flag reset to false on each start, and a drawable array that a
 * background SlidingDrawerPreLoader, started here, hands over later.
 */
package com.zalvanex.incarceration;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zalvanex.incarceration.tools.SlidingDrawerPreLoader;

public class GlobalApplication extends Application {
    private static Context sContext;
    
    private static Boolean sendArticleScreenViaOnAttach;

    public static Context getContext() {
    	return sContext;
    }
    
    private static Drawable[] slidingDrawerDrawables; 

	public static Boolean getSendArticleScreenViaOnAttach() {
		return sendArticleScreenViaOnAttach;
	}

	public static void setSendArticleScreenViaOnAttach(Boolean sendArticleScreenViaOnAttach) {
		GlobalApplication.sendArticleScreenViaOnAttach = sendArticleScreenViaOnAttach;
	}

	public static void setSlidingDrawerDrawables(Drawable[] slidingDrawerDrawables) {
		GlobalApplication.slidingDrawerDrawables = slidingDrawerDrawables;
	}

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line has run.
        sContext = getApplicationContext();
        sendArticleScreenViaOnAttach = false;
        // The three nulls fill the Void parameters that doInBackground ignores; the array arrives
        // later through setSlidingDrawerDrawables, called from the background thread.
        new SlidingDrawerPreLoader(getContext()).execute(null, null, null);
    }
}
