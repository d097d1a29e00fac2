package app.tasks2;

import com.google.android.gms.tasks.Task;

import tasks.TaskCompletionListener;
import tasks.TaskCompletionSource;
import tasks.TaskRunner;
import tasks.Tasks;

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
        TaskRunner whenComplete = new TaskRunner();
        TaskCompletionSource joinedTask = new TaskCompletionSource(whenComplete.b());

        // Atomic because both tasks share this flag and may complete on different threads.
        AtomicBoolean errorReported = new AtomicBoolean(false);
        TaskCompletionListener finalizationListener =
                task -> {
                    if (task.p()) {
                        joinedTask.e(task.l());
                    } else if (task.k() != null) {
                        joinedTask.d(task.k());
                    } else {
                        // The flag is false the first time a task reaches this branch and true the
                        // second time, so whenComplete.a() runs only after both tasks got here.
                        if (errorReported.getAndSet(true)) {
                            whenComplete.a();
                        }
                    }
                    return Tasks.f(null);
                };

        // The listener runs on the thread that completes each task.
        Executor directExecutor = DIRECT_EXECUTOR;
        // Both tasks share one listener, so the flag counts completions from either of them.
        first.j(directExecutor, finalizationListener);
        second.j(directExecutor, finalizationListener);

        return joinedTask.a();
    }
}
