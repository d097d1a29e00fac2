/*
 * Copies the supplied view model factory into the fragment's lateinit field, which must be done
 * before the fragment reads its view model.
 */
package com.jaldavex.feature.payment.ui.deposit

abstract class DepositConfirmationInjector {
    companion object {
        @JvmStatic
        fun inject(
            instance: DepositConfirmationDialogFragment,
            viewModelFactory: DepositConfirmationViewModel.DepositConfirmationViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
