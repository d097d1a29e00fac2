/*
 * Adapts a DocumentsIdentityViewModelFactory to the DocumentsIdentityViewModel.Factory interface
 * by forwarding each create call to it unchanged.
 */
package com.jaldavex.documents.ui.identity

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class DocumentsIdentityViewModelFactoryImpl(
    private val delegateFactory: DocumentsIdentityViewModelFactory
) : DocumentsIdentityViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle) = delegateFactory.create(savedStateHandle)

    companion object {
        @JvmStatic
        fun provideFactory(delegateFactory: DocumentsIdentityViewModelFactory): Provider<DocumentsIdentityViewModel.Factory> {
            // Dagger's InstanceFactory hands out this one adapter instance on every get.
            return InstanceFactory.create(DocumentsIdentityViewModelFactoryImpl(delegateFactory))
        }
    }
}
