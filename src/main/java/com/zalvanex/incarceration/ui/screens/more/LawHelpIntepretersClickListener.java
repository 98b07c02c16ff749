/*
 * Shows a leave-app confirmation before opening a page about working with an interpreter in a
 * legal setting. The message and button labels follow the saved language, but the page opened is
 * the same in English and Spanish. Confirming sends a view intent for that page, and cancelling
 * only closes the dialog. No analytics event is sent from this listener.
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
import com.zalvanex.incarceration.tools.LanguageHelper;

public class LawHelpIntepretersClickListener implements View.OnClickListener {
	
	Activity activity;
	
	/**
	 * Package-private constructor; the activity is kept for the dialog, the string lookups and the
	 * intent.
	 */
	LawHelpIntepretersClickListener(Activity activity) {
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
		// English gets the English labels, and every other language value gets the Spanish ones.
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			ok = activity.getResources().getString(R.string.dialog_ok_english);
			cancel = activity.getResources().getString(R.string.dialog_cancel_english);
		} else {
			ok = activity.getResources().getString(R.string.dialog_ok_spanish);
			cancel = activity.getResources().getString(R.string.dialog_cancel_spanish);			
		}
	    // The dialog cannot be dismissed with back or an outside touch, so one of the buttons must
	    // be chosen.
	    builder.setCancelable(false)
	    	.setPositiveButton(ok, new DialogInterface.OnClickListener() {
	    		public void onClick(DialogInterface dialog, int id) {
	    			// The page address is fixed, so English users get the same Spanish-language
	    			// page as Spanish users.
	    			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://espanol.lawhelp.org/resource/working-with-an-interpreter-in-a-legal-settin?lang=ES")));
	    		}
	    	})
	    	.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           });
		builder.show();
	}
}
