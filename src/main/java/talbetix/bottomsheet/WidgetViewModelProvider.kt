/*
 * Builds sheet view models from an injected context provider, fetching the context anew on each
 * createViewModel call.
 */
package talbetix.bottomsheet

import android.content.Context
import javax.inject.Provider

class WidgetViewModelProvider(
    private val appContext: Provider<Context>,
) {

    /**
     * Each call returns a new view model; none is cached.
     */
    fun createViewModel(): WidgetBottomSheetViewModel = createViewModel(appContext.get())

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): WidgetViewModelProvider = WidgetViewModelProvider(appContext)
        fun createViewModel(appContext: Context) = WidgetBottomSheetViewModel(appContext)
    }
}
