/*
 * Builds BetsPagingApi instances for dependency injection. EvtaVioApiProvider holds a
 * javax.inject.Provider for each of its seven dependencies and resolves them only when get is
 * called, so building the provider creates none of them. The companion offers createProvider to
 * wrap those providers and createApi to construct BetsPagingApi from resolved objects. get
 * delegates to createApi, so both paths share the same argument wiring.
 */
package com.jaldavex.evtavio.data.api

import com.jaldavex.core.bet.domain.usecase.GetBetsByIdsUseCase
import com.jaldavex.core.bet.domain.usecase.GetBetsPageUseCase
import com.jaldavex.core.bet.domain.usecase.GetBetsPageWithCashoutUseCase
import com.jaldavex.core.bet.domain.usecase.GetLiveBetsPageUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import app.bet.mapping3.BetReportMapper
import javax.inject.Provider

/**
 * Each parameter matches one BetsPagingApi constructor parameter, wrapped in a Provider; names and
 * order must stay in step with createProvider and createApi.
 */
class EvtaVioApiProvider(
    private val pollingPagingDataSourceProvider: Provider<BetsPagingViewModelState.Factory>,
    private val getOngoingBetsUseCase: Provider<GetBetsPageWithCashoutUseCase>,
    private val getEndedBetsUseCase: Provider<GetBetsPageUseCase>,
    private val getWonBetsUseCase: Provider<GetLiveBetsPageUseCase>,
    private val getCashoutOfferUseCase: Provider<GetBetsByIdsUseCase>,
    private val betConverter: Provider<BetReportMapper>,
    private val meldaLioUseCase: Provider<GetMeldaLioUseCase>,
) : Provider<BetsPagingApi> {

    /**
     * Every call resolves each provider again and builds a new BetsPagingApi; whether dependencies
     * are shared between calls depends on the providers passed in.
     */
    override fun get(): BetsPagingApi =
        createApi(
            pollingPagingDataSourceProvider = pollingPagingDataSourceProvider.get(),
            getOngoingBetsUseCase = getOngoingBetsUseCase.get(),
            getEndedBetsUseCase = getEndedBetsUseCase.get(),
            getWonBetsUseCase = getWonBetsUseCase.get(),
            getCashoutOfferUseCase = getCashoutOfferUseCase.get(),
            betConverter = betConverter.get(),
            meldaLioUseCase = meldaLioUseCase.get(),
        )

    /**
     * The companion is named Factory, so Java reaches its members through
     * EvtaVioApiProvider.Factory instead of Companion.
     */
    companion object Factory {

        // @JvmStatic lets Java call EvtaVioApiProvider.createProvider(...) as a static method.
        @JvmStatic
        fun createProvider(
            pollingPagingDataSourceProvider: Provider<BetsPagingViewModelState.Factory>,
            getOngoingBetsUseCase: Provider<GetBetsPageWithCashoutUseCase>,
            getEndedBetsUseCase: Provider<GetBetsPageUseCase>,
            getWonBetsUseCase: Provider<GetLiveBetsPageUseCase>,
            getCashoutOfferUseCase: Provider<GetBetsByIdsUseCase>,
            betConverter: Provider<BetReportMapper>,
            meldaLioUseCase: Provider<GetMeldaLioUseCase>,
        ): EvtaVioApiProvider =
            EvtaVioApiProvider(
                pollingPagingDataSourceProvider = pollingPagingDataSourceProvider,
                getOngoingBetsUseCase = getOngoingBetsUseCase,
                getEndedBetsUseCase = getEndedBetsUseCase,
                getWonBetsUseCase = getWonBetsUseCase,
                getCashoutOfferUseCase = getCashoutOfferUseCase,
                betConverter = betConverter,
                meldaLioUseCase = meldaLioUseCase,
            )

        // Unlike createProvider it has no @JvmStatic, so Java reaches it as
        // EvtaVioApiProvider.Factory.createApi. Arguments are passed by name, so reordering
        // parameters here or in BetsPagingApi keeps each value going to the parameter of the same
        // name.
        fun createApi(
            pollingPagingDataSourceProvider: BetsPagingViewModelState.Factory,
            getOngoingBetsUseCase: GetBetsPageWithCashoutUseCase,
            getEndedBetsUseCase: GetBetsPageUseCase,
            getWonBetsUseCase: GetLiveBetsPageUseCase,
            getCashoutOfferUseCase: GetBetsByIdsUseCase,
            betConverter: BetReportMapper,
            meldaLioUseCase: GetMeldaLioUseCase,
        ): BetsPagingApi =
            BetsPagingApi(
                pollingPagingDataSourceProvider = pollingPagingDataSourceProvider,
                getOngoingBetsUseCase = getOngoingBetsUseCase,
                getEndedBetsUseCase = getEndedBetsUseCase,
                getWonBetsUseCase = getWonBetsUseCase,
                getCashoutOfferUseCase = getCashoutOfferUseCase,
                betConverter = betConverter,
                meldaLioUseCase = meldaLioUseCase,
            )
    }
}
