/*
 * A FrameLayout whose measuring passes through a ScaleHelper set up from the ScaleFramelayout
 * scale and known attributes. Every constructor ends in the three-argument one, so the helper is
 * created and initialised before onMeasure can run.
 */
package com.ralrolor.last.view.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralrolor.last.R;

import lib.ui.kit.view.scale.ScaleHelper;

/**
 * FrameLayout 比例控件
 * */
public class ScaleFramelayout extends FrameLayout {

    @NonNull
    public ScaleHelper scaleHelper;

    public ScaleFramelayout(Context context) {
        this(context,null);
    }

    public ScaleFramelayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScaleFramelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        scaleHelper = new ScaleHelper();
        scaleHelper.init(context,attrs, R.styleable.ScaleFramelayout,R.styleable.ScaleFramelayout_scale, R.styleable.ScaleFramelayout_known);
    }

    /**
     * The helper turns the incoming specs into a two-element array, width first, that replaces
     * them before normal FrameLayout measuring.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] sizes = scaleHelper.measureSpecs(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(sizes[0],sizes[1]);
    }
}
