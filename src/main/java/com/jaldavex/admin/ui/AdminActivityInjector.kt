/*
 * Writes dependencies into an AdminActivity through static setters, one per field, each copying
 * its argument straight into the matching activity property. The setters are independent, so they
 * may run in any order, and the activity holds a value for a field only once that field's setter
 * has run.
 */
package com.jaldavex.admin.ui

import com.jaldavex.toolbar.TitleHeaderViewModel
import navigation.AppNavigator
import app.format.SecureWindowApplier

/**
 * Sets the injected dependencies on an [AdminActivity].
 */
abstract class AdminActivityInjector {

    /**
     * JvmStatic makes these real static methods, so Java callers need no companion instance.
     */
    companion object {
        @JvmStatic
        fun injectNavigator(instance: AdminActivity, navigator: AppNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectSecureDisplayHelper(instance: AdminActivity, secureDisplayHelper: SecureWindowApplier) {
            instance.secureDisplayHelper = secureDisplayHelper
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: AdminActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        /**
         * Takes a DebugSettingsEvents rather than a view model. AdminUiProviderFactory is one
         * implementation, and its get builds a new DebugSettingsViewModel on each call.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: AdminActivity,
            viewModelFactory: DebugSettingsViewModel.DebugSettingsEvents,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
