/*
 * Adapts a ReferralCenterPresenterFactory to the ReferralCenterViewModel.Factory interface by
 * forwarding createPresenter. create wraps one adapter in a Dagger InstanceFactory, so every get
 * returns that same adapter object.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ReferralCenterPresenterProvider(
    private val delegateFactory: ReferralCenterPresenterFactory,
) : ReferralCenterViewModel.Factory {
    override fun createPresenter(): ReferralCenterViewModel = delegateFactory.createPresenter()

    companion object {
        @JvmStatic
        public fun create(
            delegateFactory: ReferralCenterPresenterFactory,
        ): Provider<ReferralCenterViewModel.Factory> = InstanceFactory.create<ReferralCenterViewModel.Factory>(
            ReferralCenterPresenterProvider(
                delegateFactory,
            ),
        )
    }
}
