/*
 * Asks in English or Spanish whether the user wants to leave the app. On OK it opens an external
 * games website in a browser, while Cancel only dismisses the dialog. The dialog is built on the
 * activity passed to the constructor. The analytics event is sent as soon as the dialog is shown,
 * whatever the user then picks.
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

public class SesameActivitiesRowClickListener implements View.OnClickListener  {

	Activity activity;
	
	/**
	 * Package-private, so it is created from this package, where UiInitializer.setClickListeners
	 * attaches it to the activities row.
	 */
	SesameActivitiesRowClickListener(Activity activity) {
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

        // The language is fetched again rather than reused from the message check. Any value
        // except LANG_ENGLISH falls to the Spanish button labels.
        if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
            okstring = activity.getResources().getString(R.string.dialog_ok_english);
            cancelstring = activity.getResources().getString(R.string.dialog_cancel_english);
        } else { //spanish
            okstring = activity.getResources().getString(R.string.dialog_ok_spanish);
            cancelstring = activity.getResources().getString(R.string.dialog_cancel_spanish);
        }

        // With cancelable set to false, back and outside taps are ignored, so the user must choose
        // one of the two buttons.
        builder.setCancelable(false)
	            .setPositiveButton(okstring, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                    // The browser is started from the stored activity only when OK is pressed;
	                    // Cancel never leaves the app.
	                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
	                            Uri.parse("http://m.talnetix.org/games")));
	                }
	            })
	            .setNegativeButton(cancelstring, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	                }
	            });
	    // The event after this line is logged once per tap, when the dialog appears, not when the
	    // link is actually opened.
	    builder.show();
        
	    //analytics
		AnalyticsHelper.sendEvent(activity, "moresesame", "navclick", "mobilesite");	
	}

}
