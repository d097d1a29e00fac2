package com.jaldavex.feature.limits.ui.universe

import android.content.Context
import build.constants.AppRegulation
import app.format.CurrencyFormatter
import app.format.DateFormatter
import behavior.LimitsRegulationBehavior
import com.jaldavex.feature.limits.domain.usecase.GetLimitsUseCase
import com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCase
import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel
import com.jaldavex.user.SessionManager
import vq0.a_2
import limits.analytics.LimitsAnalytics

// Builds LimitsViewModel instances from the injected providers.
class LimitsPresenterFactory(
    private val userManager: a_2<SessionManager>,
    private val appContext: a_2<Context>,
    private val appRegulation: a_2<AppRegulation>,
    private val analyticsManager: a_2<LimitsAnalytics>,
    private val updateLimitsUseCase: a_2<SaveLimitsUseCase>,
    private val limitsRegulationBehavior: a_2<LimitsRegulationBehavior>,
    private val dateFormatter: a_2<DateFormatter>,
    private val currencyFormatter: a_2<CurrencyFormatter>,
    private val getLimitsUseCase: a_2<GetLimitsUseCase>
) {

    /**
     * Each get() runs on every call, so the factory keeps only the handles. The caller supplies
     * just frBasicLimitsViewModel.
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

        // JvmStatic lets Java callers reach create as a static method on LimitsPresenterFactory.
        @JvmStatic
        fun create(
            userManager: a_2<SessionManager>,
            appContext: a_2<Context>,
            appRegulation: a_2<AppRegulation>,
            analyticsManager: a_2<LimitsAnalytics>,
            updateLimitsUseCase: a_2<SaveLimitsUseCase>,
            limitsRegulationBehavior: a_2<LimitsRegulationBehavior>,
            dateFormatter: a_2<DateFormatter>,
            currencyFormatter: a_2<CurrencyFormatter>,
            getLimitsUseCase: a_2<GetLimitsUseCase>
        ): LimitsPresenterFactory {
            // Arguments are positional, so their order must match the constructor's parameter
            // order exactly.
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

        // Takes already-resolved dependencies and passes them positionally. Reordering parameters
        // here or in LimitsViewModel's constructor silently misassigns any two of the same type.
        fun createPresenter(
            userManager: SessionManager,
            appContext: Context,
            appRegulation: AppRegulation,
            analyticsManager: LimitsAnalytics,
            updateLimitsUseCase: SaveLimitsUseCase,
            limitsRegulationBehavior: LimitsRegulationBehavior,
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
