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
        return delegateFactory.get(digestViewModel)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: DepositThresholdViewModelFactory
        ): mo0.f_2<DepositThresholdDigestViewModel.DepositThresholdFactory> {
            // The provider is wrapped by mo0.d_2.a so it can be returned as mo0.f_2.
            return mo0.d_2.a(DepositThresholdViewStateProvider(delegateFactory))
        }
    }
}
