/*
 * create returns what the delegate factory's createPresenter returns, calling it again each time.
 * The static create wraps one factory instance in an InstanceFactory, whose provider returns that
 * same factory on every get.
 */
package com.jaldavex.feature.rating.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class RatingViewModelFactoryImpl(
    private val delegateFactory: RatingViewModelDelegateFactory
) : RatingViewModel.ViewModelFactory {
    override fun create(): RatingViewModel {
        return delegateFactory.createPresenter()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: RatingViewModelDelegateFactory): Provider<RatingViewModel.ViewModelFactory> {
            return InstanceFactory.create(RatingViewModelFactoryImpl(delegateFactory))
        }
    }
}
