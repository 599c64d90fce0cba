/* Stand-in for the SwitchButton widget library (com.suke.widget, not served here): a plain on/off switch. */
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
