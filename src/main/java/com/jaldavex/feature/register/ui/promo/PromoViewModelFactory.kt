/*
 * Adapts PromoViewModelBuilder to the PromoViewModelProvider interface, so each provide call
 * returns a view model from build. createProvider wraps one factory in an InstanceFactory, so the
 * returned provider hands out that same factory object every time.
 */
package com.jaldavex.feature.register.ui.promo

import dagger.internal.Provider
import dagger.internal.InstanceFactory

class PromoViewModelFactory(
    private val delegateFactory: PromoViewModelBuilder,
) : RegisterPromoViewModel.PromoViewModelProvider {
    override fun provide(): RegisterPromoViewModel {
        return delegateFactory.build()
    }

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: PromoViewModelBuilder): Provider<RegisterPromoViewModel.PromoViewModelProvider> {
            return InstanceFactory.create(PromoViewModelFactory(delegateFactory))
        }
    }
}
