/*
 * Builds JustifiedSelfExclusionViewModel instances. It stores providers for the context, the
 * exclusion data use case and the regulation strategy selector. On each createViewModel call it
 * resolves those providers and combines the results with a header view model passed in by the
 * caller. The companion's create builds the factory from providers, and newInstance builds the
 * view model from values that are already resolved.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCase
import com.jaldavex.toolbar.TitleHeaderViewModel
import javax.inject.Provider

/**
 * Creates [JustifiedSelfExclusionViewModel] instances from the injected providers
 * and the given header view model.
 */
class JustifiedSelfExclusionViewModelFactory(
    private val appContext: Provider<Context>,
    private val getRestrictedAccessRightsUseCase: Provider<ExclusionDataUseCase>,
    private val regulationBehavior: Provider<RegulationStrategySelector>,
) {

    /**
     * Calls get() on each provider at every invocation, so each view model receives whatever
     * instances the providers hand out at that moment.
     */
    fun createViewModel(headerViewModel: TitleHeaderViewModel): JustifiedSelfExclusionViewModel =
        newInstance(
            appContext.get(),
            getRestrictedAccessRightsUseCase.get(),
            headerViewModel,
            regulationBehavior.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getRestrictedAccessRightsUseCase: Provider<ExclusionDataUseCase>,
            regulationBehavior: Provider<RegulationStrategySelector>,
        ): JustifiedSelfExclusionViewModelFactory =
            JustifiedSelfExclusionViewModelFactory(
                appContext,
                getRestrictedAccessRightsUseCase,
                regulationBehavior,
            )

        // Forwards the arguments to the view model constructor in the same order, so callers that
        // already hold instances can skip the providers.
        fun newInstance(
            appContext: Context,
            getRestrictedAccessRightsUseCase: ExclusionDataUseCase,
            headerViewModel: TitleHeaderViewModel,
            regulationBehavior: RegulationStrategySelector,
        ): JustifiedSelfExclusionViewModel =
            JustifiedSelfExclusionViewModel(
                appContext,
                getRestrictedAccessRightsUseCase,
                headerViewModel,
                regulationBehavior,
            )
    }
}
