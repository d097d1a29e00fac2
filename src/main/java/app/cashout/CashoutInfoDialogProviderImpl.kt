/*
 * Adapts the view model factory to the dialog's provider interface, so that each getViewModel call
 * asks the factory for a new view model.
 */
package app.cashout

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class CashoutInfoDialogProviderImpl(
    private val delegateFactory: CashoutInfoDialogViewModelFactory
) : CashoutInfoDialogViewModel.CashoutInfoDialogProvider {
    override fun getViewModel(): CashoutInfoDialogViewModel =
        delegateFactory.createViewModel()

    companion object {
        // Wraps one provider instance in an InstanceFactory, so every get returns that same
        // provider.
        @JvmStatic
        fun create(delegateFactory: CashoutInfoDialogViewModelFactory): Provider<CashoutInfoDialogViewModel.CashoutInfoDialogProvider> =
            InstanceFactory.create(CashoutInfoDialogProviderImpl(delegateFactory))
    }
}
