/*
 * Builds RoxBatchingManager objects for dependency injection from providers of the events client,
 * the A/B test repository and the scheduler factory. get() resolves all three providers on each
 * call and passes them through newInstance to the constructor. create only stores the providers.
 */
package com.jaldavex.rox.batching

import javax.inject.Provider
import com.jaldavex.rox.data.AbTestRepository
import com.jaldavex.rox.network.RoxEventsClient
import dagger.internal.Factory

public class RoxBatchingManagerFactory(
    private val analyticsApiClient: Provider<RoxEventsClient>,
    private val abTestRepository: Provider<AbTestRepository>,
    private val schedulerProvider: Provider<BatchScheduler.BatchSchedulerFactory>,
) : Factory<RoxBatchingManager> {
  /**
   * Each call builds a separate manager, and so a separate queue and scheduler loop.
   */
  override public fun `get`(): RoxBatchingManager = newInstance(analyticsApiClient.get(),
      abTestRepository.get(), schedulerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(analyticsApiClient: Provider<RoxEventsClient>,
        abTestRepository: Provider<AbTestRepository>,
        schedulerProvider: Provider<BatchScheduler.BatchSchedulerFactory>):
        RoxBatchingManagerFactory = RoxBatchingManagerFactory(analyticsApiClient, abTestRepository,
        schedulerProvider)

    // The arguments must keep the constructor's order.
    @JvmStatic
    public fun newInstance(analyticsApiClient: RoxEventsClient, abTestRepository: AbTestRepository,
        schedulerProvider: BatchScheduler.BatchSchedulerFactory): RoxBatchingManager =
        RoxBatchingManager(analyticsApiClient, abTestRepository, schedulerProvider)
  }
}
