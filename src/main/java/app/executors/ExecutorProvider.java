/*
 * Hands out the current ExecutorFactory, which starts as the default factory. The default factory
 * ignores the requested PowerMode and builds a one-thread pool whose idle thread exits after 60
 * seconds. It returns that pool in an unconfigurable wrapper.
 */
package app.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A utility to provide default executor service instances.
 */
public abstract class ExecutorProvider {

    private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();

    /**
     * Declared volatile, so any thread reading it sees the latest written factory without locking.
     */
    private static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return factory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, PowerMode powerMode) {
            // Every executor from the default factory has exactly one thread. Its tasks therefore
            // run one at a time, in the order the FIFO queue received them.
            return createExecutor(
                    1,
                    threadFactory,
                    powerMode);
        }

        public ExecutorService createExecutor(
                int corePoolSize,
                ThreadFactory threadFactory, PowerMode powerMode) {

            // Core and maximum size are equal and the queue is unbounded, so the pool never grows
            // past corePoolSize; extra tasks wait in the queue.
            ThreadPoolExecutor executor =
                    new ThreadPoolExecutor(
                            corePoolSize,
                            corePoolSize,
                            60L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue(),
                            threadFactory);
            // Allow core threads to time out so if there are no tasks for 60 seconds the thread will
            // stop.
            executor.allowCoreThreadTimeOut(true);
            // Hide the pool's configuration from callers.
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
