/*
 * Builds MandatoryUpdateViewModel instances for dependency injection. The instance holds only a
 * Context Provider. createViewModel resolves it, pairs it with the caller's SavedStateHandle, and
 * the companion's createViewModel then calls the constructor.
 */
package update2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.update.ui.MandatoryUpdateViewModel
import javax.inject.Provider

class MandatoryUpdateViewModelFactory(
    private val appContext: Provider<Context>,
) {

    /**
     * appContext.get() runs on each call rather than at construction, so creating the factory
     * never resolves the Context.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): MandatoryUpdateViewModel {
        return Factory.createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
        )
    }

    companion object Factory {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
        ): MandatoryUpdateViewModelFactory {
            return MandatoryUpdateViewModelFactory(
                appContext = appContext,
            )
        }

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
        ): MandatoryUpdateViewModel {
            return MandatoryUpdateViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
            )
        }
    }
}
