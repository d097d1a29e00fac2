/*
 * Assigns each of six dependencies to a DepositActivity through its own static setter, so the
 * calling code passes the activity and one value per call. The setters share no state and can run
 * in any order. Each one only overwrites the matching activity property.
 */
package com.jaldavex.feature.payment.ui.deposit

import build.constants.AppBuildMode
import build.constants.AppEnvironment

import com.jaldavex.toolbar.TitleHeaderViewModel

import app.consent3.UserConsentStore
import app.format.SecureWindowApplier

/**
 * Sets the injected dependencies on a [DepositActivity].
 */
abstract class DepositActivityInjector {

    /**
     * The setters live in the companion because the abstract class itself cannot be instantiated.
     */
    companion object {

        @JvmStatic
        fun injectRoxSessionHelper(instance: DepositActivity, roxSessionHelper: UserConsentStore) {
            instance.roxSessionHelper = roxSessionHelper
        }

        @JvmStatic
        fun injectSecureDisplayHelper(
            instance: DepositActivity,
            secureDisplayHelper: SecureWindowApplier
        ) {
            instance.secureDisplayHelper = secureDisplayHelper
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: DepositActivity,
            viewModelFactory: DepositWebViewModel.DepositWebViewModelFactory
        ) {
            // The factory is only stored here and is not called.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: DepositActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectAppEnvironment(
            instance: DepositActivity,
            appEnvironment: AppEnvironment
        ) {
            instance.appEnvironment = appEnvironment
        }

        @JvmStatic
        fun injectAppBuildMode(
            instance: DepositActivity,
            appBuildMode: AppBuildMode
        ) {
            // Calling any setter again replaces the earlier value without any check.
            instance.appBuildMode = appBuildMode
        }
    }
}
