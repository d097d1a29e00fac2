package app.cashout

import factory.Factories
import factory.FactoryProvider

class CashoutInfoDialogProviderImpl(
    private val delegateFactory: CashoutInfoDialogViewModelFactory
) : CashoutInfoDialogViewModel.CashoutInfoDialogProvider {
    /**
     * A new instance on every call, so callers that need shared state must keep their own
     * reference.
     */
    override fun getViewModel(): CashoutInfoDialogViewModel =
        delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(delegateFactory: CashoutInfoDialogViewModelFactory): FactoryProvider<CashoutInfoDialogViewModel.CashoutInfoDialogProvider> =
            Factories.create(CashoutInfoDialogProviderImpl(delegateFactory))
    }
}
