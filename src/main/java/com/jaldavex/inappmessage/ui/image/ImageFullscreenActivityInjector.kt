package com.jaldavex.inappmessage.ui.image

import deeplink.DeeplinkNavigator

/**
 * Static setters for the activity's lateinit fields; both must run before onCreate first reads
 * them.
 */
abstract class ImageFullscreenActivityInjector {
    companion object {
        @JvmStatic
        fun injectNavigator(instance: ImageFullscreenActivity, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ImageFullscreenActivity,
            viewModelFactory: ImageFullscreenViewModel.AssistedFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
