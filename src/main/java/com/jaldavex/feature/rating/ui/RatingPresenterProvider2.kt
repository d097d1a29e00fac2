package com.jaldavex.feature.rating.ui

import mo0.d_2
import mo0.f_2

class RatingPresenterProvider2(
    private val delegateFactory: RatingPresenterFactory2
) : RatingViewModel.ViewModelFactory {
    /**
     * Delegates on every call, so each call returns a new RatingViewModel rather than a shared
     * one.
     */
    override fun getPresenter(): RatingViewModel {
        return delegateFactory.createPresenter()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: RatingPresenterFactory2): f_2<RatingViewModel.ViewModelFactory> {
            return d_2.a(RatingPresenterProvider2(delegateFactory))
        }
    }
}
