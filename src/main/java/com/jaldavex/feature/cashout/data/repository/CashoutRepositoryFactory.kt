package com.jaldavex.feature.cashout.data.repository

import cashout.CashoutPlacementMapper
import cashout.api.CashoutApi
import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2

class CashoutRepositoryFactory(
    private val cashoutApiClient: vq0.a_2<CashoutApi>,
    private val cashoutMapper: vq0.a_2<CashoutPlacementMapper>,
    private val dispatcherIO: vq0.a_2<CoroutineDispatcher>
) : c_2<CashoutRepositoryImpl> {

  /**
   * Builds a new CashoutRepositoryImpl on every call, so callers never share one instance through
   * this factory.
   */
  override fun get(): CashoutRepositoryImpl {
    return newCashoutRepository(
        cashoutApiClient.get(), cashoutMapper.get(), dispatcherIO.get()
    )
  }

  companion object {

    /**
     * Stores the holders without calling get() on them, so nothing is resolved until get() runs.
     */
    @JvmStatic
    fun create(
        cashoutApiClient: vq0.a_2<CashoutApi>,
        cashoutMapper: vq0.a_2<CashoutPlacementMapper>,
        dispatcherIO: vq0.a_2<CoroutineDispatcher>
    ): CashoutRepositoryFactory = CashoutRepositoryFactory(
        cashoutApiClient, cashoutMapper, dispatcherIO
    )

    /**
     * Takes already resolved instances, for callers that hold them directly.
     */
    fun newCashoutRepository(
        cashoutApiClient: CashoutApi,
        cashoutMapper: CashoutPlacementMapper,
        dispatcherIO: CoroutineDispatcher
    ): CashoutRepositoryImpl = CashoutRepositoryImpl(
        cashoutApiClient, cashoutMapper, dispatcherIO
    )
  }
}
