/*
 * Base unit of work for TaskQueue: type picks how the queue handles it, delayMillis is the pause
 * before the next task, fragmentManager locates a DIALOG's host, and the no-argument constructor
 * uses type 0.
 */
package app.queue;

import androidx.fragment.app.FragmentManager;

public abstract class QueuedTask {
    public static final int DIALOG = 1;
    public static final int UPDATE = 3;
    public static final int WARNING = 4;

    public int type;

    public long delayMillis;
    public FragmentManager fragmentManager;

    public QueuedTask() {
        type = 0;
        delayMillis = 0;
    }

    public QueuedTask(int type) {
        delayMillis = 0;
        this.type = type;
    }

    public QueuedTask(int type, FragmentManager fragmentManager) {
        this(type);
        this.fragmentManager = fragmentManager;
    }

    public abstract void execute();
}
