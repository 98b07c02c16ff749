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

/**
 * A free-app row: asks before leaving the app, in the current language. OK opens the app store's
 * search for the app's name.
 */
public class StoreAppClickListener implements View.OnClickListener {

	Activity activity;
	String appName;
	String label;
	
	StoreAppClickListener(Activity activity, String appName, String label) {
		this.activity = activity;
		this.appName = appName;
		this.label = label;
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

		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			okstring = activity.getResources().getString(R.string.dialog_ok_english);
			cancelstring = activity.getResources().getString(R.string.dialog_cancel_english);
		} else { //spanish
			okstring = activity.getResources().getString(R.string.dialog_ok_spanish);
			cancelstring = activity.getResources().getString(R.string.dialog_cancel_spanish);
		}

		// Not cancelable, so only OK or Cancel can close it.
		builder.setCancelable(false)
				.setPositiveButton(okstring, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://search?q=" + Uri.encode(appName))));
					}
				})
				.setNegativeButton(cancelstring, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		// The analytics event follows show(), so it counts opening the dialog, not visiting the
		// store.
		builder.show();
		
		//analytics
		AnalyticsHelper.sendEvent(activity, "freeapps", "linkclick", label);
	}

}
