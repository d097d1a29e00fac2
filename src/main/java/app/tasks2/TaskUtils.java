package app.tasks2;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper methods applicable to {@code Task}s.
 */
public abstract class TaskUtils {
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    /**
     * Combines 2 tasks into a single task object that takes over the result or the exception of
     * either input task. Once both input tasks ended without result and without exception,
     * {@code whenComplete} is signalled.
     */
    public static Task combine(Task first, Task second) {
        CancellationTokenSource whenComplete = new CancellationTokenSource();
        TaskCompletionSource joinedTask = new TaskCompletionSource(whenComplete.getToken());

        // Atomic because both tasks share this flag and may complete on different threads.
        AtomicBoolean errorReported = new AtomicBoolean(false);
        Continuation finalizationListener =
                task -> {
                    if (task.isSuccessful()) {
                        joinedTask.trySetResult(task.getResult());
                    } else if (task.getException() != null) {
                        joinedTask.trySetException(task.getException());
                    } else {
                        // The flag is false the first time a task reaches this branch and true the
                        // second time, so whenComplete.cancel() runs only after both tasks got here.
                        if (errorReported.getAndSet(true)) {
                            whenComplete.cancel();
                        }
                    }
                    return Tasks.forResult(null);
                };

        // The listener runs on the thread that completes each task.
        Executor directExecutor = DIRECT_EXECUTOR;
        // Both tasks share one listener, so the flag counts completions from either of them.
        first.continueWithTask(directExecutor, finalizationListener);
        second.continueWithTask(directExecutor, finalizationListener);

        return joinedTask.getTask();
    }
}
