/*
 * Builds LimitsViewModel instances from injected providers, resolving each dependency only when a
 * view model is created. The companion offers a wrapper over the providers and a direct
 * constructor path.
 */
package app.garririo.limits

import android.content.Context
import app.format.CurrencyFormatter
import app.regulation3.RegulationRules
import javax.inject.Provider
import limits.analytics.LimitsAnalytics

class LimitsViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val analyticsManager: Provider<LimitsAnalytics>,
    private val limitsRegulationBehavior: Provider<RegulationRules>
) {
    /**
     * Each call asks every provider again and returns a new view model; nothing is cached.
     */
    fun createViewModel(): LimitsViewModel =
        newInstance(
            appContext.get(),
            currencyFormatter.get(),
            analyticsManager.get(),
            limitsRegulationBehavior.get()
        )

    companion object {
        // Only stores the providers; newInstance, below, is the single place the constructor is
        // called.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            analyticsManager: Provider<LimitsAnalytics>,
            limitsRegulationBehavior: Provider<RegulationRules>
        ): LimitsViewModelDelegateFactory =
            LimitsViewModelDelegateFactory(appContext, currencyFormatter, analyticsManager, limitsRegulationBehavior)

        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            analyticsManager: LimitsAnalytics,
            limitsRegulationBehavior: RegulationRules
        ): LimitsViewModel = LimitsViewModel(appContext, currencyFormatter, analyticsManager, limitsRegulationBehavior)
    }
}
