package com.jaldavex.feature.login.ui.login

import mo0.d_2
import mo0.f_2

class LoginViewModelFactory(
    private val delegateFactory: LoginPresenterFactory
) : LoginViewModel.LoginViewModelFactory {

    /**
     * Every call goes to the presenter factory, so each view model comes from createPresenter.
     */
    override fun createViewModel(): LoginViewModel = delegateFactory.createPresenter()

    companion object {
        @JvmStatic
        fun create(delegateFactory: LoginPresenterFactory): f_2<LoginViewModel.LoginViewModelFactory> =
            d_2.a(LoginViewModelFactory(delegateFactory))
    }
}
