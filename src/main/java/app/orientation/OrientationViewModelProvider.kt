/*
 * Builds a new OrientationViewModel on each get, taking the Context from its Provider at call
 * time. createViewModel is the direct path when a Context is already in hand.
 */
package app.orientation

import android.content.Context
import javax.inject.Provider

class OrientationViewModelProvider(
    private val appContext: Provider<Context>
) {
    companion object OrientationViewModelProviderFactory {
        @JvmStatic
        fun create(
            appContext: Provider<Context>
        ): OrientationViewModelProvider {
            return OrientationViewModelProvider(appContext)
        }

        fun createViewModel(
            appContext: Context
        ): OrientationViewModel {
            return OrientationViewModel(appContext)
        }
    }

    fun get(): OrientationViewModel {
        return OrientationViewModelProviderFactory.createViewModel(appContext.get())
    }
}
