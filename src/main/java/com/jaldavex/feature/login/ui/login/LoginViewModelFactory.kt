package com.jaldavex.feature.login.ui.login

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class LoginViewModelFactory(
    private val delegateFactory: LoginPresenterFactory
) : LoginViewModel.LoginViewModelFactory {

    /**
     * Every call goes to the presenter factory, so each view model comes from its get().
     */
    override fun createViewModel(): LoginViewModel = delegateFactory.get()

    companion object {
        @JvmStatic
        fun create(delegateFactory: LoginPresenterFactory): Provider<LoginViewModel.LoginViewModelFactory> =
            InstanceFactory.create(LoginViewModelFactory(delegateFactory))
    }
}
