/*
 * Builds OptionalUpdateViewModel instances; of the update factories shown, only this one injects
 * an UpdateCoordinator. createViewModel takes the SavedStateHandle from the caller, resolves the
 * Context and UpdateCoordinator Providers, and passes all three through the companion's
 * createViewModel to the constructor.
 */
package update2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.update.manager.UpdateCoordinator
import com.jaldavex.update.ui.OptionalUpdateViewModel
import javax.inject.Provider

class OptionalUpdateViewModelFactory(
    private val appContext: Provider<Context>,
    private val updateManager: Provider<UpdateCoordinator>,
) {

    /**
     * Providers are resolved per call, not when the factory is built. The argument order differs
     * from the constructor's, but named arguments keep each value on its own parameter.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): OptionalUpdateViewModel {
        return Factory.createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            updateManager = updateManager.get(),
        )
    }

    companion object Factory {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            updateManager: Provider<UpdateCoordinator>,
        ): OptionalUpdateViewModelFactory {
            return OptionalUpdateViewModelFactory(
                appContext = appContext,
                updateManager = updateManager,
            )
        }

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            updateManager: UpdateCoordinator,
        ): OptionalUpdateViewModel {
            return OptionalUpdateViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
                updateManager = updateManager,
            )
        }
    }
}
