package com.jaldavex.feature.limits.ui.profile.fr

import factories.Factories
import factories.FactoryProvider

class LimitsProfileViewProviderImpl(
    private val delegateFactory: LimitsProfileViewModelFactory,
) : LimitsProfileViewModel.ProfileViewProvider {
    /**
     * Each call delegates to the factory, giving a new view model every time.
     */
    override fun getView(): LimitsProfileViewModel {
        return delegateFactory.createView()
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: LimitsProfileViewModelFactory,
        ): FactoryProvider<LimitsProfileViewModel.ProfileViewProvider> {
            // Wraps this provider for the shared Factories registry.
            return Factories.create(LimitsProfileViewProviderImpl(delegateFactory))
        }
    }
}
