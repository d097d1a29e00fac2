/*
 * Creates BasicDialogViewModel instances from a Context provider and a saved-state handle.
 * createViewModel resolves the provider on every call and passes the result to newViewModel, which
 * only calls the constructor; create wraps a provider in a new creator.
 */
package basicdialog

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

class BasicDialogViewModelCreator(
    private val appContext: Provider<Context>
) {
    fun createViewModel(savedStateHandle: SavedStateHandle): BasicDialogViewModel {
        return newViewModel(
            appContext.get(),
            savedStateHandle
        )
    }

    companion object {
        fun newViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle
        ) = BasicDialogViewModel(appContext, savedStateHandle)

        @JvmStatic
        fun create(
            appContext: Provider<Context>
        ) = BasicDialogViewModelCreator(appContext)
    }
}
