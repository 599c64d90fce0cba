/*
 * Stand-in for SmartRefreshLayout's MaterialHeader (refresh-header-material): its published builds
 * still call the pre-AndroidX support library, which this build does not have. A plain refresh header
 * on the served kernel: a spinner shown while the layout refreshes.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshHeader {
    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        addView(new ProgressBar(context));
    }
}
