/*
 * Runs QueuedTasks one at a time on the handler's thread. dispatch posts each task, enqueue starts
 * the head only when the queue was idle, and runHead executes the head and then leaves it in place
 * for its delay before scheduleDelayed removes it and runs the next. An UPDATE task is dropped
 * while a DIALOG heads the queue. A WARNING runs at once, bypassing the queue, when called on the
 * main thread with nothing queued.
 */
package app.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

import dialog.FragmentHost;
import dialog.FragmentHostFinder;

public class TaskQueue {
    public Handler handler;
    public Queue<QueuedTask> queue;

    public TaskQueue(Handler handler) {
        this.queue = new LinkedList<QueuedTask>();
        this.handler = handler;
    }

    public void dispatch(final QueuedTask task) {

        if (shouldSkip(task)) {
            return;
        } else if (task.type == QueuedTask.WARNING &&
                queue.isEmpty() &&
                Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.execute();
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                enqueue(task);
            }
        });
    }

    public final void enqueue(QueuedTask task) {
        queue.add(task);
        // A size of 1 means nothing was running; otherwise the pending delayed runnable reaches
        // this task in turn.
        if (queue.size() == 1) {
            runHead();
        }
    }

    public final void scheduleDelayed(final QueuedTask task) {

        if (task.type == QueuedTask.DIALOG) {
            FragmentHost host = FragmentHostFinder.find(task.fragmentManager);
            // A DIALOG waits for its host's configured delay, or 300 ms when no host is found.
            task.delayMillis = (host == null ? 300 : host.getConfig().getDelay());
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queue.poll();
                runHead();
            }
        }, task.delayMillis);
    }

    public final void runHead() {
        if (queue.isEmpty()) {
            return;
        }

        QueuedTask head = queue.peek();
        head.execute();
        scheduleDelayed(head);
    }

    public final boolean shouldSkip(QueuedTask task) {
        if (task.type == QueuedTask.UPDATE) {
            QueuedTask head = queue.peek();
            return head != null && head.type == QueuedTask.DIALOG;
        }
        return false;
    }
}
