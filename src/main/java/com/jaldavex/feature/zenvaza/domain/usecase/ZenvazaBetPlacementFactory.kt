/*
 * Wires the seven dependencies of PlaceChallengeBetUseCase through Dagger's Factory contract.
 * create() only stores the providers. get() resolves each one in declaration order and passes the
 * results to newInstance, which is the single place where the use case constructor is called. The
 * provider named zenvazaRepository supplies a StoreApi, and getBetPlacedAcknowledgementUseCase
 * supplies an AwaitLiveUpdateUseCase, so these field names and their types do not match.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import balance.BalanceManager
import com.jaldavex.feature.galsavex.domain.usecase.placement.SingleBetPlacer
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import app.store.StoreApi

/**
 * Holds one Provider per dependency, so nothing is resolved until get() runs. Each get() asks
 * every provider again and returns a new PlaceChallengeBetUseCase.
 */
class ZenvazaBetPlacementFactory(
    private val refreshBetSelectionUseCase: Provider<RefreshBetSelectionUseCase>,
    private val balanceManager: Provider<BalanceManager>,
    private val zenvazaRepository: Provider<StoreApi>,
    private val getBetPlacedAcknowledgementUseCase: Provider<AwaitLiveUpdateUseCase>,
    private val fetchZenvazaDetailsUseCase: Provider<FetchZenvazaDetailsUseCase>,
    private val placeSingleBetUseCase: Provider<SingleBetPlacer>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>
) : Factory<PlaceChallengeBetUseCase> {
    /**
     * Calls get() on all seven providers on every call, so each new use case receives whatever the
     * providers return at that moment. Named arguments keep each provider matched to its parameter
     * regardless of order.
     */
    override fun get(): PlaceChallengeBetUseCase {
        return newInstance(
            refreshBetSelectionUseCase = refreshBetSelectionUseCase.get(),
            balanceManager = balanceManager.get(),
            zenvazaRepository = zenvazaRepository.get(),
            getBetPlacedAcknowledgementUseCase = getBetPlacedAcknowledgementUseCase.get(),
            fetchZenvazaDetailsUseCase = fetchZenvazaDetailsUseCase.get(),
            placeSingleBetUseCase = placeSingleBetUseCase.get(),
            defaultDispatcher = defaultDispatcher.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            refreshBetSelectionUseCase: Provider<RefreshBetSelectionUseCase>,
            balanceManager: Provider<BalanceManager>,
            zenvazaRepository: Provider<StoreApi>,
            getBetPlacedAcknowledgementUseCase: Provider<AwaitLiveUpdateUseCase>,
            fetchZenvazaDetailsUseCase: Provider<FetchZenvazaDetailsUseCase>,
            placeSingleBetUseCase: Provider<SingleBetPlacer>,
            defaultDispatcher: Provider<CoroutineDispatcher>
        ): ZenvazaBetPlacementFactory {
            // The arguments are positional, but all seven provider types differ, so a swapped pair
            // fails to compile rather than miswiring silently.
            return ZenvazaBetPlacementFactory(
                refreshBetSelectionUseCase,
                balanceManager,
                zenvazaRepository,
                getBetPlacedAcknowledgementUseCase,
                fetchZenvazaDetailsUseCase,
                placeSingleBetUseCase,
                defaultDispatcher
            )
        }

        /**
         * Takes already-resolved instances, so a PlaceChallengeBetUseCase can be built without going
         * through providers.
         */
        fun newInstance(
            refreshBetSelectionUseCase: RefreshBetSelectionUseCase,
            balanceManager: BalanceManager,
            zenvazaRepository: StoreApi,
            getBetPlacedAcknowledgementUseCase: AwaitLiveUpdateUseCase,
            fetchZenvazaDetailsUseCase: FetchZenvazaDetailsUseCase,
            placeSingleBetUseCase: SingleBetPlacer,
            defaultDispatcher: CoroutineDispatcher
        ): PlaceChallengeBetUseCase {
            // Arguments are positional and must follow the parameter order of PlaceChallengeBetUseCase's
            // constructor.
            return PlaceChallengeBetUseCase(
                refreshBetSelectionUseCase,
                balanceManager,
                zenvazaRepository,
                getBetPlacedAcknowledgementUseCase,
                fetchZenvazaDetailsUseCase,
                placeSingleBetUseCase,
                defaultDispatcher
            )
        }
    }
}
