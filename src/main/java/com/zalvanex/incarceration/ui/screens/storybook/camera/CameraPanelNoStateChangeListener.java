package com.zalvanex.incarceration.ui.screens.storybook.camera;

import android.view.View;
import android.widget.Button;

import com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;

/*
 * CameraPanelNoStateChangeListener is used when the drawer is closed without moving.
 * 
 */
public class CameraPanelNoStateChangeListener implements MultiDirectionSlidingDrawer.OnDrawerCloseWithoutStateChangeListener {
	Button reverseButton;
	MultiDirectionSlidingDrawer drawer;
	
	public CameraPanelNoStateChangeListener(Button reverseButton, MultiDirectionSlidingDrawer drawer) {
		this.reverseButton = reverseButton;
		this.drawer = drawer;
	}
	
	public void onCloseWithoutStateChange() {
		// The drawer state is checked because this callback can fire without movement; the button
		// shows only when the drawer is settled and closed.
		if (!drawer.isMoving() && !drawer.isOpened()) {
			// show extra buttons after pane is closed
			reverseButton.setVisibility(View.VISIBLE);
		}
	}
}
