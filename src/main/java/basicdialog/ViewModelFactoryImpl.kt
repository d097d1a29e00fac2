package basicdialog

import androidx.lifecycle.SavedStateHandle
import factory.Factories
import factory.FactoryProvider

class ViewModelFactoryImpl(
    private val delegateFactory: BasicDialogViewModelCreator,
) : BasicDialogViewModel.ViewModelFactory {

    /**
     * Forwards unchanged to the creator, so every model from this factory goes through
     * createViewModel.
     */
    override fun create(savedStateHandle: SavedStateHandle): BasicDialogViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun provide(
            delegateFactory: BasicDialogViewModelCreator
        ): FactoryProvider<BasicDialogViewModel.ViewModelFactory> {
            return Factories.create(ViewModelFactoryImpl(delegateFactory))
        }
    }
}
