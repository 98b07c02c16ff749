/*
 * Opens an outside parenting-health page after the user confirms a leave-app dialog, triggered by
 * a tap on its view. One language check picks the dialog message. A second check picks the button
 * labels and the target page together, so the page always matches the label language. English
 * selects the English page and any other value the Spanish page. The positive button starts a view
 * intent, the negative one closes the dialog, and a reach-out link-click event goes out on each
 * tap.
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

public class KidsHealthClickListener implements View.OnClickListener {
	
	Activity activity;
	
	KidsHealthClickListener(Activity activity) {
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
		// Captured by the anonymous button listener, which requires it to be final and assigned
		// exactly once.
		final String url;
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			ok = activity.getResources().getString(R.string.dialog_ok_english);
			cancel = activity.getResources().getString(R.string.dialog_cancel_english);
			url = "http://kidshealth.org/parent/positive/";
		} else {
			ok = activity.getResources().getString(R.string.dialog_ok_spanish);
			cancel = activity.getResources().getString(R.string.dialog_cancel_spanish);			
			url = "http://kidshealth.org/parent/centers/spanish_center_esp.html";
		}
	    // Back and outside touches cannot dismiss a non-cancelable dialog, so the user has to
	    // answer it with a button.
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
	    // Reported as soon as the dialog is shown, before the user decides.
	    AnalyticsHelper.sendEvent(activity, "reachout", "linkclick", "KidsHealth");
		
	}

}
