/*
 * Builds CashoutRepositoryImpl instances from three providers. Each get() reads every provider
 * once and passes the API client, mapper and dispatcher, in that order, through
 * newCashoutRepository to the constructor.
 */
package com.jaldavex.feature.cashout.data.repository

import cashout.CashoutPlacementMapper
import cashout.api.CashoutApi
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory

class CashoutRepositoryFactory(
    private val cashoutApiClient: javax.inject.Provider<CashoutApi>,
    private val cashoutMapper: javax.inject.Provider<CashoutPlacementMapper>,
    private val dispatcherIO: javax.inject.Provider<CoroutineDispatcher>
) : Factory<CashoutRepositoryImpl> {

  /**
   * Each call builds a new repository, but whether the dependencies are shared depends on what the
   * providers return.
   */
  override fun get(): CashoutRepositoryImpl {
    return newCashoutRepository(
        cashoutApiClient.get(), cashoutMapper.get(), dispatcherIO.get()
    )
  }

  companion object {

    @JvmStatic
    fun create(
        cashoutApiClient: javax.inject.Provider<CashoutApi>,
        cashoutMapper: javax.inject.Provider<CashoutPlacementMapper>,
        dispatcherIO: javax.inject.Provider<CoroutineDispatcher>
    ): CashoutRepositoryFactory = CashoutRepositoryFactory(
        cashoutApiClient, cashoutMapper, dispatcherIO
    )

    fun newCashoutRepository(
        cashoutApiClient: CashoutApi,
        cashoutMapper: CashoutPlacementMapper,
        dispatcherIO: CoroutineDispatcher
    ): CashoutRepositoryImpl = CashoutRepositoryImpl(
        cashoutApiClient, cashoutMapper, dispatcherIO
    )
  }
}
