/*
 * Creates an ExecutorService from a thread factory and a requested PowerMode.
 */
package app.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
	/**
	 * Create a new ExecutorService.
	 */
	ExecutorService newExecutor(ThreadFactory threadFactory, PowerMode powerMode);
}
