package com.jaldavex.feature.register.ui.phonenumber

import com.jaldavex.feature.register.ui.ActivityViewModel

abstract class RegisterPhoneNumberFragmentInjection {
    companion object {
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterPhoneNumberFragment,
            activityViewModelFactory: ActivityViewModel.ActivityViewModelFactory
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
