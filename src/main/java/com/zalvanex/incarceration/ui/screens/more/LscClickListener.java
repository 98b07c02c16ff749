/*
 * Requires a confirmation dialog before leaving the app for an outside legal-aid site when its
 * view is tapped. The saved language picks the message, the button labels and the destination.
 * English goes to the site's main page, and any other value goes to its Spanish help page. The
 * positive button starts a view intent for that page, and the negative one only closes the dialog.
 * Each tap also reports a reach-out link-click event.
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

public class LscClickListener implements View.OnClickListener {
	
	Activity activity;
	
	LscClickListener(Activity activity) {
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
		// Must be final to be captured by the anonymous positive-button listener; exactly one
		// branch assigns it.
		final String url;
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			ok = activity.getResources().getString(R.string.dialog_ok_english);
			cancel = activity.getResources().getString(R.string.dialog_cancel_english);
			url = "http://lsc.gov/";
		} else {
			ok = activity.getResources().getString(R.string.dialog_ok_spanish);
			cancel = activity.getResources().getString(R.string.dialog_cancel_spanish);			
			url = "http://lsc.gov/encuentre-ayuda-legal";
		}
	    // Turning cancelling off means only these buttons can close the dialog.
	    builder.setCancelable(false)
	    	.setPositiveButton(ok, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int id) {
	    			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	    		}
	    	})
	    	.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           });
		builder.show();
	    // Sent immediately after the dialog appears, regardless of which button is pressed later.
	    AnalyticsHelper.sendEvent(activity, "reachout", "linkclick", "LSC");
		
	}

}
