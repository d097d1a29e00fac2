/*
 * Writes each dependency of a MyAccountActivity directly into the matching property of the given
 * instance, with one static function per dependency. The functions do not check or return
 * anything. Each bind call must therefore run before the activity first reads that property.
 */
package com.jaldavex.account.features.myaccount.ui

import account.MyAccountNavigator
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import footer.FooterNavigator

// Sets the injected dependencies on a MyAccountActivity instance.
abstract class MyAccountActivityBinder {
    companion object {
        @JvmStatic
        fun bindViewModelFactory(
            instance: MyAccountActivity,
            viewModelFactory: MyAccountViewModel.MyAccountCallbacks,
        ) {
            // Binding the same property twice just overwrites the earlier value.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun bindTitleHeaderViewModelFactory(
            instance: MyAccountActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun bindMeldaLioUseCase(
            instance: MyAccountActivity,
            getMeldaLioUseCase: GetMeldaLioUseCase,
        ) {
            instance.getMeldaLioUseCase = getMeldaLioUseCase
        }

        @JvmStatic
        fun bindFooterViewModelFactory(
            instance: MyAccountActivity,
            footerViewModelFactory: FooterViewModel.FooterContract,
        ) {
            instance.footerViewModelFactory = footerViewModelFactory
        }

        @JvmStatic
        fun bindFooterNavigator(
            instance: MyAccountActivity,
            footerNavigator: FooterNavigator,
        ) {
            instance.footerNavigator = footerNavigator
        }

        @JvmStatic
        fun bindAccountNavigator(
            instance: MyAccountActivity,
            accountNavigator: MyAccountNavigator,
        ) {
            instance.accountNavigator = accountNavigator
        }
    }
}
