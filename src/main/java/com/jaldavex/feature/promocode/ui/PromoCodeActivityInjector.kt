/*
 * Static setters that assign the two injected factory fields of PromoCodeActivity; @JvmStatic
 * exposes them as plain static methods to Java callers.
 */
package com.jaldavex.feature.promocode.ui

import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class PromoCodeActivityInjector {

    companion object {

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: PromoCodeActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            // Writes the lateinit field directly, so this must run before the activity first reads
            // titleHeaderViewModel.
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: PromoCodeActivity,
            viewModelFactory: PromoCodeViewModel.PromoCodeViewModelProvider
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
