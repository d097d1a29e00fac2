/*
 * Adapts DigestLimitsViewModelFactory to the DigestLimitsViewModel.Factory interface by forwarding
 * create to createViewModel. createProvider wraps one adapter instance in a Dagger
 * InstanceFactory, so every get returns that same object.
 */
package com.jaldavex.feature.login.ui.digest.limits

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class DigestLimitsAssistedFactory(private val delegateFactory: DigestLimitsViewModelFactory) :
    DigestLimitsViewModel.Factory {
    override fun create(digestViewModel: DigestViewModel): DigestLimitsViewModel =
        delegateFactory.createViewModel(digestViewModel)

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: DigestLimitsViewModelFactory): Provider<DigestLimitsViewModel.Factory> =
            InstanceFactory.create(DigestLimitsAssistedFactory(delegateFactory))
    }
}
