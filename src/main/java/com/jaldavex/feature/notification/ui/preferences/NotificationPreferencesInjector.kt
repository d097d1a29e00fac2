/*
 * Copies the two factories an activity needs onto its writable properties; each static method sets
 * one property and never reads or checks the value already there.
 */
package com.jaldavex.feature.notification.ui.preferences

import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class NotificationPreferencesInjector {
    companion object {
        @JvmStatic
        fun injectViewModel(
            instance: NotificationPreferencesActivity,
            viewModelFactory: NotificationPreferencesViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTitleHeader(
            instance: NotificationPreferencesActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

    }

}
