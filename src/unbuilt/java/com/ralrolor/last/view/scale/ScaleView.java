/*
 * A plain View whose measuring passes through a ScaleHelper set up from the ScaleView scale and
 * known attributes. Every constructor ends in the three-argument one, so the helper exists before
 * onMeasure can run.
 */
package com.ralrolor.last.view.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralrolor.last.R;

import lib.ui.kit.view.scale.ScaleHelper;

/**
 * View 比例控件
 * */
public class ScaleView extends View {

    @NonNull
    public ScaleHelper scaleHelper;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleHelper = new ScaleHelper();
        scaleHelper.init(context,attrs, R.styleable.ScaleView,R.styleable.ScaleView_scale,R.styleable.ScaleView_known);
    }

    /**
     * The helper's two-element array, width first, replaces the incoming specs before the default
     * View measuring.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] sizes = scaleHelper.measureSpecs(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(sizes[0],sizes[1]);
    }
}
