package com.zalvanex.incarceration.ui.screens.storybook.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/*
 * CameraPanelOpenListener switches the camera panel handle image and then hides the extra buttons
 * when the panel is opened.
 * 
 */
public class CameraPanelOpenListener implements MultiDirectionSlidingDrawer.OnDrawerOpenListener {
	
	ImageView handle;
	Button reverseButton;
	
	public CameraPanelOpenListener(ImageView handle, Button reverseButton) {
		this.handle = handle;
		this.reverseButton = reverseButton;
	}
	
	/**
	 * GONE rather than INVISIBLE, so the reverse button takes no layout space while open; only the
	 * close listeners set it VISIBLE again.
	 */
	public void onDrawerOpened() {
		handle.setBackgroundResource(R.drawable.panel_handle_up);
		// hide extra buttons after pane is opened
		reverseButton.setVisibility(View.GONE);
	}
}
