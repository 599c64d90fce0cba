/*
 * An AppCompatImageView whose measuring passes through a ScaleHelper set up from the
 * ScaleImageView scale and known attributes. Every constructor ends in the three-argument one, so
 * the helper is created and initialised before onMeasure can run.
 */
package com.ralrolor.last.view.scale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralrolor.last.R;

import lib.ui.kit.view.scale.ScaleHelper;

/**
 * ImageView 比例控件
 * */
public class ScaleImageView extends AppCompatImageView{

    @NonNull
    public ScaleHelper scaleHelper;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleHelper = new ScaleHelper();
        scaleHelper.init(context,attrs, R.styleable.ScaleImageView,R.styleable.ScaleImageView_scale, R.styleable.ScaleImageView_known);
    }

    /**
     * The helper turns the incoming specs into a two-element array, width first, that replaces
     * them before normal image view measuring.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] sizes = scaleHelper.measureSpecs(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(sizes[0],sizes[1]);
    }
}
