/*
 * Static setters that assign the activity-scoped register view model factory and the phone-number
 * presenter dependencies onto a RegisterPhoneNumberFragment; @JvmStatic exposes them to Java
 * callers as plain static methods.
 */
package com.jaldavex.feature.register.ui.phonenumber

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterPhoneNumberFragmentInjection {
    companion object {
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterPhoneNumberFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterPhoneNumberFragment,
            viewModelFactory: RegisterPhoneNumberPresenter.Dependencies
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
