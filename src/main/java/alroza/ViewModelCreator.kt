/*
 * Builds AlroZaViewModel instances, pulling the Context from its Provider on each call.
 */
package alroza

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

class ViewModelCreator(
    private val appContext: Provider<Context>
) {

    /**
     * Resolves the Provider at call time, not when the creator is constructed.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle) =
        createViewModel(appContext.get(), savedStateHandle)

    companion object {

        @JvmStatic fun create(appContext: Provider<Context>) =
            ViewModelCreator(appContext)

        fun createViewModel(appContext: Context, savedStateHandle: SavedStateHandle) =
            AlroZaViewModel(appContext, savedStateHandle)
    }
}
