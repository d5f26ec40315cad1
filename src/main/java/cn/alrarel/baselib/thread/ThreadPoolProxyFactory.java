package cn.alrarel.baselib.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared thread pools for background work such as photo compression.
 */
public class ThreadPoolProxyFactory {

    private static ExecutorService normalThreadPool;

    private ThreadPoolProxyFactory() {
    }

    /**
     * The pool for ordinary background tasks: up to 5 threads, created on first use; idle threads
     * end after a minute, further tasks wait in the queue.
     */
    public static synchronized ExecutorService getNormalThreadPoolProxy() {
        if (normalThreadPool == null) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            executor.allowCoreThreadTimeOut(true);
            normalThreadPool = executor;
        }
        return normalThreadPool;
    }
}
