package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.feature.login.ui.digest.DigestViewModel

// Assisted factory implementation that delegates creation to the generated view model factory.
class DepositThresholdViewStateProvider(
    private val delegateFactory: DepositThresholdViewModelFactory
) : DepositThresholdDigestViewModel.DepositThresholdFactory {

    /**
     * Only forwards to the delegate factory, which receives the given digest view model.
     */
    override fun create(digestViewModel: DigestViewModel): DepositThresholdDigestViewModel {
        return delegateFactory.provideViewModel(digestViewModel)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: DepositThresholdViewModelFactory
        ): dagger.internal.Provider<DepositThresholdDigestViewModel.DepositThresholdFactory> {
            // The provider is wrapped by dagger.internal.InstanceFactory.create so it can be returned as dagger.internal.Provider.
            return dagger.internal.InstanceFactory.create(DepositThresholdViewStateProvider(delegateFactory))
        }
    }
}
