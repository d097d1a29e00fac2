/*
 * Adapts ActivityDashboardViewModelFactory to the assisted-factory interface. Each create call
 * goes to createViewModel and so builds a new view model. The companion wraps one adapter in a
 * Dagger InstanceFactory provider.
 */
package com.jaldavex.feature.activitydashboard.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class ActivityDashboardViewModelAssistedFactoryImpl(
    private val delegateFactory: ActivityDashboardViewModelFactory,
) : ActivityDashboardViewModel.ActivityDashboardViewModelAssistedFactory {

    override fun create(): ActivityDashboardViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: ActivityDashboardViewModelFactory,
        ): Provider<ActivityDashboardViewModel.ActivityDashboardViewModelAssistedFactory> =
            InstanceFactory.create(ActivityDashboardViewModelAssistedFactoryImpl(delegateFactory))
    }
}
