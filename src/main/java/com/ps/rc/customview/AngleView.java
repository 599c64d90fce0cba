/*
 * Draws a green vertical line down the centre and a crimson line from the top centre to a bottom
 * point shifted by offsetX. setAngle turns an angle, minus the disDegree correction, into that
 * shift and redraws the view.
 */
package com.ps.rc.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AngleView extends View {

    public Paint paint;
    public int viewWidth;
    public int viewHeight;
    /**
     * Horizontal shift of the tilted line's bottom end, in pixels; it is 0 until setAngle runs.
     */
    public float offsetX = 0;
    //角度修正值
    public float disDegree = 0;

    public AngleView(Context context) {
        this(context, null);
    }

    public AngleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Ignores the mode and returns the spec size unchanged, so the view takes all the space its
     * parent offers.
     */
    public final int measureSize(int value, int measureSpec) {
        return value;
    }

    public final void initPaint() {
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        //防抖动
        paint.setDither(true);
        //线宽度
        paint.setStrokeWidth(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画辅助线的
        paint.setColor(Color.parseColor("#00FF00"));
        //垂直中线
        canvas.drawLine(viewWidth / 2, 0, viewWidth / 2, viewHeight, paint);

        //画倾斜角度线
        paint.setColor(Color.parseColor("#DC143C"));
        // Integer division puts an odd width's centre half a pixel left, e.g. 301 gives 150.
        canvas.drawLine(viewWidth / 2, 0, viewWidth / 2 + offsetX, viewHeight, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        widthSize = measureSize(widthSize, widthMode);
        heightSize = measureSize(heightSize, heightMode);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached for onDraw and setAngle; until this runs viewHeight is 0, so setAngle yields an
        // offset of 0.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
    }

    public void setAngle(float angle) {
        // y=-ax方程
        double slope = -Math.tan(Math.toRadians(angle - disDegree));
        // With viewHeight 400, angle 45 and disDegree 0, the slope is -tan 45° = -1 and offsetX =
        // -400, so the bottom end sits 400px left of centre; near 90° the tangent grows without
        // bound.
        offsetX = (float) (viewHeight * slope);
        Log.e("AngleView", "mAngle:" + angle + "," + slope + "," + offsetX);
        //实时刷新界面
        invalidate();
    }

    /**
     * This does not redraw the view; the new correction applies from the next setAngle call.
     */
    public void setDisDegree(float disDegree) {
        this.disDegree = disDegree;
    }
}
