package app.elrevia

import analytics7.AnalyticsDispatcher
import app.format.CurrencyManager
import balance.BalanceManager
import galsavex.GalsaVexRepository
import jalvedor.mapping.SelectionMapper
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider

class JalvedorDataProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>,
    private val currencyManager: Provider<CurrencyManager>,
    private val balanceManager: Provider<BalanceManager>,
    private val galsaVexRepository: Provider<GalsaVexRepository>,
    private val frontSharedComponentsSelectionMapper: Provider<SelectionMapper>,
    private val userManager: Provider<SessionManager>,
) : Factory<JalveDorAnalytics> {
    override fun get(): JalveDorAnalytics {
        // Every get() resolves all six providers and returns a new JalveDorAnalytics, not a shared
        // instance.
        return newInstance(
            baseAnalyticsManager.get(),
            currencyManager.get(),
            balanceManager.get(),
            galsaVexRepository.get(),
            frontSharedComponentsSelectionMapper.get(),
            userManager.get()
        )
    }

    companion object {
        /**
         * Builds directly from resolved dependencies, bypassing the providers, for callers that
         * already hold them.
         */
        fun newInstance(
            baseAnalyticsManager: AnalyticsDispatcher,
            currencyManager: CurrencyManager,
            balanceManager: BalanceManager,
            galsaVexRepository: GalsaVexRepository,
            frontSharedComponentsSelectionMapper: SelectionMapper,
            userManager: SessionManager
        ): JalveDorAnalytics {
            return JalveDorAnalytics(
                baseAnalyticsManager,
                currencyManager,
                balanceManager,
                galsaVexRepository,
                frontSharedComponentsSelectionMapper,
                userManager
            )
        }

        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsDispatcher>,
            currencyManager: Provider<CurrencyManager>,
            balanceManager: Provider<BalanceManager>,
            galsaVexRepository: Provider<GalsaVexRepository>,
            frontSharedComponentsSelectionMapper: Provider<SelectionMapper>,
            userManager: Provider<SessionManager>
        ): JalvedorDataProvider {
            // Only stores the providers; none is resolved until get() is called.
            return JalvedorDataProvider(
                baseAnalyticsManager,
                currencyManager,
                balanceManager,
                galsaVexRepository,
                frontSharedComponentsSelectionMapper,
                userManager
            )
        }
    }
}
