/*
 * Supplies a BatchScheduler.BatchSchedulerFactory for dependency injection. get() resolves the
 * dispatcher provider and wraps the result in createSchedulerFactory.
 */
package com.jaldavex.rox.batching

import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory

public class SchedulerProviderFactory(
    private val dispatcherDefault: Provider<CoroutineDispatcher>,
) : Factory<BatchScheduler.BatchSchedulerFactory> {
  override public
      fun `get`(): BatchScheduler.BatchSchedulerFactory = createSchedulerFactory(dispatcherDefault.`get`())

  public companion object {
    @JvmStatic
    public fun create(dispatcherDefault: Provider<CoroutineDispatcher>): SchedulerProviderFactory =
        SchedulerProviderFactory(dispatcherDefault)

    @JvmStatic
    public
        // Every scheduler this factory creates runs its loop on the given dispatcher.
        fun createSchedulerFactory(dispatcherDefault: CoroutineDispatcher): BatchScheduler.BatchSchedulerFactory = BatchScheduler.BatchSchedulerFactory(dispatcherDefault)
  }
}
