/*
 * Static setters that a dependency-injection graph calls to write each collaborator into a
 * TemporaryExclusionActivity after it is created. Each method assigns exactly one distinct field
 * and reads nothing back, so the calls do not depend on each other and may run in any order.
 */
package com.jaldavex.account.features.exclusion.ui

import account.MyAccountNavigator
import app.format.SecureWindowApplier
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.HeaderViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator

/** Member injection for [TemporaryExclusionActivity]. */
abstract class TemporaryExclusionActivityInjector {

    companion object {
        @JvmStatic
        fun injectAccountNavigator(
            instance: TemporaryExclusionActivity,
            accountNavigator: MyAccountNavigator
        ) {
            // Plain assignment replaces any earlier value, so calling a setter twice keeps the
            // last argument.
            instance.accountNavigator = accountNavigator
        }

        @JvmStatic
        fun injectFooterNavigator(
            instance: TemporaryExclusionActivity,
            footerNavigator: FooterNavigator
        ) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        fun injectFooterViewModelFactory(
            instance: TemporaryExclusionActivity,
            footerViewModelFactory: FooterViewModel.FooterContract
        ) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectSecureDisplayHelper(
            instance: TemporaryExclusionActivity,
            secureDisplayHelper: SecureWindowApplier
        ) {
            instance.secureDisplayHelper = secureDisplayHelper
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: TemporaryExclusionActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: TemporaryExclusionActivity,
            viewModelFactory: AccountExclusionViewModel.ExclusionFeatureApi
        ) {
            // This factory builds AccountExclusionViewModel, not TemporaryExclusionViewModel.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
