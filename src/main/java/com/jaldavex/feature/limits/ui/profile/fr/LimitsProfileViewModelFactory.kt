/*
 * Builds LimitsProfileViewModel instances from injected providers. The factory keeps one Provider
 * per constructor argument and resolves every one of them on each createView call, so each call
 * yields a new view model built with whatever instances those providers return at that moment.
 * create builds the factory from the providers, and newInstance is the direct path from ready-made
 * dependencies to the constructor, which createView also goes through.
 */
package com.jaldavex.feature.limits.ui.profile.fr

import limits.analytics.LimitsAnalytics
import android.content.Context
import com.jaldavex.feature.limits.domain.usecase.GetLimitsUseCase
import com.jaldavex.user.SessionManager
import app.format.CurrencyFormatter
import javax.inject.Provider
import app.regulation3.RegulationRules

class LimitsProfileViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<LimitsAnalytics>,
    private val limitsRegulationBehavior: Provider<RegulationRules>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val userManager: Provider<SessionManager>,
    private val getLimitsUseCase: Provider<GetLimitsUseCase>,
) {
    /**
     * Nothing is cached: two calls give two view models, and each one starts its own load in init
     * when the user is authenticated.
     */
    fun createView(): LimitsProfileViewModel {
        return newInstance(
            appContext = appContext.get(),
            analyticsManager = analyticsManager.get(),
            limitsRegulationBehavior = limitsRegulationBehavior.get(),
            currencyFormatter = currencyFormatter.get(),
            userManager = userManager.get(),
            getLimitsUseCase = getLimitsUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<LimitsAnalytics>,
            limitsRegulationBehavior: Provider<RegulationRules>,
            currencyFormatter: Provider<CurrencyFormatter>,
            userManager: Provider<SessionManager>,
            getLimitsUseCase: Provider<GetLimitsUseCase>,
        ): LimitsProfileViewModelFactory {
            return LimitsProfileViewModelFactory(
                appContext,
                analyticsManager,
                limitsRegulationBehavior,
                currencyFormatter,
                userManager,
                getLimitsUseCase,
            )
        }

        fun newInstance(
            appContext: Context,
            analyticsManager: LimitsAnalytics,
            limitsRegulationBehavior: RegulationRules,
            currencyFormatter: CurrencyFormatter,
            userManager: SessionManager,
            getLimitsUseCase: GetLimitsUseCase,
        ): LimitsProfileViewModel {
            return LimitsProfileViewModel(
                appContext,
                analyticsManager,
                limitsRegulationBehavior,
                currencyFormatter,
                userManager,
                getLimitsUseCase,
            )
        }
    }
}
