/*
 * Adapts a RegisterOptinViewModelFactory to OptinViewModelProvider, where get forwards to the
 * factory. A static create wraps one such adapter in a Dagger provider that always returns that
 * same instance.
 */
package com.jaldavex.feature.register.ui.optin

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import app.register.optin.RegisterOptinViewModelFactory

class OptinViewModelProviderImpl(
    private val delegateFactory: RegisterOptinViewModelFactory,
) : OptinViewModel.OptinViewModelProvider {

    override fun get(): OptinViewModel = delegateFactory.get()

    companion object {
        // Wraps a single provider around the given factory for InstanceFactory.create.
        @JvmStatic
        fun create(delegateFactory: RegisterOptinViewModelFactory): Provider<OptinViewModel.OptinViewModelProvider> =
            InstanceFactory.create(OptinViewModelProviderImpl(delegateFactory))
    }
}
