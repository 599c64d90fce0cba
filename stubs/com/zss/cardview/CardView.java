/*
 * Stand-in for the card view library com.zss.cardview (not served by a registry here): the login
 * screens' layouts only use it as a container.
 */
package com.zss.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
