/*
 * An AppCompatRadioButton whose measuring passes through a ScaleHelper set up from the
 * ScaleRadioButton scale and known attributes. Every constructor ends in the three-argument one,
 * so the helper is created and initialised before onMeasure can run.
 */
package com.ralrolor.last.view.scale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.ralrolor.last.R;

import lib.ui.kit.view.scale.ScaleHelper;

/**
 * RadioButton 比例控件
 * */
public class ScaleRadioButton extends AppCompatRadioButton {

    @NonNull
    public ScaleHelper scaleHelper;

    public ScaleRadioButton(Context context) {
        this(context, null);
    }

    public ScaleRadioButton(Context context, AttributeSet attrs) {
        // Uses the AppCompat radio button style attribute instead of 0, so the theme's radio
        // button style still applies.
        this(context, attrs, androidx.appcompat.R.attr.radioButtonStyle);
    }

    public ScaleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleHelper = new ScaleHelper();
        scaleHelper.init(context,attrs, R.styleable.ScaleRadioButton,R.styleable.ScaleRadioButton_scale, R.styleable.ScaleRadioButton_known);
    }

    /**
     * The helper's two-element array, width first, replaces the incoming specs before normal
     * measuring.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] sizes = scaleHelper.measureSpecs(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(sizes[0],sizes[1]);
    }
}
