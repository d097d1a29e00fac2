/*
 * Builds NotAvailableUpdateViewModel instances from two injected Providers, a Context and the
 * baseUrlSport string. createViewModel takes no caller arguments: it resolves both Providers and
 * passes the values through the companion's createViewModel to the constructor.
 */
package update2

import android.content.Context
import com.jaldavex.update.ui.NotAvailableUpdateViewModel
import javax.inject.Provider

class NotAvailableUpdateViewModelFactory(
    private val appContext: Provider<Context>,
    private val baseUrlSport: Provider<String>,
) {

    /**
     * Both Providers are read on each call, so each view model gets whatever values they return at
     * that moment.
     */
    fun createViewModel(): NotAvailableUpdateViewModel {
        return Factory.createViewModel(
            appContext = appContext.get(),
            baseUrlSport = baseUrlSport.get(),
        )
    }

    companion object Factory {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            baseUrlSport: Provider<String>,
        ): NotAvailableUpdateViewModelFactory {
            return NotAvailableUpdateViewModelFactory(
                appContext = appContext,
                baseUrlSport = baseUrlSport,
            )
        }

        fun createViewModel(
            appContext: Context,
            baseUrlSport: String,
        ): NotAvailableUpdateViewModel {
            return NotAvailableUpdateViewModel(
                appContext = appContext,
                baseUrlSport = baseUrlSport,
            )
        }
    }
}
