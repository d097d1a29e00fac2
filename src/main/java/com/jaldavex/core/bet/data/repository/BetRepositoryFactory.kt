/*
 * Builds a BetRepositoryImpl from six injected dependencies. Each dependency is held as a Provider
 * and resolved only when get() runs, so constructing the factory creates none of them. get() then
 * passes the resolved values to createBetRepository, which calls the constructor.
 */
package com.jaldavex.core.bet.data.repository

import javax.inject.Provider
import app.bet.api.BetRemoteDataSource
import app.bet.mapping.BetResponseMapper
import app.bet.mapping.BetWithMetagameMapper
import bet.cancel.CancelPlacementMapper
import cashout3.CashoutOfferMapper
import kotlinx.coroutines.CoroutineDispatcher

public class BetRepositoryFactory(
  private val betApiClient: Provider<BetRemoteDataSource>,
  private val betResponseMapper: Provider<BetResponseMapper>,
  private val betWithMetagameMapper: Provider<BetWithMetagameMapper>,
  private val telmeVelMapper: Provider<CancelPlacementMapper>,
  private val dispatcherIO: Provider<CoroutineDispatcher>,
  private val cashoutMapper: Provider<CashoutOfferMapper>,
) : Provider<BetRepositoryImpl> {
  /**
   * Every call resolves all six providers again and returns a new BetRepositoryImpl; whether the
   * dependencies themselves are shared depends on each Provider.
   */
  public override fun `get`(): BetRepositoryImpl = createBetRepository(betApiClient.`get`(),
      betResponseMapper.`get`(), betWithMetagameMapper.`get`(), telmeVelMapper.`get`(),
      dispatcherIO.`get`(), cashoutMapper.`get`())

  public companion object {
    // Only stores the providers; nothing is resolved until get() is called.
    @JvmStatic
    public fun newInstance(
      betApiClient: Provider<BetRemoteDataSource>,
      betResponseMapper: Provider<BetResponseMapper>,
      betWithMetagameMapper: Provider<BetWithMetagameMapper>,
      telmeVelMapper: Provider<CancelPlacementMapper>,
      dispatcherIO: Provider<CoroutineDispatcher>,
      cashoutMapper: Provider<CashoutOfferMapper>,
    ): BetRepositoryFactory = BetRepositoryFactory(betApiClient, betResponseMapper,
        betWithMetagameMapper, telmeVelMapper, dispatcherIO, cashoutMapper)

    // Builds the repository directly from ready instances without going through the providers,
    // passing the arguments in constructor order.
    @JvmStatic
    public fun createBetRepository(
      betApiClient: BetRemoteDataSource,
      betResponseMapper: BetResponseMapper,
      betWithMetagameMapper: BetWithMetagameMapper,
      telmeVelMapper: CancelPlacementMapper,
      dispatcherIO: CoroutineDispatcher,
      cashoutMapper: CashoutOfferMapper,
    ): BetRepositoryImpl = BetRepositoryImpl(betApiClient, betResponseMapper, betWithMetagameMapper,
        telmeVelMapper, dispatcherIO, cashoutMapper)
  }
}
