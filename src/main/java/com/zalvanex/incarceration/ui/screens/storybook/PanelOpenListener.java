package com.zalvanex.incarceration.ui.screens.storybook;

import android.widget.ImageView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/*
 * PanelOpenListener switches the panel handle image when the panel is opened.
 * 
 */
public class PanelOpenListener implements MultiDirectionSlidingDrawer.OnDrawerOpenListener {
	
	ImageView handle;
	public PanelOpenListener(ImageView handle) {
		this.handle = handle;
	}
	
	/**
	 * Only sets the upward handle image; nothing in this listener restores it when the drawer
	 * closes (PanelCloseListener does that).
	 */
	public void onDrawerOpened() {
		handle.setBackgroundResource(R.drawable.panel_handle_up);
	}
}
