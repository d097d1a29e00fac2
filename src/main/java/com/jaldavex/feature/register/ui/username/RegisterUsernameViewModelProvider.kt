/*
 * Adapts RegisterUsernameViewModelFactory to the RegisterUsernameProvider interface and wraps it
 * in a Dagger InstanceFactory.
 */
package com.jaldavex.feature.register.ui.username

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class RegisterUsernameViewModelProvider(
    private val delegateFactory: RegisterUsernameViewModelFactory,
) : RegisterUsernameViewModel.RegisterUsernameProvider {

    /**
     * Each call goes to the factory and returns a new view model.
     */
    override fun get() = delegateFactory.get()

    companion object {

        // InstanceFactory.create wraps the single adapter instance, so this Provider returns that
        // same adapter every time.
        @JvmStatic
        fun create(
            delegateFactory: RegisterUsernameViewModelFactory,
        ): Provider<RegisterUsernameViewModel.RegisterUsernameProvider> =
            InstanceFactory.create(RegisterUsernameViewModelProvider(delegateFactory))
    }
}
