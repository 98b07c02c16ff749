/*
 * Asks the user to confirm before leaving the app for an outside web page when the attached view
 * is tapped. The message and both button labels come from English or Spanish string resources,
 * chosen by the saved language at tap time. Confirming sends a view intent for the fixed page, and
 * cancelling only closes the dialog. Every tap also sends a reach-out link-click analytics event.
 */
package com.zalvanex.incarceration.ui.screens.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.AnalyticsHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;

public class ApaClickListener implements View.OnClickListener {
	
	Activity activity;
	
	/**
	 * Package-private, so only classes in this package can create it; the activity is the dialog's
	 * context, the source of the strings and the launcher of the intent.
	 */
	ApaClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);					
        // Set the leave-app dialog text according to the language preference
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			builder.setMessage(R.string.leave_app_text_english);
		} else {
			builder.setMessage(R.string.leave_app_text_spanish);
		}        
		String ok, cancel;
		// Any language value other than the English constant falls through to the Spanish labels.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			ok = activity.getResources().getString(R.string.dialog_ok_english);
			cancel = activity.getResources().getString(R.string.dialog_cancel_english);
		} else {
			ok = activity.getResources().getString(R.string.dialog_ok_spanish);
			cancel = activity.getResources().getString(R.string.dialog_cancel_spanish);			
		}
	    // With cancelling turned off, the back key and outside touches do not close the dialog, so
	    // one of the two buttons must be pressed.
	    builder.setCancelable(false)
	    	.setPositiveButton(ok, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int id) {
	    			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://locator.apa.org/")));
	    		}
	    	})
	    	.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           });
		builder.show();
	    // Sent right after show() returns and before the user answers, so it counts taps on the
	    // link, not confirmed visits.
	    AnalyticsHelper.sendEvent(activity, "reachout", "linkclick", "Locator.APA");
		
	}
	
	
}
