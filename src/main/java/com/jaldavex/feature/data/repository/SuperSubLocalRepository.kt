/*
 * Adapts the onboarding store to DataSource: fetch dismisses the onboarding and returns that
 * call's result, and refresh stores the given flag as the should-show value.
 */
package com.jaldavex.feature.data.repository

import supersub.SuperSubOnboardingRepository
import data.DataSource

class SuperSubLocalRepository(
    private val superSubLocalDataStore: SuperSubOnboardingRepository,
) : DataSource {
    override suspend fun fetch() = superSubLocalDataStore.dismissSuperSubOnboarding()
    override suspend fun refresh(data: Boolean) {
        superSubLocalDataStore.setShouldShowSuperSubOnboarding(data)
    }
}
