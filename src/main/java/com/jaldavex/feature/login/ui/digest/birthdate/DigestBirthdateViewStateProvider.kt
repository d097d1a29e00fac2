/*
 * Adapts DigestBirthdateViewStateFactory to the BirthdateDigestViewModel.Factory interface by
 * forwarding create to createViewState. The static create wraps one adapter in a Dagger
 * InstanceFactory, so that provider hands back the same adapter on every get().
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class DigestBirthdateViewStateProvider(
    private val delegateFactory: DigestBirthdateViewStateFactory
) : BirthdateDigestViewModel.Factory {

    companion object Factory {
        @JvmStatic
        fun create(delegateFactory: DigestBirthdateViewStateFactory): Provider<BirthdateDigestViewModel.Factory> =
            InstanceFactory.create(DigestBirthdateViewStateProvider(delegateFactory))
    }

    override fun create(digestViewModel: DigestViewModel): BirthdateDigestViewModel =
        delegateFactory.createViewState(digestViewModel)
}
