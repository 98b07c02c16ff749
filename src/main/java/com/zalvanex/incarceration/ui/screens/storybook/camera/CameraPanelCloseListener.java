package com.zalvanex.incarceration.ui.screens.storybook.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/*
 * CameraPanelCloseListener switches the camera panel handle image and then shows the extra buttons
 * when the panel is closed.
 * 
 */
public class CameraPanelCloseListener implements MultiDirectionSlidingDrawer.OnDrawerCloseListener {
	
	ImageView handle;
	Button reverseButton;
	
	public CameraPanelCloseListener(ImageView handle, Button reverseButton) {
		this.handle = handle;
		this.reverseButton = reverseButton;
	}
	
	/**
	 * Restores the down handle image and brings back the reverse button, which the open and scroll
	 * listeners hide with GONE.
	 */
	public void onDrawerClosed() {
		handle.setBackgroundResource(R.drawable.panel_handle_down);
		// show extra buttons after pane is closed
		reverseButton.setVisibility(View.VISIBLE);
	}
}
