/*
 * A sound-level readout drawn over an image: a caller feeds raw decibel readings to the static
 * setDbCount, which moves a shared smoothed value part of the way toward each reading. onDraw
 * paints that value as whole-number text. Because the level fields are static, every instance
 * shows the same number.
 */
package com.ps.rc.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SoundDiscView extends AppCompatImageView {
    public static float displayDb = 40;
    public static float baseDb = 40;
    public static float minDbChange = 0.5f;
    public static float dbChangeAmount;
    public Paint textPaint = new Paint();

    public SoundDiscView(Context context) {
        super(context);
    }
    public SoundDiscView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Moves baseDb 20% of the way toward dbCount, with a step of at least minDbChange each way.
     * For example, from 40 a reading of 50 gives 42, and a reading of 40.2 gives 40.1. A reading
     * equal to baseDb takes the else branch and lowers it by 0.1.
     */
    public static void setDbCount(float dbCount) {
        if (dbCount > baseDb) {
            if (dbCount - baseDb > minDbChange) {
                dbChangeAmount = dbCount - baseDb;
            } else {
                dbChangeAmount = minDbChange;
            }
        } else {
            if (dbCount - baseDb < -minDbChange) {
                dbChangeAmount = dbCount - baseDb;
            } else {
                dbChangeAmount = -minDbChange;
            }
        }
        displayDb = baseDb = baseDb + dbChangeAmount * 0.2f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The int cast truncates, so 42.9 is shown as "42 DB". The baseline sits 36/46 of the way
        // down the view.
        if (getWidth() > 0) {
            int y = getHeight() * 36 / 46;
            canvas.drawText((int) displayDb + " DB", getWidth() / 2, y, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
