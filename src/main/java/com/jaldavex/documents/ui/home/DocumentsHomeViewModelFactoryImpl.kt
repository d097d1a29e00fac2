/*
 * Adapts the generated DocumentsHomeViewModelFactory to the
 * DocumentsHomeViewModel.DocumentsHomeViewModelFactory interface by forwarding each create call to
 * createViewModel. It also exposes a Dagger provider whose get() returns the single wrapped
 * adapter.
 */
package com.jaldavex.documents.ui.home

import androidx.lifecycle.SavedStateHandle

public class DocumentsHomeViewModelFactoryImpl(
    private val delegateFactory: DocumentsHomeViewModelFactory,
) : DocumentsHomeViewModel.DocumentsHomeViewModelFactory {
    /**
     * Passes the handle on unchanged; all other dependencies are resolved inside the delegate.
     */
    override fun create(savedStateHandle: SavedStateHandle): DocumentsHomeViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    public companion object {
        @JvmStatic
        public fun createFactoryProvider(
            delegateFactory: DocumentsHomeViewModelFactory
        ): dagger.internal.Provider<DocumentsHomeViewModel.DocumentsHomeViewModelFactory> {
            // A new adapter instance is made on every call and passed to dagger.internal.InstanceFactory.create.
            return dagger.internal.InstanceFactory.create(DocumentsHomeViewModelFactoryImpl(delegateFactory))
        }
    }
}
