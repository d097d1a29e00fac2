package com.jaldavex.feature.register.ui.username

import galsavex.ui.banner.Factories
import galsavex.ui.banner.FactoryProvider

/**
 * Adapts the factory to RegisterUsernameProvider. get delegates on every call, so each call yields
 * a new view model.
 */
class RegisterUsernameViewModelProvider(
    private val delegateFactory: RegisterUsernameViewModelFactory,
) : RegisterUsernameViewModel.RegisterUsernameProvider {

    override fun get() = delegateFactory.get()

    companion object {

        @JvmStatic
        fun create(
            delegateFactory: RegisterUsernameViewModelFactory,
        ): FactoryProvider<RegisterUsernameViewModel.RegisterUsernameProvider> =
            Factories.create(RegisterUsernameViewModelProvider(delegateFactory))
    }
}
