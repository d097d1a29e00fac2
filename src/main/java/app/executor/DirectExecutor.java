/*
 * Executor that runs each task synchronously on the calling thread, so task exceptions reach the
 * caller; one shared instance.
 */
package app.executor;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {

    public static final DirectExecutor instance = new DirectExecutor();

    private DirectExecutor() { super(); }
    
    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
