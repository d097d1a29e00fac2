package app.tasks2;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * A {@link Executor} which enqueues Runnable instances so they will execute in sequential
 * order, but leaves the execution strategy of each runnable up to an underlying {@link
 * ExecutorService}.
 */
public class SerialExecutor implements Executor {

    private final ExecutorService executorService;
    private final Object lock = new Object();
    /**
     * Seed of the chain; every enqueue appends after the current tail.
     */
    private Task lastTask = Tasks.forResult(null);

    /**
     * Ordering holds even for a multithreaded executorService, because each step is chained onto
     * the previous task.
     */
    SerialExecutor(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    /**
     * Enqueue a task onto the queue for this SerialExecutor.
     *
     * @param task the task to enqueue
     * @return the enqueued {@link Task}, which completes after the runnable ran
     */
    public Task enqueue(final Runnable task) {
        // Reading and replacing lastTask under one lock keeps two callers from chaining onto the
        // same tail and running side by side.
        synchronized (lock) {
            lastTask =
                    lastTask.continueWithTask(
                            executorService,
                            ignoreTaskResult -> {
                                task.run();
                                return Tasks.forResult(null);
                            });
            // Returned inside the lock, so the caller gets the task it appended, not a later one.
            return lastTask;
        }
    }

    /**
     * Runs the command directly on the underlying ExecutorService, outside the serial queue.
     */
    @Override
    public void execute(Runnable command) {
        // Bypasses the queue, so commands given here may run before or alongside enqueued ones.
        executorService.execute(command);
    }

    /**
     * Enqueue a task on to the queue for this SerialExecutor. This is essentially the same as
     * {@link #enqueue(Runnable)} but the argument is a {@link Callable} instead.
     *
     * @param task a Callable which returns a {@link Task} to enqueue.
     * @return the final enqueued {@link Task}
     */
    public Task enqueueCallable(final Callable task) {
        synchronized (lock) {
            lastTask =
                    lastTask.continueWithTask(
                            executorService,
                            ignoreTaskResult -> {
                                // The Callable runs on executorService, in queue order, as in
                                // enqueue.
                                return (Task) task.call();
                            });
            return lastTask;
        }
    }
}
