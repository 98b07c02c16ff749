package com.zalvanex.incarceration.tools;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

/**
 * A MediaController that always shows anchored to the view it was built with.
 * VideoView.setMediaController anchors the controller to the VideoView's parent; that call
 * lands here and is redirected to the stored anchor.
 */
public class CustomMediaController extends MediaController {

	View anchor;

	public CustomMediaController(Context context, View anchor) {
		super(context);
		this.anchor = anchor;
	}

	@Override
	public void setAnchorView(View view) {
		super.setAnchorView(anchor);
	}
}
