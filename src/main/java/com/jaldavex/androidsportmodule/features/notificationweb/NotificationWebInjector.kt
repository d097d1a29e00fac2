/*
 * Static setters that fill the three @Inject fields of NotificationWebActivity, one per method.
 * Each writes the given instance straight into the matching lateinit property. A setter must run
 * before the activity reads that field, and repeating a call just replaces the value.
 */
package com.jaldavex.androidsportmodule.features.notificationweb

import app.format.SecureWindowApplier
import com.jaldavex.toolbar.MainHeaderViewModel

/**
 * Injects the dependencies of the NotificationWebActivity.
 */
abstract class NotificationWebInjector {
    companion object {
        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: NotificationWebActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
        ) {
            // The property is public lateinit, so it can be assigned from outside the activity.
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectNotificationWebViewModelFactory(
            instance: NotificationWebActivity,
            notificationWebViewModelFactory: NotificationWebViewModel.ViewModelFactory
        ) {
            instance.notificationWebViewModelFactory = notificationWebViewModelFactory
        }

        @JvmStatic
        fun injectSecureDisplayHelper(
            instance: NotificationWebActivity,
            secureDisplayHelper: SecureWindowApplier
        ) {
            instance.secureDisplayHelper = secureDisplayHelper
        }
    }
}
