package com.jaldavex.feature.register.ui

import navigation.RegisterActivityNavigator
import com.jaldavex.feature.register.ui.ViewModelFactory

abstract class RegisterActivityInjector {

    companion object {

        @JvmStatic
        fun injectNavigator(
            instance: RegisterActivity,
            navigator: RegisterActivityNavigator,
        ) {
            instance.setNavigator(navigator)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterActivity,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
