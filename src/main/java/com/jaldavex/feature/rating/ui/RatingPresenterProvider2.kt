package com.jaldavex.feature.rating.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class RatingPresenterProvider2(
    private val delegateFactory: RatingPresenterFactory2
) : RatingViewModel.ViewModelFactory {
    /**
     * Delegates on every call, so each call returns a new RatingViewModel rather than a shared
     * one.
     */
    override fun create(): RatingViewModel {
        return delegateFactory.createPresenter()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: RatingPresenterFactory2): Provider<RatingViewModel.ViewModelFactory> {
            return InstanceFactory.create(RatingPresenterProvider2(delegateFactory))
        }
    }
}
