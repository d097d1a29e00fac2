/*
 * Adapts the factory to BoostSummaryHost. create wraps one host in a Dagger InstanceFactory, yet
 * each getViewModel call builds a fresh view model.
 */
package app.boost

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class BoostSummaryViewModelProvider(private val delegateFactory: BoostSummaryViewModelFactory) : BoostSummaryViewModel.BoostSummaryHost  {
    override fun getViewModel(): BoostSummaryViewModel = delegateFactory.createViewModel()

    public companion object {
        @JvmStatic
        public fun create(delegateFactory: BoostSummaryViewModelFactory): Provider<BoostSummaryViewModel.BoostSummaryHost> = InstanceFactory.create(BoostSummaryViewModelProvider(delegateFactory))
    }
}
