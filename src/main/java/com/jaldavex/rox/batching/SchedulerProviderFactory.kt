package com.jaldavex.rox.batching

import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2

public class SchedulerProviderFactory(
    private val dispatcherDefault: vq0.a_2<CoroutineDispatcher>,
) : c_2<BatchScheduler.BatchSchedulerFactory> {
  override public
      /**
       * Each call returns a new factory. Its schedulers all run on this dispatcher.
       */
      fun `get`(): BatchScheduler.BatchSchedulerFactory = createSchedulerFactory(dispatcherDefault.`get`())

  public companion object {
    @JvmStatic
    public fun create(dispatcherDefault: vq0.a_2<CoroutineDispatcher>): SchedulerProviderFactory =
        SchedulerProviderFactory(dispatcherDefault)

    @JvmStatic
    public
        // Binds only the dispatcher. Interval and action come per scheduler.
        fun createSchedulerFactory(dispatcherDefault: CoroutineDispatcher): BatchScheduler.BatchSchedulerFactory = BatchScheduler.BatchSchedulerFactory(dispatcherDefault)
  }
}
