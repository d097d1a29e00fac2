/*
 * Assigns the navigator, biometric manager and view model factory onto an already constructed
 * RegisterOutroDialogFragment through static setters. Java code can call them without going
 * through the companion instance.
 */
package com.jaldavex.feature.register.ui.outro

import com.jaldavex.fingerprint.BiometricAuthManager
import app.lifecycle.AppLifecycleCallbacks

abstract class RegisterOutroDialogInjector {

    companion object {

        @JvmStatic
        fun injectNavigator(instance: RegisterOutroDialogFragment, navigator: AppLifecycleCallbacks) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectBiometricManager(instance: RegisterOutroDialogFragment, biometricManager: BiometricAuthManager) {
            instance.biometricManager = biometricManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: RegisterOutroDialogFragment, viewModelFactory: RegisterOutroViewModel.RegisterOutroViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
