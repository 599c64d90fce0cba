/*
 * A RelativeLayout whose measuring passes through a ScaleHelper set up from the
 * ScaleRelativeLayout scale and known attributes. Every constructor ends in the three-argument
 * one, so the helper is created and initialised before onMeasure can run.
 */
package com.ralrolor.last.view.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ralrolor.last.R;

import lib.ui.kit.view.scale.ScaleHelper;

/**
 * RelativeLayout 比例控件
 * */
public class ScaleRelativeLayout extends RelativeLayout {

    @NonNull
    public ScaleHelper scaleHelper;

    public ScaleRelativeLayout(Context context) {
        this(context, null);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleHelper = new ScaleHelper();
        scaleHelper.init(context,attrs, R.styleable.ScaleRelativeLayout,R.styleable.ScaleRelativeLayout_scale,R.styleable.ScaleRelativeLayout_known);
    }

    /**
     * The helper turns the incoming specs into a two-element array, width first, that replaces
     * them before normal RelativeLayout measuring.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] sizes = scaleHelper.measureSpecs(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(sizes[0],sizes[1]);
    }
}
