package com.jaldavex.rox.batching

import com.jaldavex.rox.data.AbTestRepository
import com.jaldavex.rox.network.RoxEventsClient
import mo0.c_2

public class RoxBatchingManagerFactory(
    private val analyticsApiClient: vq0.a_2<RoxEventsClient>,
    private val abTestRepository: vq0.a_2<AbTestRepository>,
    private val schedulerProvider: vq0.a_2<BatchScheduler.BatchSchedulerFactory>,
) : c_2<RoxBatchingManager> {
  /**
   * Each call makes a new manager with its own queue and scheduler. Two calls give two independent
   * send loops.
   */
  override public fun `get`(): RoxBatchingManager = newInstance(analyticsApiClient.get(),
      abTestRepository.get(), schedulerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(analyticsApiClient: vq0.a_2<RoxEventsClient>,
        abTestRepository: vq0.a_2<AbTestRepository>,
        schedulerProvider: vq0.a_2<BatchScheduler.BatchSchedulerFactory>):
        RoxBatchingManagerFactory = RoxBatchingManagerFactory(analyticsApiClient, abTestRepository,
        schedulerProvider)

    @JvmStatic
    public fun newInstance(analyticsApiClient: RoxEventsClient, abTestRepository: AbTestRepository,
        schedulerProvider: BatchScheduler.BatchSchedulerFactory): RoxBatchingManager =
        RoxBatchingManager(analyticsApiClient, abTestRepository, schedulerProvider)
  }
}
