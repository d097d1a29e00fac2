/*
 * Adapts BasicDialogViewModelCreator to the ViewModelFactory interface the fragment uses,
 * forwarding each create call. provide wraps one adapter in an InstanceFactory, so every get
 * returns that same instance.
 */
package basicdialog

import androidx.lifecycle.SavedStateHandle
import dagger.internal.Factory
import dagger.internal.InstanceFactory

class ViewModelFactoryImpl(
    private val delegateFactory: BasicDialogViewModelCreator,
) : BasicDialogViewModel.ViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): BasicDialogViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun provide(
            delegateFactory: BasicDialogViewModelCreator
        ): Factory<BasicDialogViewModel.ViewModelFactory> {
            return InstanceFactory.create(ViewModelFactoryImpl(delegateFactory))
        }
    }
}
