/*
 * Sets the navigator and viewModelFactory fields on a RegisterActivity through companion
 * functions. @JvmStatic lets Java callers invoke them as static methods of
 * RegisterActivityInjector.
 */
package com.jaldavex.feature.register.ui

import app.lifecycle.AppLifecycleCallbacks

abstract class RegisterActivityInjector {

    companion object {

        @JvmStatic
        fun injectNavigator(
            instance: RegisterActivity,
            navigator: AppLifecycleCallbacks,
        ) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterActivity,
            viewModelFactory: RegisterViewModel.ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
