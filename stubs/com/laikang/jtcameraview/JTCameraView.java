/* Stand-in for the JTCameraView camera widget (not served here; the camera is a device): an empty preview area. */
package com.laikang.jtcameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JTCameraView extends FrameLayout {
    public JTCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
