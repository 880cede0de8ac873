/*
 * Runs numbered tasks for one host, calling onTaskLoading on a shared thread pool and onTaskFinish
 * on the main thread. Each task stays in runningTasks until its result is posted, and a result is
 * delivered only if its task is still listed and not cancelled. A new task with the same id
 * removes the older one from the list, and cancelAll clears the list, so either way the older
 * result is dropped. Different ids run and deliver independently.
 */
package com.zendedex.library.activity;

import android.os.Handler;
import android.os.Looper;

import com.zendedex.library.app.DLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * DBaseActivity与DBaseFragment共用的任务执行器: onTaskLoading在工作线程中执行，
 * 结果在主线程交给onTaskFinish. 被取消的任务不再回调.
 * 同一id的任务再次开始时，之前仍在执行的同id任务不再回调(其请求照常完成，结果丢弃)，
 * 只有最新的结果交给onTaskFinish; 不同id的任务互不影响.
 */
class DTaskRunner {

    interface TaskHost {
        Object onTaskLoading(int taskId);

        void onTaskFinish(int taskId, Object result);
    }

    /**
     * One cached pool shared by all runners; threads are daemon threads named "DTask", so idle
     * threads do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "DTask");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final TaskHost host;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Task> runningTasks = new ArrayList<Task>();

    DTaskRunner(TaskHost host) {
        this.host = host;
    }

    private static class Task {
        final int taskId;
        /**
         * Volatile because cancelAll sets it while a pool thread may be running the task; the
         * main-thread check reads it inside the lock.
         */
        volatile boolean cancelled;
        Future<?> future;

        Task(int taskId) {
            this.taskId = taskId;
        }
    }

    void execute(final int taskId) {
        final Task task = new Task(taskId);
        synchronized (runningTasks) {
            // Older tasks with the same id are only unlisted, not cancelled; their work runs to
            // completion and the check at delivery drops their result.
            for (Iterator<Task> it = runningTasks.iterator(); it.hasNext(); ) {
                if (it.next().taskId == taskId) {
                    it.remove();
                }
            }
            runningTasks.add(task);
            // Submitting while holding the lock means task.future is assigned before cancelAll,
            // which takes the same lock, can inspect it.
            task.future = EXECUTOR.submit(new Runnable() {
                @Override
                public void run() {
                    Object result = null;
                    try {
                        // Only a RuntimeException is caught and logged; a task that throws still
                        // delivers a null result.
                        result = host.onTaskLoading(taskId);
                    } catch (RuntimeException e) {
                        DLog.e("DTaskRunner", "task " + taskId + " failed", e);
                    }
                    final Object taskResult = result;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (runningTasks) {
                                // remove returns false when the task was superseded or cleared by
                                // cancelAll, and removing here also means a result is delivered at
                                // most once.
                                if (!runningTasks.remove(task) || task.cancelled) {
                                    return;
                                }
                            }
                            // Called outside the lock so the host can start new tasks from
                            // onTaskFinish without deadlocking on runningTasks.
                            host.onTaskFinish(taskId, taskResult);
                        }
                    });
                }
            });
        }
    }

    /**
     * 取消全部正在执行的任务
     */
    void cancelAll() {
        synchronized (runningTasks) {
            for (Task task : runningTasks) {
                task.cancelled = true;
                if (task.future != null) {
                    // cancel(true) interrupts a running task's thread, and a task that has not
                    // started never runs.
                    task.future.cancel(true);
                }
            }
            // Clearing the list means any result already posted to the main thread fails the
            // remove check and is dropped.
            runningTasks.clear();
        }
    }
}
