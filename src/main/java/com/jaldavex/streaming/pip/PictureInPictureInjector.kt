/*
 * Static setters that fill the activity's two lateinit fields. Dependency injection calls them,
 * and they must run before the activity's lazy viewModel is read, because its factory uses
 * viewModelFactory.
 */
package com.jaldavex.streaming.pip

import com.jaldavex.streaming.pip.PictureInPictureViewModel.ViewModelFactory
import match.MatchNavigator

abstract class PictureInPictureInjector {

    companion object {
        @JvmStatic
        fun injectNavigator(instance: PictureInPictureStreamingActivity, navigator: MatchNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PictureInPictureStreamingActivity, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
