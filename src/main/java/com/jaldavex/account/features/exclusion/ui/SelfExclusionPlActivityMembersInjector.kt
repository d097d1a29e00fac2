/*
 * Writes dependencies into the properties of a SelfExclusionPlActivity. The class is abstract and
 * holds only a companion, so its six static methods are used without an instance. Each method
 * assigns one argument to one property of the given activity and returns nothing. They check
 * nothing and do not depend on each other's order. All must run before the activity first reads
 * those properties, or it will see them unset.
 */
package com.jaldavex.account.features.exclusion.ui

import account.MyAccountNavigator
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator
import app.format.SecureWindowApplier

abstract class SelfExclusionPlActivityMembersInjector {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: SelfExclusionPlActivity,
            viewModelFactory: SelfExclusionPlViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * The SecureWindowApplier is stored in the property named secureDisplayHelper.
         */
        @JvmStatic
        fun injectSecureDisplayHelper(
            instance: SelfExclusionPlActivity,
            secureDisplayHelper: SecureWindowApplier,
        ) {
            instance.secureDisplayHelper = secureDisplayHelper
        }

        @JvmStatic
        fun injectAccountNavigator(
            instance: SelfExclusionPlActivity,
            accountNavigator: MyAccountNavigator,
        ) {
            instance.accountNavigator = accountNavigator
        }

        @JvmStatic
        fun injectFooterViewModelFactory(
            instance: SelfExclusionPlActivity,
            footerViewModelFactory: FooterViewModel.FooterContract,
        ) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun injectFooterNavigator(
            instance: SelfExclusionPlActivity,
            footerNavigator: FooterNavigator,
        ) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: SelfExclusionPlActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory =
                titleHeaderViewModelFactory
        }
    }
}
