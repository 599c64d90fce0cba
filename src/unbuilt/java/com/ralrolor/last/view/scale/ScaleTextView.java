/*
 * An AppCompatTextView whose measuring passes through a ScaleHelper set up from styleable
 * attributes in its constructor. Every constructor ends in the three-argument one, so the helper
 * is created and initialised before onMeasure can run.
 */
package com.ralrolor.last.view.scale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrolor.last.R;

import lib.ui.kit.view.scale.ScaleHelper;

/**
 * TextView 比例控件
 * */
public class ScaleTextView extends AppCompatTextView {

    @NonNull
    public ScaleHelper scaleHelper;

    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleHelper = new ScaleHelper();
        scaleHelper.init(context,attrs, R.styleable.ScaleTextView,R.styleable.ScaleView_scale,R.styleable.ScaleTextView_known);
    }

    /**
     * The helper turns the incoming specs into a two-element array, width first, that replaces
     * them before normal text view measuring.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] sizes = scaleHelper.measureSpecs(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(sizes[0],sizes[1]);
    }
}
