/*
 * Dagger-style factory for ResolveRegulationNavigation. create stores a Provider of AppRegulation,
 * and get resolves it and passes the value to newUseCase. newUseCase is the only place that calls
 * the constructor.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import build.constants.AppRegulation

class ResolveRegulationNavigationFactory(
    private val appRegulation: Provider<AppRegulation>
) : Factory<ResolveRegulationNavigation> {
    /**
     * The provider is queried on every call, so each result reflects the value the provider
     * returns at that moment.
     */
    override fun get(): ResolveRegulationNavigation = newUseCase(appRegulation.get())

    companion object {
        @JvmStatic
        fun create(
            appRegulation: Provider<AppRegulation>
        ): ResolveRegulationNavigationFactory =
            ResolveRegulationNavigationFactory(appRegulation)

        fun newUseCase(
            appRegulation: AppRegulation
        ): ResolveRegulationNavigation = ResolveRegulationNavigation(appRegulation)
    }
}
