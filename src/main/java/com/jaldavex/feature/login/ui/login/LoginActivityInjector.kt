/*
 * Sets dependencies on a LoginActivity that already exists, from outside it, with one static
 * method per property. Each method only assigns its argument to the matching activity property, so
 * those properties must be writable from this package. Nothing here orders the calls or checks for
 * repeats, and a later call simply replaces the earlier value. @JvmStatic lets Java callers reach
 * each method on the class itself instead of through Companion.
 */
package com.jaldavex.feature.login.ui.login

import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator
import footer.FooterNavigator
import auth.AuthNavigator

abstract class LoginActivityInjector {

    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: LoginActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        /**
         * The parameter is typed AuthNavigator while the property it fills is loginNavigator.
         */
        @JvmStatic
        fun injectLoginNavigator(
            instance: LoginActivity,
            loginNavigator: AuthNavigator
        ) {
            instance.loginNavigator = loginNavigator
        }

        @JvmStatic
        fun injectFooterNavigator(
            instance: LoginActivity,
            footerNavigator: FooterNavigator
        ) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: LoginActivity,
            viewModelFactory: LoginViewModel.LoginViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectLogoHeaderViewModelFactory(
            instance: LoginActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }

        /**
         * This one takes a FooterViewModel.FooterContract, not a factory type, although it fills
         * footerViewModelFactory.
         */
        @JvmStatic
        fun injectFooterViewModelFactory(
            instance: LoginActivity,
            footerViewModelFactory: FooterViewModel.FooterContract
        ) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectBiometricManager(instance: LoginActivity, biometricManager: BiometricAuthManager) {
            instance.biometricManager = biometricManager
        }
    }
}
