/*
 * Exposes a QuavoDexViewModel.Factory as a Dagger provider. Dagger's InstanceFactory returns the
 * same QuavoDexViewModelFactory object on every get, and each create call on that object builds a
 * new view model.
 */
package quavodex

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts the creator to QuavoDexViewModel.Factory, so the sheet only supplies its own
 * SavedStateHandle.
 */
class QuavoDexViewModelFactory(
    private val delegateFactory: QuavoDexViewModelCreator,
) : QuavoDexViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): QuavoDexViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun createFactory(delegateFactory: QuavoDexViewModelCreator): Provider<QuavoDexViewModel.Factory> =
            create(delegateFactory)

        fun create(delegateFactory: QuavoDexViewModelCreator): Provider<QuavoDexViewModel.Factory> =
            InstanceFactory.create(QuavoDexViewModelFactory(delegateFactory))
    }
}
