/*
 * Opens a mail share for the app in the current language. The English setting builds an English
 * HTML body and any other setting builds a Spanish one. Each body holds three app store links and
 * a resources page, and Html.fromHtml turns the markup into clickable spans. ShareHelper.sendMail
 * then receives the body with the matching localized subject string.
 */
package com.zalvanex.incarceration.ui.screens.tipbook;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.ShareHelper;

public class ShareClickListener implements View.OnClickListener {
	Activity activity;
    public ShareClickListener(Activity activity){
    	this.activity = activity;
    }
	@Override
	public void onClick(View v) {
		// The check is against Constants.LANG_ENGLISH, so any language value other than English
		// gets the Spanish text.
		if(LanguageHelper.getLanguage(activity)==Constants.LANG_ENGLISH){
		 String apple="https://itunes.apple.com/us/app/sesame-street-incarceration/id652147551?mt=8";
	     String Google="https://play.google.com/store/apps/details?id=com.talnetix.incarceration";
	     String Amazon="http://www.amazon.com/Sesame-Workshop-Street-Incarceration/dp/B00D62IAX8";
		 // The store URLs are placed inside anchor tags, and the br tag gives a line break once
		 // the HTML is parsed.
		 String str1 = "Sesame Street has a free app to help caregivers of children (ages 3–8) with incarcerated parents. Check it out on the<a href=\""+apple+"\"> App Store(SM),</a><a href=\""+Google+"\"> Google Play™</a>, or the <a href=\""+Amazon+"\">Amazon Appstore </a>for Android.<br>For more resources to help children of incarcerated parents"+","+" please visit   http://www.talnetix.org/incarceration";
         ShareHelper.sendMail(activity, activity.getResources().getString(R.string.tipbook_share_mail_subject_english), Html.fromHtml(str1));
		}else{
			 String apple="https://itunes.apple.com/us/app/sesame-street-incarceration/id652147551?mt=8";
		     String Google="https://play.google.com/store/apps/details?id=com.talnetix.incarceration";
		     String Amazon="http://www.amazon.com/Sesame-Workshop-Street-Incarceration/dp/B00D62IAX8";

			 // Same layout as the English body, but with the Spanish resource page in place of the
			 // English one.
			 String str1 = "Sesame Street tiene una aplicación gratuita acerca que ayuda a loscuidadores de niños (edades 3-8 años) con padres encarcelados. Encuéntrelo en la <a href=\""+apple+"\"> App Store(SM),</a><a href=\""+Google+"\"> Google Play™</a>,o en la <a href=\""+Amazon+"\">Amazon Appstore </a> para Android.<br>Para más recursos para ayudar a los niños con padres encarcelados, porfavor, visite http://www.talnetix.org/Incarceration/spanish. ";
	         ShareHelper.sendMail(activity, activity.getResources().getString(R.string.tipbook_share_mail_subject_spanish), Html.fromHtml(str1));
		}
	}

}
