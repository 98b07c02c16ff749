package com.zalvanex.incarceration.ui.screens.storybook;

import android.widget.ImageView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/*
 * PanelCloseListener switches the panel handle image back when the panel is closed.
 * 
 */
public class PanelCloseListener implements MultiDirectionSlidingDrawer.OnDrawerCloseListener {
	
	ImageView handle;
	public PanelCloseListener(ImageView handle) {
		this.handle = handle;
	}
	
	/**
	 * Restores the downward handle image that PanelOpenListener replaced.
	 */
	public void onDrawerClosed() {
		handle.setBackgroundResource(R.drawable.panel_handle_down);
	}
}
