/*
 * Builds ScorerSelectionViewModel instances from dependencies that are injected as Providers. The
 * class keeps six Providers and resolves each one with get() only when the instance
 * createPresenter runs. It then hands the results, together with the caller's ZenvazaViewModel, to
 * the companion createPresenter, which calls the view model constructor. The companion create only
 * wires six Providers into a new factory, so no dependency is fetched when the factory is built.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import android.content.Context
import app.zenvaza.analytics.ZenvazaAnalytics
import balance.BalanceManager
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveMarketOddsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.UpdateBetSelectionUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.user.settings.BetsSettingsManager
import javax.inject.Provider

/**
 * Each field holds a Provider rather than a value, so whether get() returns a shared or a fresh
 * object is up to the Provider, not to this class.
 */
class ScorerSelectionPresenterFactory(
        private val appContext: Provider<Context>,
        private val getZenvazaMarketUseCase: Provider<ObserveMarketOddsUseCase>,
        private val betsSettingsManager: Provider<BetsSettingsManager>,
        private val analyticsManager: Provider<ZenvazaAnalytics>,
        private val balanceManager: Provider<BalanceManager>,
        private val updateSelectionUseCase: Provider<UpdateBetSelectionUseCase>
) {
    companion object {
        @JvmStatic
        @Suppress("LongParameterList")
        fun create(
                appContext: Provider<Context>,
                getZenvazaMarketUseCase: Provider<ObserveMarketOddsUseCase>,
                betsSettingsManager: Provider<BetsSettingsManager>,
                analyticsManager: Provider<ZenvazaAnalytics>,
                balanceManager: Provider<BalanceManager>,
                updateSelectionUseCase: Provider<UpdateBetSelectionUseCase>
        ): ScorerSelectionPresenterFactory =
                ScorerSelectionPresenterFactory(
                        appContext,
                        getZenvazaMarketUseCase,
                        betsSettingsManager,
                        analyticsManager,
                        balanceManager,
                        updateSelectionUseCase
                )

        /**
         * Takes dependencies that are already resolved and passes them positionally, in the order
         * declared here, to the ScorerSelectionViewModel constructor, so callers that hold the
         * instances need no Provider.
         */
        @Suppress("LongParameterList")
        fun createPresenter(
                appContext: Context,
                zenvazaViewModel: ZenvazaViewModel,
                getZenvazaMarketUseCase: ObserveMarketOddsUseCase,
                betsSettingsManager: BetsSettingsManager,
                analyticsManager: ZenvazaAnalytics,
                balanceManager: BalanceManager,
                updateSelectionUseCase: UpdateBetSelectionUseCase
        ): ScorerSelectionViewModel =
                ScorerSelectionViewModel(
                        appContext,
                        zenvazaViewModel,
                        getZenvazaMarketUseCase,
                        betsSettingsManager,
                        analyticsManager,
                        balanceManager,
                        updateSelectionUseCase
                )
    }

    /**
     * Every call fetches all six dependencies again and builds a new view model; only the
     * ZenvazaViewModel comes from the caller.
     */
    fun createPresenter(
            zenvazaViewModel: ZenvazaViewModel
    ): ScorerSelectionViewModel =
        createPresenter(
                appContext.get(),
                zenvazaViewModel,
                getZenvazaMarketUseCase.get(),
                betsSettingsManager.get(),
                analyticsManager.get(),
                balanceManager.get(),
                updateSelectionUseCase.get()
        )
}
