/*
 * Assigns the immediate view-model factory to the activity field. This must run before the
 * activity reads that field, and a second call replaces the first value.
 */
package com.jaldavex.inappmessage.ui.lanmeno

internal abstract class FreespinImmediateInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: FreespinImmediateFullscreenActivity,
            freespinImmediateFullscreenViewModelFactory: FreespinImmediateFullscreenViewModel.Factory,
        ) {
            instance.freespinImmediateFullscreenViewModelFactory = freespinImmediateFullscreenViewModelFactory
        }
    }
}
