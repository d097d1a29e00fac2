/*
 * Adapts LimitsPresenterFactory to the LimitsViewModel.Factory interface by forwarding create to
 * createPresenter. The companion wraps one adapter in a Dagger InstanceFactory so it can be
 * injected as a Provider.
 */
package com.jaldavex.feature.limits.ui.universe

import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class LimitsPresenterProvider(
    private val delegateFactory: LimitsPresenterFactory
) : LimitsViewModel.Factory {

    override fun create(frBasicLimitsViewModel: LimitsProfileViewModel): LimitsViewModel {
        return delegateFactory.createPresenter(frBasicLimitsViewModel)
    }

    companion object {

        // Wraps a new instance of this factory in an instance provider.
        @JvmStatic
        fun createProvider(delegateFactory: LimitsPresenterFactory): Provider<LimitsViewModel.Factory> {
            // InstanceFactory hands back this same adapter instance on every get().
            return InstanceFactory.create(LimitsPresenterProvider(delegateFactory))
        }
    }
}
