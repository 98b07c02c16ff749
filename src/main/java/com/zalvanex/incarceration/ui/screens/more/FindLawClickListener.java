/*
 * Confirms with the user before opening an outside law page when its view is tapped. The saved
 * language decides the dialog message, the button labels and which of two pages is opened. English
 * gets one page, and every other language value gets the Spanish-language page. Confirming starts
 * a view intent for that page, and cancelling only closes the dialog. Each tap also sends a
 * reach-out link-click event.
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

public class FindLawClickListener implements View.OnClickListener {
	
	Activity activity;
	
	FindLawClickListener(Activity activity) {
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
		// Final so the anonymous positive-button listener can capture it; exactly one branch below
		// assigns it.
		final String url;
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			ok = activity.getResources().getString(R.string.dialog_ok_english);
			cancel = activity.getResources().getString(R.string.dialog_cancel_english);
			url = "http://family.findlaw.com/";
		} else {
			ok = activity.getResources().getString(R.string.dialog_ok_spanish);
			cancel = activity.getResources().getString(R.string.dialog_cancel_spanish);			
			url = "http://espanol.findlaw.com/";
		}
	    // Not cancelable, so the dialog stays open until the user picks one of these two buttons.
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
	    // Fires as soon as the dialog is shown, whatever the user chooses afterwards.
	    AnalyticsHelper.sendEvent(activity, "reachout", "linkclick", "Family.FindLaw");
		
	}

}
