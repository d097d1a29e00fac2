/*
 * Adapts RegisterPasswordPresenterFactory to the RegisterPasswordPresenter.Coordinator interface,
 * so code holding a Coordinator obtains presenters through the wrapped factory.
 */
package com.jaldavex.feature.register.ui.password

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class RegisterPasswordPresenterProviderFactory(
    private val delegateFactory: RegisterPasswordPresenterFactory
) : RegisterPasswordPresenter.Coordinator {

    /**
     * Every call produces a presenter through the factory, resolving its providers again.
     */
    override fun create(): RegisterPasswordPresenter {
        return delegateFactory.createPresenter()
    }

    companion object {
        // Wraps a single coordinator instance backed by the given factory.
        @JvmStatic
        fun create(delegateFactory: RegisterPasswordPresenterFactory): Provider<RegisterPasswordPresenter.Coordinator> {
            // InstanceFactory returns this same adapter from every get().
            return InstanceFactory.create<RegisterPasswordPresenter.Coordinator>(
                RegisterPasswordPresenterProviderFactory(delegateFactory)
            )
        }
    }
}
