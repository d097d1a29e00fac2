/*
 * Supplies a new EvreTixRepositoryImpl on each get() call by resolving its five providers and
 * handing the values to newInstance, which calls the constructor in the same order. The
 * companion's create wraps providers into a factory, while newInstance serves callers that already
 * hold resolved dependencies.
 */
package com.jaldavex.feature.evretix.data.repository

import app.evretix.EvreTixMapper
import app.evretix.PaymentApprovalRequestMapper
import com.jaldavex.core.scoreboard.data.repository.ScoreboardRepository
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import paymentapproval.PaymentApprovalApi

/**
 * Builds EvreTixRepositoryImpl from five providers. None of them is resolved until get()
 * runs, so creating this factory touches no dependency.
 */
class EvreTixRepositoryFactory(
  private val apiClient: Provider<PaymentApprovalApi>,
  private val evreTixMapper: Provider<EvreTixMapper>,
  private val paymentApprovalMapper: Provider<PaymentApprovalRequestMapper>,
  private val scoreboardDataRepository: Provider<ScoreboardRepository>,
  private val dispatcherIO: Provider<CoroutineDispatcher>
) : Factory<EvreTixRepositoryImpl> {
  /**
   * Each call resolves every provider in declaration order, API first and dispatcher last, then
   * builds a fresh repository. Nothing is cached here, so two calls give two distinct repository
   * objects.
   */
  override fun `get`(): EvreTixRepositoryImpl = newInstance(
      apiClient.`get`(),
      evreTixMapper.`get`(),
      paymentApprovalMapper.`get`(),
      scoreboardDataRepository.`get`(),
      dispatcherIO.`get`()
  )

  public companion object {
    // JvmStatic exposes create as a static method to Java callers; newInstance has no such
    // annotation, so Java reaches it through the Companion instance.
    @JvmStatic
    public fun create(
      apiClient: Provider<PaymentApprovalApi>,
      evreTixMapper: Provider<EvreTixMapper>,
      paymentApprovalMapper: Provider<PaymentApprovalRequestMapper>,
      scoreboardDataRepository: Provider<ScoreboardRepository>,
      dispatcherIO: Provider<CoroutineDispatcher>
    ): EvreTixRepositoryFactory = EvreTixRepositoryFactory(apiClient,
        evreTixMapper, paymentApprovalMapper, scoreboardDataRepository, dispatcherIO)

    // Takes already-resolved dependencies. The argument order must match the
    // EvreTixRepositoryImpl constructor.
    public fun newInstance(
      apiClient: PaymentApprovalApi,
      evreTixMapper: EvreTixMapper,
      paymentApprovalMapper: PaymentApprovalRequestMapper,
      scoreboardDataRepository: ScoreboardRepository,
      dispatcherIO: CoroutineDispatcher
    ): EvreTixRepositoryImpl = EvreTixRepositoryImpl(apiClient, evreTixMapper,
        paymentApprovalMapper, scoreboardDataRepository, dispatcherIO)
  }
}
