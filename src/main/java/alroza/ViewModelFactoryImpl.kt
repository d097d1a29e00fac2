/*
 * Adapts ViewModelCreator to the view model's factory interface for Dagger.
 */
package alroza

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ViewModelFactoryImpl(
    private val delegateFactory: ViewModelCreator
) : AlroZaViewModel.ViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {

        // InstanceFactory returns this one wrapped instance on every request.
        @JvmStatic fun provide(delegateFactory: ViewModelCreator): Provider<AlroZaViewModel.ViewModelFactory> =
            InstanceFactory.create(ViewModelFactoryImpl(delegateFactory))
    }
}
