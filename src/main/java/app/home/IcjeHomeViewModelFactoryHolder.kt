/*
 * Builds home view models on demand, reading the Context from its Provider at each creation rather
 * than once at construction.
 */
package app.home

import android.content.Context
import javax.inject.Provider

class IcjeHomeViewModelFactoryHolder(
    private val appContext: Provider<Context>,
) {
    fun createViewModel(): IcjeHomeViewModel {
        return newInstance(
            appContext = appContext.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): IcjeHomeViewModelFactoryHolder {
            return IcjeHomeViewModelFactoryHolder(appContext)
        }

        /**
         * Builds a view model straight from a Context; createViewModel delegates here.
         */
        fun newInstance(appContext: Context): IcjeHomeViewModel {
            return IcjeHomeViewModel(appContext)
        }
    }
}
