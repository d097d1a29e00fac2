/*
 * Static setters, callable from Java through @JvmStatic, that assign the activity's two lateinit
 * factory fields. They must run before the activity's lazy view models are first read, because
 * those fields are otherwise unset.
 */
package com.jaldavex.feature.forgotpassword.ui.request

import com.jaldavex.toolbar.LogoHeaderViewModel

// Sets the activity's injected factories.
abstract class ForgotPasswordRequestActivityInjector {

    companion object {

        @JvmStatic
        fun injectLogoHeaderViewModelFactory(
            instance: ForgotPasswordRequestActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ForgotPasswordRequestActivity,
            viewModelFactory: ForgotPasswordRequestViewModel.ViewModelCreator,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
