/*
 * Sets the dependencies of an ExclusionActivity from outside, one property per static function:
 * the title header, view model and footer factories, two navigators and the secure window applier.
 * The functions share no state and read nothing, so they can run in any order, and a repeated call
 * simply overwrites the earlier value.
 */
package com.jaldavex.account.features.exclusion.ui

import account.MyAccountNavigator
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.HeaderViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import app.format.SecureWindowApplier

/**
 * Abstract and holding only a companion, so it is used through its static functions rather than as
 * an instance.
 */
abstract class ExclusionActivityInjector {
    companion object {

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(instance: ExclusionActivity, titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ExclusionActivity, viewModelFactory: ExclusionViewModel.ExclusionViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectFooterViewModelFactory(instance: ExclusionActivity, footerViewModelFactory: FooterViewModel.FooterContract) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectAccountNavigator(instance: ExclusionActivity, accountNavigator: MyAccountNavigator) {
            instance.accountNavigator = accountNavigator
        }

        @JvmStatic
        fun injectFooterNavigator(instance: ExclusionActivity, footerNavigator: FooterNavigator) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        fun injectSecureDisplayHelper(instance: ExclusionActivity, secureDisplayHelper: SecureWindowApplier) {
            instance.secureDisplayHelper = secureDisplayHelper
        }
    }
}
