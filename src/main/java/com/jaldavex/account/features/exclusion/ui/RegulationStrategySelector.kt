/*
 * Picks the self-exclusion navigation target once, at construction, from the app regulation. PL
 * gets its own destination, and FR gets null, meaning no target.
 */
package com.jaldavex.account.features.exclusion.ui

import build.constants.AppRegulation

class RegulationStrategySelector(
    appRegulation: AppRegulation,
) {
    val strategy: ExclusionNavigation? =
        when (appRegulation) {
            AppRegulation.PT, AppRegulation.CI, AppRegulation.COM -> ExclusionNavigation.GoToSelfExclusion.INSTANCE
            AppRegulation.PL -> ExclusionNavigation.GoToSelfExclusionPl.INSTANCE
            AppRegulation.FR -> null
        }
}
