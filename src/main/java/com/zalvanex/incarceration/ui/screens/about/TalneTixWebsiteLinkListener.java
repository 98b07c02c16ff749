package com.zalvanex.incarceration.ui.screens.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.LanguageHelper;

/**
 * Click span on the website text at the end of the about text. It opens the site the text shows,
 * in the current language.
 */
public class TalneTixWebsiteLinkListener extends ClickableSpan {

	Activity activity;
	
	public TalneTixWebsiteLinkListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View widget) {
		// 0 = English
		if (LanguageHelper.getLanguage(activity) == Constants.LANG_ENGLISH) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://project.example/incarceration")));
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://project.example/incarceration/spanish")));
		}
	}
	
	/**
	 * A click span paints the link colour over the colour span set before it, so the purple the
	 * text is given in UiInitializer is set again here. The link underline stays.
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(activity.getResources().getColor(R.color.about_text_color_purple));
	}

}
