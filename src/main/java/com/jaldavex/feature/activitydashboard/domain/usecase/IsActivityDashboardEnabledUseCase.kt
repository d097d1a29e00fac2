/*
 * Decides whether the activity dashboard is enabled. Only the FR regulation consults the
 * ActivityDashboard feature flag through GetMeldaLioUseCase. PT, PL, COM and CI return false
 * without any lookup.
 */
package com.jaldavex.feature.activitydashboard.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import app.meldalio.FeatureFlag
import build.constants.AppRegulation

class IsActivityDashboardEnabledUseCase(
    private val appRegulation: AppRegulation,
    private val getMeldaLioUseCase: GetMeldaLioUseCase,
) {

    suspend fun isEnabled(): Boolean = when (appRegulation) {
        AppRegulation.FR -> getMeldaLioUseCase.getMeldaLio(FeatureFlag.ActivityDashboard)

        AppRegulation.PT,
        AppRegulation.PL,
        AppRegulation.COM,
        AppRegulation.CI,
            -> false
    }
}
