/*
 * Holds one Provider for each LimitsViewModel dependency and, on every createPresenter call,
 * resolves them all and passes the results to the LimitsViewModel constructor. The caller supplies
 * the LimitsProfileViewModel. The companion's create builds the factory from the same nine
 * providers in constructor order. The companion's createPresenter takes already-resolved
 * instances, so the instance method only resolves and then delegates. Providers are read when a
 * presenter is built, not when the factory is built, so each presenter gets whatever its providers
 * return at that moment.
 */
package com.jaldavex.feature.limits.ui.universe

import android.content.Context
import build.constants.AppRegulation
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.regulation3.RegulationRules
import com.jaldavex.feature.limits.domain.usecase.GetLimitsUseCase
import com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCase
import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel
import com.jaldavex.user.SessionManager
import javax.inject.Provider
import limits.analytics.LimitsAnalytics

// Builds LimitsViewModel instances from the injected providers.
class LimitsPresenterFactory(
    private val userManager: Provider<SessionManager>,
    private val appContext: Provider<Context>,
    private val appRegulation: Provider<AppRegulation>,
    private val analyticsManager: Provider<LimitsAnalytics>,
    private val updateLimitsUseCase: Provider<SaveLimitsUseCase>,
    private val limitsRegulationBehavior: Provider<RegulationRules>,
    private val dateFormatter: Provider<DateFormatter>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val getLimitsUseCase: Provider<GetLimitsUseCase>
) {

    /**
     * get() is called on every provider each time this runs. The profile view model is the one
     * argument not taken from a provider, so the caller must pass it in. Named arguments tie each
     * resolved value to the parameter of the same name in the companion overload.
     */
    fun createPresenter(
        frBasicLimitsViewModel: LimitsProfileViewModel
    ): LimitsViewModel = createPresenter(
        userManager = userManager.get(),
        appContext = appContext.get(),
        appRegulation = appRegulation.get(),
        analyticsManager = analyticsManager.get(),
        updateLimitsUseCase = updateLimitsUseCase.get(),
        limitsRegulationBehavior = limitsRegulationBehavior.get(),
        dateFormatter = dateFormatter.get(),
        currencyFormatter = currencyFormatter.get(),
        getLimitsUseCase = getLimitsUseCase.get(),
        frBasicLimitsViewModel = frBasicLimitsViewModel
    )

    companion object {

        // @JvmStatic exposes this as a static method to Java callers. Its parameters go
        // positionally to the constructor, so they follow the constructor's parameter order.
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            appContext: Provider<Context>,
            appRegulation: Provider<AppRegulation>,
            analyticsManager: Provider<LimitsAnalytics>,
            updateLimitsUseCase: Provider<SaveLimitsUseCase>,
            limitsRegulationBehavior: Provider<RegulationRules>,
            dateFormatter: Provider<DateFormatter>,
            currencyFormatter: Provider<CurrencyFormatter>,
            getLimitsUseCase: Provider<GetLimitsUseCase>
        ): LimitsPresenterFactory {
            return LimitsPresenterFactory(
                userManager,
                appContext,
                appRegulation,
                analyticsManager,
                updateLimitsUseCase,
                limitsRegulationBehavior,
                dateFormatter,
                currencyFormatter,
                getLimitsUseCase,
            )
        }

        // Arguments go positionally to LimitsViewModel, so their order here must follow that
        // constructor's parameter list, with the profile view model last.
        fun createPresenter(
            userManager: SessionManager,
            appContext: Context,
            appRegulation: AppRegulation,
            analyticsManager: LimitsAnalytics,
            updateLimitsUseCase: SaveLimitsUseCase,
            limitsRegulationBehavior: RegulationRules,
            dateFormatter: DateFormatter,
            currencyFormatter: CurrencyFormatter,
            getLimitsUseCase: GetLimitsUseCase,
            frBasicLimitsViewModel: LimitsProfileViewModel
        ) = LimitsViewModel(
            userManager,
            appContext,
            appRegulation,
            analyticsManager,
            updateLimitsUseCase,
            limitsRegulationBehavior,
            dateFormatter,
            currencyFormatter,
            getLimitsUseCase,
            frBasicLimitsViewModel
        )
    }
}
