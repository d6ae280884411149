/*
 * Process-wide executor for background runnables, created eagerly when the class loads and reached
 * through getInstance. The pool runs up to 30 threads over an unbounded queue, and idle threads,
 * core ones included, end after 30 minutes.
 */
package com.prisalin.commonsdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理;
 */
public class ThreadPoolManager {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps CPU_COUNT - 1 into [2, 4]: 8 cores give 4, and 2 cores give 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * 最大线程数;
     */
    private static final int MAX_POOL_SIZE = 30;
    private static ThreadPoolManager sUpLodaManager = new ThreadPoolManager();
    private final ThreadPoolExecutor mThreadPoolExecutor;

    private ThreadPoolManager() {
        // Core and maximum size are both 30 and the queue is unbounded, so extra tasks wait in the
        // queue rather than adding threads.
        mThreadPoolExecutor = new ThreadPoolExecutor(MAX_POOL_SIZE, MAX_POOL_SIZE
                , 30, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>()
                , Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        mThreadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManager getInstance() {
        return sUpLodaManager;
    }

    public synchronized void addRunnable(Runnable runnable) {
        // A RejectedExecutionException from AbortPolicy propagates to the caller.
        mThreadPoolExecutor.execute(runnable);
    }
}
