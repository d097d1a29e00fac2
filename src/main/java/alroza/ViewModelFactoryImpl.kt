package alroza

import androidx.lifecycle.SavedStateHandle
import factories.Factories
import factories.FactoryProvider

/**
 * Adapts ViewModelCreator to the ViewModelFactory entry point the fragment injects.
 */
class ViewModelFactoryImpl(
    private val delegateFactory: ViewModelCreator
) : AlroZaViewModel.ViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {

        // Wraps one shared factory instance in a FactoryProvider.
        @JvmStatic fun provide(delegateFactory: ViewModelCreator): FactoryProvider<AlroZaViewModel.ViewModelFactory> =
            Factories.create(ViewModelFactoryImpl(delegateFactory))
    }
}
