/*
 * Guards a tap on a legal-help link with a leave-app confirmation dialog. The saved language
 * decides the dialog message, the button labels and the page to open. The English setting opens
 * the English site, and any other value opens the Spanish-language one. Confirming launches a view
 * intent for that page, and cancelling only dismisses the dialog. A reach-out link-click event is
 * logged on every tap, whether or not the user goes on.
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

public class LawHelpClickListener implements View.OnClickListener {
	
	Activity activity;
	
	LawHelpClickListener(Activity activity) {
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
		// Final so the positive-button callback can read it after onClick returns; set once in
		// whichever branch runs.
		final String url;
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			ok = activity.getResources().getString(R.string.dialog_ok_english);
			cancel = activity.getResources().getString(R.string.dialog_cancel_english);
			url = "http://www.lawhelp.org/";
		} else {
			ok = activity.getResources().getString(R.string.dialog_ok_spanish);
			cancel = activity.getResources().getString(R.string.dialog_cancel_spanish);			
			url = "http://espanol.lawhelp.org/";
		}
	    // Cancel-by-back and cancel-by-outside-touch are disabled, leaving the two buttons as the
	    // only way to close the dialog.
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
	    // Runs right after show(), so it records the tap and not the user's answer.
	    AnalyticsHelper.sendEvent(activity, "reachout", "linkclick", "LawHelp");
		
	}

}
