package com.zalvanex.incarceration.ui.screens.storybook.camera;

import android.view.View;
import android.widget.Button;

import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/*
 * CameraPanelScrollListener hides the extra buttons when the camera panel starts scrolling.
 * 
 */
public class CameraPanelScrollListener implements MultiDirectionSlidingDrawer.OnDrawerScrollListener {
	Button reverseButton;
	MultiDirectionSlidingDrawer drawer;
	
	public CameraPanelScrollListener(Button reverseButton, MultiDirectionSlidingDrawer drawer) {
		this.reverseButton = reverseButton;
		this.drawer = drawer;
	}
	
	/**
	 * Hidden as soon as a drag starts; onScrollEnded does nothing, so the button stays hidden
	 * until a close listener shows it.
	 */
	public void onScrollStarted() {
		// hide extra buttons while the pane is moving
		reverseButton.setVisibility(View.GONE);
	}
	
	public void onScrollEnded() {}
}
