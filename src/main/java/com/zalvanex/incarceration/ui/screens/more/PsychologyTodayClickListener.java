/*
 * Shows a leave-the-app confirmation dialog in the current English or Spanish UI language when a
 * row is tapped. It opens an external therapist directory website only if the user presses OK. The
 * activity given at construction hosts the dialog, supplies the strings and starts the browser
 * intent. An analytics event is logged on every tap.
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

public class PsychologyTodayClickListener implements View.OnClickListener{

	Activity activity;
	
	/**
	 * Package-private, so instances are made from this package, as UiInitializer.setClickListeners
	 * does.
	 */
	PsychologyTodayClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //0 is english
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
            builder.setMessage(R.string.leave_app_text_english);
        } else {
            builder.setMessage(R.string.leave_app_text_spanish);
        }

        String okstring;
        String cancelstring;

        // The language is read a second time here. Any value other than LANG_ENGLISH gets the
        // Spanish button labels, just as it gets the Spanish message above.
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
            okstring = activity.getResources().getString(R.string.dialog_ok_english);
            cancelstring = activity.getResources().getString(R.string.dialog_cancel_english);
        } else { //spanish
            okstring = activity.getResources().getString(R.string.dialog_ok_spanish);
            cancelstring = activity.getResources().getString(R.string.dialog_cancel_spanish);
        }

        // Not cancelable, so the back key and taps outside the dialog do not dismiss it; only OK
        // or Cancel closes it.
        builder.setCancelable(false)
	            .setPositiveButton(okstring, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                    // ACTION_VIEW with a web address lets the system choose an app that can
	                    // show the page. The inner class reaches the outer activity field when the
	                    // button is pressed.
	                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
	                            Uri.parse("http://therapists.psychologytoday.com")));
	                }
	            })
	            .setNegativeButton(cancelstring, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	                }
	            });
	    // The analytics call below runs right after show(), before the user picks a button. It
	    // therefore counts each time the dialog was shown, not confirmed visits.
	    builder.show();
	    
	    //analytics
		AnalyticsHelper.sendEvent(activity, "reachout", "linkclick", "Therapists");
	}

}
