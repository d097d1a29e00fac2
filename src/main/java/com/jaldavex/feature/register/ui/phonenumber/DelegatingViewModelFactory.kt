/*
 * Adapts a RegisterPhoneNumberPresenterFactory to RegisterPhoneNumberPresenter.Dependencies, so
 * each createViewModel call forwards to the delegate's build.
 */
package com.jaldavex.feature.register.ui.phonenumber

import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * This class is used as a delegating factory to create [RegisterPhoneNumberPresenter] instances.
 */
class DelegatingViewModelFactory(private val delegateFactory: RegisterPhoneNumberPresenterFactory) :
    RegisterPhoneNumberPresenter.Dependencies {

    override fun createViewModel(): RegisterPhoneNumberPresenter = delegateFactory.build()

    companion object {
        // Wraps one adapter in a Dagger InstanceFactory, whose provider returns that same adapter
        // on every get.
        @JvmStatic
        fun create(delegateFactory: RegisterPhoneNumberPresenterFactory): Provider<RegisterPhoneNumberPresenter.Dependencies> =
            InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
    }
}
