/*
 * Makes a text view count down. start saves the idle text, and run, posted to the main looper once
 * a second, shows the seconds left with the view disabled, then restores the text and enables the
 * view again.
 */
package com.ps.rc.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The "send code" button: task.start(seconds) counts down once a second, disabled until it ends. */
public class TimingTextView extends AppCompatTextView {
    private final Task task = new Task();

    public TimingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Task getTask() {
        return task;
    }

    public boolean isCounting() {
        return task.left > 0;
    }

    public final class Task implements Runnable {
        private final Handler main = new Handler(Looper.getMainLooper());
        private long left;
        private CharSequence idleText;

        /** Starts (or restarts) the countdown at this many seconds. */
        public void start(long seconds) {
            // On a restart, the text saved by the first start is kept, rather than saving a
            // countdown text such as "2s".
            if (!isCounting()) idleText = getText();
            main.removeCallbacks(this);
            // run decrements first, so start(3) shows 3s, 2s and 1s, then the idle text, while
            // start(0) restores the idle text at once.
            left = seconds + 1;
            run();
        }

        @Override
        public void run() {
            if (--left > 0) {
                setEnabled(false);
                setText(left + "s");
                main.postDelayed(this, 1000);
            } else {
                setText(idleText);
                setEnabled(true);
            }
        }
    }
}
