/*
 * Adapts update2's OptionalUpdateViewModelFactory to UpdateViewModel.Factory by passing the
 * SavedStateHandle straight through. A Dagger InstanceFactory holds one adapter and returns that
 * same object on every get.
 */
package com.jaldavex.update.ui

import dagger.internal.InstanceFactory
import androidx.lifecycle.SavedStateHandle

internal class UpdateViewModelFactory(
    private val delegateFactory: update2.OptionalUpdateViewModelFactory,
) : UpdateViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): UpdateViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: update2.OptionalUpdateViewModelFactory): dagger.internal.Factory<UpdateViewModel.Factory> =
            InstanceFactory.create(UpdateViewModelFactory(delegateFactory))
    }
}
