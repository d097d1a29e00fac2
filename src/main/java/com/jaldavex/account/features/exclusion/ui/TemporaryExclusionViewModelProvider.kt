/*
 * Builds TemporaryExclusionViewModel instances. On every call, get resolves the Context from the
 * injected provider and passes it, with the given SavedStateHandle, to createViewModel, which
 * constructs a new view model each time.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

class TemporaryExclusionViewModelProvider(
    private val appContext: Provider<Context>
) {
    operator fun get(savedStateHandle: SavedStateHandle) = createViewModel(appContext.get(), savedStateHandle)

    companion object {
        fun createViewModel(appContext: Context, savedStateHandle: SavedStateHandle) =
            TemporaryExclusionViewModel(appContext, savedStateHandle)

        @JvmStatic
        fun createProvider(appContext: Provider<Context>) =
            TemporaryExclusionViewModelProvider(appContext)
    }

}
