/*
 * Runs background work on one thread pool per instance and posts work to the main thread. After
 * shutdown, execute drops new tasks, while postToMain keeps posting until the pool has fully
 * terminated.
 */
package com.welvirex.travelTest.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {

    private int corePoolSize = 10;
    private int maxPoolSize = 30;
    private long keepAliveSeconds = 60;
    private TimeUnit timeUnit = TimeUnit.SECONDS;
    /**
     * With 10 core threads, this 2-slot queue and a maximum of 30, tasks 1 to 10 start core
     * threads and 11 and 12 wait here. Tasks 13 to 30 start extra threads, and any further task
     * while all are busy makes execute throw RejectedExecutionException. Idle extra threads end
     * after 60 seconds.
     */
    private BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(2);
    private ThreadFactory threadFactory = Executors.defaultThreadFactory();

    /**
     * Field initializers run in textual order, so this line must stay below the fields it reads.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(
            corePoolSize, maxPoolSize, keepAliveSeconds, timeUnit, workQueue, threadFactory);

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public void execute(Runnable runnable) {
        if (executor.isShutdown()) {
            return;
        }
        executor.execute(runnable);
    }

    public void postToMain(Runnable runnable) {
        // Terminated means shut down with every task finished, so posts still go through while
        // tasks are draining.
        if (executor.isTerminated()) {
            return;
        }
        mainHandler.post(runnable);
    }

    public void shutdown() {
        if (executor != null) {
            // Interrupts running tasks and drops queued ones.
            executor.shutdownNow();
        }
    }
}
