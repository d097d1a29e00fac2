/*
 * Adapts RatingPresenterFactory to the RatePopupViewModel.Factory interface and wraps the adapter
 * in a Dagger Provider, so each create call yields a new view model.
 */
package com.jaldavex.feature.rating.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class RatingPresenterProvider(
    private val presenterFactory: RatingPresenterFactory
) : RatePopupViewModel.Factory {

    override fun create(): RatePopupViewModel {
        return presenterFactory.createPresenter()
    }

    companion object {

        @JvmStatic
        fun createProvider(
            delegateFactory: RatingPresenterFactory
        ): Provider<RatePopupViewModel.Factory> {
            // InstanceFactory returns a Provider that hands back this same adapter instance on
            // every get.
            return InstanceFactory.create(RatingPresenterProvider(delegateFactory))
        }
    }
}
