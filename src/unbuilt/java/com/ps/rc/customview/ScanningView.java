/*
 * An animated scanning indicator built from an inflated layout. Construction starts a looping
 * scale pulse on the pulse image. startScan hides that image and starts a Timer that, every 800
 * ms, sends message 2 to mHandler. The handler then adds one expanding, fading ripple image to
 * mContainer on the handler's thread, and each ripple removes itself when its animation ends.
 * Detaching sets mDetached, cancels the timer and drops queued ripple messages, so no new ripples
 * or pulses start afterwards.
 */
package com.ps.rc.customview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ps.rc.R;

import java.util.Timer;
import java.util.TimerTask;

public class ScanningView extends FrameLayout {

    public ImageView mPulseImage;
    public FrameLayout mContainer;
    public ImageView mHiddenIcon;
    public Context mContext;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the view. This is how timer ticks from the Timer's background thread reach the view code.
     * Message 1 shows the pulse image and restarts the pulse; message 2 adds a ripple.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mPulseImage.setVisibility(FrameLayout.VISIBLE);
                    startPulse();
                    break;
                case 2:
                    spawnRipple();
                    break;
            }
        }
    };

    public boolean mFirstScan = true;
    public Timer mTimer = new Timer();
    public boolean mDetached = false;

    public ScanningView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public ScanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Each ripple lasts 3000 ms. At one ripple per 800 ms this means about four are on screen at
     * once, for example 3000/800 = 3.75.
     */
    public final void spawnRipple() {
        ImageView ripple = new ImageView(getContext());
        LayoutParams lp;
        ObjectAnimator animX;
        ObjectAnimator animY;
        ObjectAnimator animAlpha;
        lp = new LayoutParams(dpToPx(getContext(), 100), dpToPx(getContext(), 100));
        lp.gravity = Gravity.CENTER;
        ripple.setLayoutParams(lp);
        ripple.setImageResource(R.mipmap.d);
        mContainer.addView(ripple);

        // The first ripple after construction starts at alpha 0.6 and fades out. Later ripples
        // fade in from 0 to 0.6 before fading out.
        if (mFirstScan) {
            animX = ObjectAnimator.ofFloat(ripple, "scaleX", 0.6f, 3.0f);
            animY = ObjectAnimator.ofFloat(ripple, "scaleY", 0.6f, 3.0f);
            animAlpha = ObjectAnimator.ofFloat(ripple, "alpha", 0.6f, 0.0f);
        } else {
            animX = ObjectAnimator.ofFloat(ripple, "scaleX", 0.6f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f);
            animY = ObjectAnimator.ofFloat(ripple, "scaleY", 0.6f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f);
            animAlpha = ObjectAnimator.ofFloat(ripple, "alpha", 0.0f, 0.2f, 0.4f, 0.6f, 0.0f);
        }


        animX.setDuration(3000);
        animY.setDuration(3000);
        animAlpha.setDuration(3000);

        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.playTogether(animX, animY, animAlpha);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the finished ripple keeps mContainer from growing by one child per
                // timer tick.
                mContainer.removeView(ripple);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The flag is never set back to true, so only the first ripple over this view's lifetime
        // uses the simpler animation.
        mFirstScan = false;
        animSet.start();

    }

    public final void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.Y, null);
        mHiddenIcon = v.findViewById(R.id.b0);
        mHiddenIcon.setVisibility(FrameLayout.GONE);
        mPulseImage = v.findViewById(R.id.l0);
        mContainer = v.findViewById(R.id.O);
        addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        startPulse();
    }

    public void startScan() {
        mPulseImage.setVisibility(FrameLayout.GONE);
        onScanReset();
        // A cancelled Timer cannot schedule new tasks, so a new one is made. Cancelling first
        // keeps repeated startScan calls from stacking tick streams.
        mTimer.cancel();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(2);
            }
        }, 0, 800);
    }

    public final void onScanReset() {
    }

    public final void startPulse() {
        // This check stops a pulse from starting once the view has left the window.
        if (mDetached) return;
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(mPulseImage,
                "alpha", 0.2f, 0.6f);
        // The alpha rises once over 1000 ms and then holds at 0.6, while the scale keeps repeating
        // every 2000 ms.
        alphaAnimation.setDuration(1000);

        ObjectAnimator animX = ObjectAnimator.ofFloat(mPulseImage, "scaleX", 1.0f, 1.18f,
                1.0f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(mPulseImage, "scaleY", 1.0f, 1.18f,
                1.0f);

        animX.setDuration(2000);
        animY.setDuration(2000);
        animX.setRepeatCount(ObjectAnimator.INFINITE);
        animY.setRepeatCount(ObjectAnimator.INFINITE);
        animX.setInterpolator(new LinearInterpolator());
        animY.setInterpolator(new LinearInterpolator());

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animX, animY, alphaAnimation);
        animSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDetached = true;
        // Only ripple messages are dropped; the timer is cancelled next so no more arrive.
        mHandler.removeMessages(2);
        mTimer.cancel();
    }

    /**
     * Converts a dp value to pixels.
     *
     * @param dpValue value in dp to convert
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 33 dp at
        // density 1.5 gives 49.5 + 0.5 = 50.
        return (int) (dpValue * scale + 0.5f);
    }
}
