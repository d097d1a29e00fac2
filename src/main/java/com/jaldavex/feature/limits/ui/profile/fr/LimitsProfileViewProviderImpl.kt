/*
 * Exposes LimitsProfileViewModelFactory through the ProfileViewProvider interface, so every
 * getView call builds a new view model, and registers one fixed provider instance with
 * InstanceFactory.
 */
package com.jaldavex.feature.limits.ui.profile.fr

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class LimitsProfileViewProviderImpl(
    private val delegateFactory: LimitsProfileViewModelFactory,
) : LimitsProfileViewModel.ProfileViewProvider {
    override fun getView(): LimitsProfileViewModel {
        return delegateFactory.createView()
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: LimitsProfileViewModelFactory,
        ): Provider<LimitsProfileViewModel.ProfileViewProvider> {
            // Wraps this provider for the shared InstanceFactory registry.
            return InstanceFactory.create(LimitsProfileViewProviderImpl(delegateFactory))
        }
    }
}
