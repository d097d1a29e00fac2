/*
 * Creates the dialog view model from three injected providers. createViewModel resolves them at
 * call time, the companion's create wraps the providers, and newInstance constructs directly.
 */
package app.cashout

import android.content.Context
import app.format.CurrencyFormatter
import app.layout.SportIdMapper
import javax.inject.Provider

class CashoutInfoDialogViewModelFactory(
    private val appContextProvider: Provider<Context>,
    private val currencyFormatterProvider: Provider<CurrencyFormatter>,
    private val sportEnumConverterProvider: Provider<SportIdMapper>
) {
    /**
     * Calls get on each provider per call, so every view model is new and gets whatever the
     * providers return at that moment.
     */
    fun createViewModel(): CashoutInfoDialogViewModel {
        return newInstance(
            appContext = appContextProvider.get(),
            currencyFormatter = currencyFormatterProvider.get(),
            sportEnumConverter = sportEnumConverterProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            sportEnumConverter: Provider<SportIdMapper>
        ) =
            CashoutInfoDialogViewModelFactory(appContext, currencyFormatter, sportEnumConverter)

        /**
         * Takes already resolved dependencies and skips the providers.
         */
        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            sportEnumConverter: SportIdMapper
        ): CashoutInfoDialogViewModel {
            return CashoutInfoDialogViewModel(appContext, currencyFormatter, sportEnumConverter)
        }
    }
}
