package com.jaldavex.feature.register.ui.promo

import factory.FactoryProvider
import factory.Factories

class PromoViewModelFactory(
    private val delegateFactory: PromoViewModelBuilder,
) : RegisterPromoViewModel.PromoViewModelProvider {
    /**
     * Each call builds a new view model; nothing is cached here.
     */
    override fun provide(): RegisterPromoViewModel {
        val viewModel: RegisterPromoViewModel = delegateFactory.build()
        return viewModel
    }

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: PromoViewModelBuilder): FactoryProvider {
            return Factories.create(PromoViewModelFactory(delegateFactory))
        }
    }
}
