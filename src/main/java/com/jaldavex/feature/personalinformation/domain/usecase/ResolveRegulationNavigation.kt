/*
 * Picks the navigation style of the personal-information flow from the injected regulation. FR
 * maps to MODAL_CONFIRMATION, and the other four regulations map to NAVIGATION.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import navigation.RegulationNavigationType
import build.constants.AppRegulation

class ResolveRegulationNavigation(
    private val appRegulation: AppRegulation
) {
    fun resolveNavigation(): RegulationNavigationType {
        // With no else branch, a new AppRegulation value fails to compile until it is mapped here.
        return when (appRegulation) {
            AppRegulation.FR -> RegulationNavigationType.MODAL_CONFIRMATION
            AppRegulation.COM, AppRegulation.PT, AppRegulation.PL, AppRegulation.CI -> RegulationNavigationType.NAVIGATION
        }
    }
}
