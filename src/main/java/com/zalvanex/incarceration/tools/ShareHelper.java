package com.zalvanex.incarceration.tools;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;

public class ShareHelper {
	/**
	 * Opens a chooser of the apps that can send the mail, with the subject and the HTML body
	 * filled in.
	 */
	public static void sendMail(Activity activity, String subject, Spanned body) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/html");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
