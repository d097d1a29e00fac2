/*
 * Static setters that each write one injected dependency straight onto a field of an existing
 * WithdrawActivity and return nothing. The three are independent, so they can run in any order,
 * but each field holds nothing useful until its setter has been called.
 */
package com.jaldavex.feature.payment.ui.withdrawal

import com.jaldavex.toolbar.TitleHeaderViewModel
import app.format.SecureWindowApplier

abstract class WithdrawActivityInjector {
    companion object {
        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: WithdrawActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectSecureDisplayHelper(
            instance: WithdrawActivity,
            secureDisplayHelper: SecureWindowApplier,
        ) {
            instance.secureDisplayHelper = secureDisplayHelper
        }

        @JvmStatic
        fun injectWithdrawViewModelFactory(
            instance: WithdrawActivity,
            withdrawViewModelFactory: WithdrawViewModel.WithdrawViewModelFactory,
        ) {
            instance.withdrawViewModelFactory = withdrawViewModelFactory
        }
    }
}
