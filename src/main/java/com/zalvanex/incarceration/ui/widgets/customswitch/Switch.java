package com.zalvanex.incarceration.ui.widgets.customswitch;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The language switch used in the layouts. The platform switch already gives setChecked,
 * setOnCheckedChangeListener and setSwitchTypeface, and fires only on a real change.
 */
public class Switch extends android.widget.Switch {

	public Switch(Context context) {
		super(context);
	}

	public Switch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Switch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
