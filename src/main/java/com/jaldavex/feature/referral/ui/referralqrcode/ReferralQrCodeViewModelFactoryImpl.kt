/*
 * Adapts ReferralQrCodeViewModelProvider to the ReferralQrCodeViewModelFactory interface by
 * delegating create. The static create wraps one instance in a Dagger InstanceFactory, so that
 * provider returns the same factory object on every get.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ReferralQrCodeViewModelFactoryImpl(
    private val delegateFactory: ReferralQrCodeViewModelProvider
) : ReferralQrCodeViewModel.ReferralQrCodeViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle): ReferralQrCodeViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {

        @JvmStatic
        fun create(delegateFactory: ReferralQrCodeViewModelProvider): Provider<ReferralQrCodeViewModel.ReferralQrCodeViewModelFactory> =
            InstanceFactory.create<ReferralQrCodeViewModel.ReferralQrCodeViewModelFactory>(ReferralQrCodeViewModelFactoryImpl(delegateFactory))
    }
}
