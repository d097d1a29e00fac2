package com.jaldavex.update.ui

import androidx.lifecycle.SavedStateHandle

/**
 * Passes the SavedStateHandle through unchanged. UpdateViewModel reads UPDATE_URL from it and
 * throws if the key is absent.
 */
internal class UpdateViewModelFactory(
    private val delegateFactory: update2.OptionalUpdateViewModelFactory,
) : UpdateViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): UpdateViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: update2.OptionalUpdateViewModelFactory): mo0.f_2<UpdateViewModel.Factory> =
            mo0.d_2.a(UpdateViewModelFactory(delegateFactory))
    }
}
