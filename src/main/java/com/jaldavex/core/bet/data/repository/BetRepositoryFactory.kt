package com.jaldavex.core.bet.data.repository

import app.bet.api.BetRemoteDataSource
import app.bet.mapping.BetResponseMapper
import app.bet.mapping.BetWithMetagameMapper
import bet.cancel.CancelPlacementMapper
import cashout3.CashoutOfferMapper
import galsavex.ui.banner.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each get() call builds a new BetRepositoryImpl from whatever the providers return at that
 * moment.
 */
public class BetRepositoryFactory(
  private val betApiClient: providers.Provider<BetRemoteDataSource>,
  private val betResponseMapper: providers.Provider<BetResponseMapper>,
  private val betWithMetagameMapper: providers.Provider<BetWithMetagameMapper>,
  private val telmeVelMapper: providers.Provider<CancelPlacementMapper>,
  private val dispatcherIO: providers.Provider<CoroutineDispatcher>,
  private val cashoutMapper: providers.Provider<CashoutOfferMapper>,
) : Provider<BetRepositoryImpl> {
  public override fun `get`(): BetRepositoryImpl = createBetRepository(betApiClient.`get`(),
      betResponseMapper.`get`(), betWithMetagameMapper.`get`(), telmeVelMapper.`get`(),
      dispatcherIO.`get`(), cashoutMapper.`get`())

  public companion object {
    // This only stores the providers. Nothing is resolved until get() is called.
    @JvmStatic
    public fun newInstance(
      betApiClient: providers.Provider<BetRemoteDataSource>,
      betResponseMapper: providers.Provider<BetResponseMapper>,
      betWithMetagameMapper: providers.Provider<BetWithMetagameMapper>,
      telmeVelMapper: providers.Provider<CancelPlacementMapper>,
      dispatcherIO: providers.Provider<CoroutineDispatcher>,
      cashoutMapper: providers.Provider<CashoutOfferMapper>,
    ): BetRepositoryFactory = BetRepositoryFactory(betApiClient, betResponseMapper,
        betWithMetagameMapper, telmeVelMapper, dispatcherIO, cashoutMapper)

    // This builds the repository from ready instances, with no provider lookup.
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
