/*
 * Adapts RegisterLastnameViewModelFactory to the RegisterLastnameViewModel.Factory interface so
 * that an injection provider can hand it out.
 */
package com.jaldavex.feature.register.ui.name

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class RegisterLastnameViewModelDaggerFactory(
    private val delegateFactory: RegisterLastnameViewModelFactory,
) : RegisterLastnameViewModel.Factory {
    /**
     * Every call goes through the delegate, which constructs a new view model each time rather
     * than returning a cached one.
     */
    override fun get(): RegisterLastnameViewModel = delegateFactory.createViewModel()

    companion object {
        // Wraps a factory instance in a provider for injection
        @JvmStatic
        fun create(delegateFactory: RegisterLastnameViewModelFactory): Provider<RegisterLastnameViewModel.Factory> =
            InstanceFactory.create(RegisterLastnameViewModelDaggerFactory(delegateFactory))
    }
}
