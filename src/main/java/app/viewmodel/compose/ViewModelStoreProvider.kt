package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelStoreOwner] to the compose tree
 */
internal object ViewModelStoreProvider {

    /**
     * Defaults to null, so without a provider the lookup in current falls through to the view tree
     * owner.
     */
    private val localStore = compositionLocalOf<ViewModelStoreOwner?> { null }

    // Falls back to the owner of the view tree when none was provided
    val current: ViewModelStoreOwner?
        @Composable
        get() = localStore.current ?: findViewTreeViewModelStoreOwner()

    fun provideViewModel(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> {
        return localStore provides viewModelStoreOwner
    }
}
