/*
 * Builds a BetPlacementPresenter for a given ZenvazaViewModel out of eleven injected providers.
 * The factory only stores the providers, and createPresenter resolves each one with get() at call
 * time, then hands the resolved values and the view model to newInstance. newInstance calls the
 * presenter constructor positionally. The companion create method wraps a set of providers into a
 * factory without resolving any of them.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import android.content.Context
import app.format.CurrencyFormatter
import app.zenvaza.analytics.ZenvazaAnalytics
import balance.BalanceManager
// The presenter's use cases under the names this factory gives them: the scorer market's odds,
// the scorer saved on the scorer list, the placement of the single bet, and the single-bet state
// (winnings and their tax) of a stake.
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveMarketOddsUseCase as GetZenvazaMarketUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaStateUseCase as GetSelectionUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetConfigurationUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceChallengeBetUseCase as PlaceBetUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceBetUseCase as ZenvazaTaxesUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import javax.inject.Provider

/**
 * Fields stay unresolved Providers, so building the factory creates none of the use cases. Note
 * the aliases: placeBetUseCase holds the type imported as PlaceChallengeBetUseCase, while
 * zenvazaTaxesUseCase holds the type imported as PlaceBetUseCase. Follow the aliased types, not
 * the field names.
 */
class PlaceBetDelegateFactory(
    private val appContext: Provider<Context>,
    private val placeBetConfigurationUseCase: Provider<PlaceBetConfigurationUseCase>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val placeBetUseCase: Provider<PlaceBetUseCase>,
    private val placeBetErrorConverter: Provider<PlaceBetErrorMapper>,
    private val converter: Provider<PlaceBetViewStateMapper>,
    private val analyticsManager: Provider<ZenvazaAnalytics>,
    private val balanceManager: Provider<BalanceManager>,
    private val zenvazaTaxesUseCase: Provider<ZenvazaTaxesUseCase>,
    private val getZenvazaMarketUseCase: Provider<GetZenvazaMarketUseCase>,
    private val getSelectionUseCase: Provider<GetSelectionUseCase>,
) {
    /**
     * The view model arrives per call rather than through a provider because it belongs to the
     * caller's screen. Every call resolves all eleven providers again, so each presenter gets
     * whatever instances those providers return at that moment.
     */
    fun createPresenter(zenvazaViewModel: ZenvazaViewModel): BetPlacementPresenter {
        // Named arguments make the listing order here irrelevant. newInstance is what places
        // zenvazaViewModel into its constructor slot.
        return newInstance(
            appContext = appContext.get(),
            placeBetConfigurationUseCase = placeBetConfigurationUseCase.get(),
            currencyFormatter = currencyFormatter.get(),
            placeBetUseCase = placeBetUseCase.get(),
            placeBetErrorConverter = placeBetErrorConverter.get(),
            zenvazaViewModel = zenvazaViewModel,
            converter = converter.get(),
            analyticsManager = analyticsManager.get(),
            balanceManager = balanceManager.get(),
            zenvazaTaxesUseCase = zenvazaTaxesUseCase.get(),
            getZenvazaMarketUseCase = getZenvazaMarketUseCase.get(),
            getSelectionUseCase = getSelectionUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            placeBetConfigurationUseCase: Provider<PlaceBetConfigurationUseCase>,
            currencyFormatter: Provider<CurrencyFormatter>,
            placeBetUseCase: Provider<PlaceBetUseCase>,
            placeBetErrorConverter: Provider<PlaceBetErrorMapper>,
            converter: Provider<PlaceBetViewStateMapper>,
            analyticsManager: Provider<ZenvazaAnalytics>,
            balanceManager: Provider<BalanceManager>,
            zenvazaTaxesUseCase: Provider<ZenvazaTaxesUseCase>,
            getZenvazaMarketUseCase: Provider<GetZenvazaMarketUseCase>,
            getSelectionUseCase: Provider<GetSelectionUseCase>,
        ): PlaceBetDelegateFactory {
            // Arguments go positionally into the constructor in the same order. Every provider has
            // a distinct type argument, so swapping two of them fails to compile instead of
            // miswiring.
            return PlaceBetDelegateFactory(
                appContext,
                placeBetConfigurationUseCase,
                currencyFormatter,
                placeBetUseCase,
                placeBetErrorConverter,
                converter,
                analyticsManager,
                balanceManager,
                zenvazaTaxesUseCase,
                getZenvazaMarketUseCase,
                getSelectionUseCase,
            )
        }

        /**
         * Takes already-resolved dependencies, so a presenter can be built directly without any
         * providers.
         */
        fun newInstance(
            appContext: Context,
            placeBetConfigurationUseCase: PlaceBetConfigurationUseCase,
            currencyFormatter: CurrencyFormatter,
            placeBetUseCase: PlaceBetUseCase,
            placeBetErrorConverter: PlaceBetErrorMapper,
            zenvazaViewModel: ZenvazaViewModel,
            converter: PlaceBetViewStateMapper,
            analyticsManager: ZenvazaAnalytics,
            balanceManager: BalanceManager,
            zenvazaTaxesUseCase: ZenvazaTaxesUseCase,
            getZenvazaMarketUseCase: GetZenvazaMarketUseCase,
            getSelectionUseCase: GetSelectionUseCase,
        ): BetPlacementPresenter {
            // Positional order follows BetPlacementPresenter's constructor. Here zenvazaViewModel
            // sits sixth, not where createPresenter lists it.
            return BetPlacementPresenter(
                appContext,
                placeBetConfigurationUseCase,
                currencyFormatter,
                placeBetUseCase,
                placeBetErrorConverter,
                zenvazaViewModel,
                converter,
                analyticsManager,
                balanceManager,
                zenvazaTaxesUseCase,
                getZenvazaMarketUseCase,
                getSelectionUseCase,
            )
        }
    }
}
