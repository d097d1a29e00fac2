/*
 * Static setters write a deeplink navigator and a view-model factory straight into a
 * ConsentDialogFragment's fields.
 */
package app.consent2

import deeplink.DeeplinkNavigator

abstract class ConsentDialogInjector {

    companion object {
        @JvmStatic
        fun setDeeplinkNavigator(instance: ConsentDialogFragment, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun setViewModelFactory(instance: ConsentDialogFragment, viewModelFactory: PrivacyCenterViewModel.AssistedFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
