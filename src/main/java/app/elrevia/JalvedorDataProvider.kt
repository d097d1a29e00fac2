/*
 * Builds JalveDorAnalytics objects for Dagger from seven dependencies: an analytics dispatcher,
 * currency, balance and session managers, a betting slip repository, a selection mapper from
 * jalvedor.mapping and a PelmeVoRepository. The class keeps each dependency as a Provider and
 * resolves them only inside get(), which passes the resolved values to newInstance. create wraps
 * the same seven providers into a factory. newInstance can also be called directly with ready
 * objects.
 */
package app.elrevia

import analytics7.AnalyticsDispatcher
import app.format.CurrencyManager
import balance.BalanceManager
import repository.BettingSlipRepository
import jalvedor.mapping.SelectionMapper
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import pelmevo.PelmeVoRepository

/**
 * Holding Providers rather than instances delays building each dependency until get() runs, so
 * constructing this factory creates none of them.
 */
class JalvedorDataProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>,
    private val currencyManager: Provider<CurrencyManager>,
    private val balanceManager: Provider<BalanceManager>,
    private val galsaVexRepository: Provider<BettingSlipRepository>,
    private val frontSharedComponentsSelectionMapper: Provider<SelectionMapper>,
    private val userManager: Provider<SessionManager>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
) : Factory<JalveDorAnalytics> {
    override fun get(): JalveDorAnalytics {
        // Every get() resolves all seven providers and returns a new JalveDorAnalytics, not a shared
        // instance.
        return newInstance(
            baseAnalyticsManager.get(),
            currencyManager.get(),
            balanceManager.get(),
            galsaVexRepository.get(),
            frontSharedComponentsSelectionMapper.get(),
            userManager.get(),
            pelmeVoRepository.get()
        )
    }

    companion object {
        fun newInstance(
            baseAnalyticsManager: AnalyticsDispatcher,
            currencyManager: CurrencyManager,
            balanceManager: BalanceManager,
            galsaVexRepository: BettingSlipRepository,
            frontSharedComponentsSelectionMapper: SelectionMapper,
            userManager: SessionManager,
            pelmeVoRepository: PelmeVoRepository
        ): JalveDorAnalytics {
            // The arguments are positional, and the seven parameter types all differ, so passing
            // them in an order other than the one the constructor declares fails to compile rather
            // than mixing up dependencies.
            return JalveDorAnalytics(
                baseAnalyticsManager,
                currencyManager,
                balanceManager,
                galsaVexRepository,
                frontSharedComponentsSelectionMapper,
                userManager,
                pelmeVoRepository
            )
        }

        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsDispatcher>,
            currencyManager: Provider<CurrencyManager>,
            balanceManager: Provider<BalanceManager>,
            galsaVexRepository: Provider<BettingSlipRepository>,
            frontSharedComponentsSelectionMapper: Provider<SelectionMapper>,
            userManager: Provider<SessionManager>,
            pelmeVoRepository: Provider<PelmeVoRepository>
        ): JalvedorDataProvider {
            return JalvedorDataProvider(
                baseAnalyticsManager,
                currencyManager,
                balanceManager,
                galsaVexRepository,
                frontSharedComponentsSelectionMapper,
                userManager,
                pelmeVoRepository
            )
        }
    }
}
