/*
 * Static helpers that each assign one injected dependency to a ForgotPasswordConfirmActivity
 * instance. @JvmStatic exposes them as static methods callable from Java.
 */
package com.jaldavex.feature.forgotpassword.ui.confirmation

import com.jaldavex.toolbar.LogoHeaderViewModel
import login.LoginNavigator

abstract class ForgotPasswordConfirmActivityInjector {
    companion object {
        /**
         * Until these run, reading the matching lateinit field throws
         * UninitializedPropertyAccessException. Both factories must therefore be set before the
         * activity's lazy view models are read.
         */
        @JvmStatic
        fun injectLogoHeaderViewModelFactory(
            instance: ForgotPasswordConfirmActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: ForgotPasswordConfirmActivity, navigator: LoginNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ForgotPasswordConfirmActivity,
            viewModelFactory: ResetPasswordViewModel.ResetPasswordViewModelAssistedFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
