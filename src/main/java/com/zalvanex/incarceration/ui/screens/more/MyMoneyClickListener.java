/*
 * Confirms with the user before opening an outside money-management page when its view is tapped.
 * The saved language chooses the dialog message, the OK and cancel labels, and whether the English
 * or the Spanish home page is opened. Any language value other than English selects Spanish.
 * Confirming starts a view intent for the chosen page, and cancelling just closes the dialog.
 * Every tap also sends a reach-out link-click event.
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

public class MyMoneyClickListener implements View.OnClickListener {
	
	Activity activity;
	
	MyMoneyClickListener(Activity activity) {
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
		// Final because the anonymous positive-button listener reads it; the branch that runs
		// assigns it once.
		final String url;
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			ok = activity.getResources().getString(R.string.dialog_ok_english);
			cancel = activity.getResources().getString(R.string.dialog_cancel_english);
			url = "http://www.mymoney.gov/";
		} else {
			ok = activity.getResources().getString(R.string.dialog_ok_spanish);
			cancel = activity.getResources().getString(R.string.dialog_cancel_spanish);			
			url = "http://www.mymoney.gov/home-es.html";
		}
	    // With cancelling disabled, the dialog stays up until the user presses OK or cancel.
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
	    // Logged as soon as the dialog is shown, so it counts every tap, including ones the user
	    // cancels.
	    AnalyticsHelper.sendEvent(activity, "reachout", "linkclick", "MyMoney");
		
	}

}
