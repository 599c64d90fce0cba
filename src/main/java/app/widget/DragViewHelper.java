/*
 * Makes a view float over an Activity and follow the finger. Builder.build runs create's null
 * checks, and the constructor calls init, which adds dragView to the decor FrameLayout at
 * marginLeft and statusBarHeight plus marginTop and then registers this object as its touch
 * listener. onTouch moves the view by raw-coordinate deltas and clamps it inside the screen and
 * the status bar limits. On release it decides whether the gesture was a drag and, if autoSnap is
 * set, animates the view to the nearer side edge.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

public class DragViewHelper implements View.OnTouchListener {

    /**
     * Raw screen coordinates of the previous touch event, so each move applies only the change
     * since that event.
     */
    public int lastX, lastY;
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;//状态栏的高度
    /**
     * Raw position where the gesture began, compared on release against a 5 pixel threshold.
     */
    public int downX;
    public int downY;
    /**
     * Also the listener's return value, so it decides whether the event is consumed.
     */
    public boolean moved = false;
    public Builder builder;


    public DragViewHelper(Builder builder) {
        this.builder = builder;
        init();
    }

    public static DragViewHelper create(Builder builder) {

        if (builder == null) {
            throw new NullPointerException("the param builder is null when execute method createDragView");
        }
        if (builder.activity == null) {
            throw new NullPointerException("the activity is null");
        }
        if (builder.dragView == null) {
            throw new NullPointerException("the view is null");
        }
        return new DragViewHelper(builder);
    }

    /**
     * Builds a square of builder.size on each side; with the default WRAP_CONTENT, both dimensions
     * wrap. Every caller passes 0 for right and bottom.
     */
    public final android.widget.FrameLayout.LayoutParams createLayoutParams(int x, int y, int right, int bottom) {
        android.widget.FrameLayout.LayoutParams lparams = new android.widget.FrameLayout.LayoutParams(builder.size, builder.size);
        lparams.setMargins(x, y, right, bottom);
        return lparams;
    }


    public Activity getActivity() {
        return builder.activity;
    }

    public View getDragView() {
        return builder.dragView;
    }

    /**
     * instead of constructor
     */
    public final void init() {

        //初始位置
        if (getActivity() == null) {
            throw new NullPointerException("the activity is null");
        }
        if (builder.dragView == null) {
            throw new NullPointerException("the dragView is null");
        }
        // For a destroyed activity, nothing is added and no listener is set, so the view never
        // appears.
        if (builder.activity.isDestroyed()) {
            return;
        }
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The screen sizes are read only when the window service exists; otherwise they stay 0.
        if (windowManager != null) {//获取屏幕的宽高
            DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }


        //获取状态栏高度
        Rect frame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top equals the status bar height once the window is laid out, but it
        // can be 0 earlier. In that case the height is read by reflection from the platform's
        // internal status_bar_height dimension, and any failure is only logged.
        statusBarHeight = frame.top;
        if (statusBarHeight <= 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                statusBarHeight = getActivity().getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // marginTop is measured below the status bar; with a 63 px bar and marginTop 100, the top
        // margin is 163.
        android.widget.FrameLayout.LayoutParams layoutParams = createLayoutParams(builder.marginLeft, statusBarHeight + builder.marginTop, 0, 0);

        // The standard decor view is a FrameLayout, so the view is layered above the activity's
        // content.
        FrameLayout window = (FrameLayout) getActivity().getWindow().getDecorView();
        window.addView(getDragView(), layoutParams);

        getDragView().setOnTouchListener(this);

    }

    public static class Builder {

        public Activity activity;

        /**
         * Used for both width and height.
         */
        public int size = ViewGroup.LayoutParams.WRAP_CONTENT;

        public int marginLeft = 0;

        public int marginTop = 0;

        /**
         * minTop and bottomMargin have no setters and are only used to clamp vertical moves.
         */
        public int minTop = 0;

        public int bottomMargin = 0;
        /*自动贴边*/
        public boolean autoSnap = false;

        public View dragView;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setMarginTop(int margin) {
            this.marginTop = margin;
            return this;
        }

        public Builder setMarginLeft(int margin) {
            this.marginLeft = margin;
            return this;
        }

        public Builder setAutoSnap(boolean snap) {
            this.autoSnap = snap;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setDragView(View dragView) {
            this.dragView = dragView;
            return this;
        }

        /**
         * Goes through create, so a missing activity or dragView throws NullPointerException here.
         */
        public DragViewHelper build() {
            return DragViewHelper.create(this);
        }
    }

    /**
     * Runs on every animation frame: left margin becomes the animated value while the current top
     * is kept, so only the horizontal position changes.
     */
    public final void updateDragPosition(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();

        android.widget.FrameLayout.LayoutParams lParams = createLayoutParams(value, getDragView().getTop(), 0, 0);
        getDragView().setLayoutParams(lParams);
    }

    /**
     * Picks the side holding the view's centre. With screenWidth 1080 and width 150, left 400
     * gives centre 475 ≤ 540 and snaps to 0; left 500 gives centre 575 and snaps to 930. The move
     * then animates over 300 ms with deceleration.
     */
    public final void snapToEdge() {
        int endX = getDragView().getLeft();
        if ((endX + getDragView().getWidth() / 2) <= (screenWidth / 2)) {
            //在左侧
            endX = 0;
        } else {
            //在右侧
            endX = screenWidth - getDragView().getWidth();
        }

        ValueAnimator animator = ValueAnimator.ofInt(getDragView().getLeft(), endX);
        animator.setDuration(300);
        animator.setRepeatCount(0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> updateDragPosition(animation));
        animator.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // Returning false on DOWN leaves the event to the view's own onTouchEvent; later MOVE
            // and UP events reach this listener only if that handler consumes DOWN, as a clickable
            // view does.
            case MotionEvent.ACTION_DOWN:
                moved = false;
                lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                lastY = (int) event.getRawY();

                downX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                // Starts from the laid-out position, because lastX and lastY are advanced after
                // each move.
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;

                // 设置不能出界
                if (left < 0) {
                    left = 0;
                }
                if (left + v.getWidth() > screenWidth) {
                    left = screenWidth - v.getWidth();
                }

                // Keeps the top at least 2 px plus minTop below the status bar, so with a 63 px
                // bar and minTop 0, top never goes under 65.
                if (top < statusBarHeight + 2 + builder.minTop) {//不能低于状态栏的高度
                    top = statusBarHeight + 2 + builder.minTop;
                }
                // Keeps the bottom edge above screenHeight minus bottomMargin: with a height of
                // 2000, margin 0 and a 150 px view, top is at most 1850. If the view is taller
                // than the allowed band, this later check decides the result.
                if (top + v.getHeight() > screenHeight - builder.bottomMargin) {//不能高于底部
                    top = screenHeight - builder.bottomMargin - v.getHeight();
                }

                // The cast relies on init having installed FrameLayout.LayoutParams; the margins
                // are changed in place and a relayout is requested.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                v.requestLayout();

                // 记录坐标
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //传递新的布局参数
                v.setLayoutParams(createLayoutParams(v.getLeft(), v.getTop(), 0, 0));
                float x = event.getRawX();
                float y = event.getRawY();

                // A press that drifts at most 5 px on both axes, such as from (200,300) to
                // (204,303), counts as a tap, so false is returned and normal click handling can
                // fire.
                if (Math.abs(x - downX) > 5 || Math.abs(y - downY) > 5) {
                    moved = true;
                }

                if (moved) {
                    if (builder.autoSnap) {
                        snapToEdge();
                    }
                }

                break;
        }

        // True after a drag, which consumes the UP.
        return moved;
    }
}
