package com.jaldavex.feature.promocode.ui

import app.promocode.di.PromoCodeFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class PromoCodeViewModelProviderImpl(
    private val delegateFactory: PromoCodeFactory,
) : PromoCodeViewModel.PromoCodeViewModelProvider {
    /**
     * Every create() asks the factory for a new view model, and nothing is cached here.
     */
    override fun create(): PromoCodeViewModel = delegateFactory.createPresenter()

    companion object {
        @JvmStatic
        fun create(delegateFactory: PromoCodeFactory): Provider<PromoCodeViewModel.PromoCodeViewModelProvider> =
            InstanceFactory.create(PromoCodeViewModelProviderImpl(delegateFactory))
    }
}
