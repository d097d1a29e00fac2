/*
 * Supplies PromoCodeStateReducer instances as a dagger Provider, built from an ErrorMessageMapper
 * and a CurrencyFormatter. get() resolves both injected providers on each call and passes them to
 * the companion's createViewState, which constructs a new reducer.
 */
package app.promocode.di

import com.jaldavex.feature.promocode.ui.PromoCodeStateReducer
import app.format.CurrencyFormatter
import dagger.internal.Provider

/**
 * Provides [PromoCodeStateReducer] instances from the injected providers.
 */
public class PromoCodeViewStateProvider(
    private val errorTypeConverter: javax.inject.Provider<ErrorMessageMapper>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
) : Provider<PromoCodeStateReducer> {

    public companion object {
        /**
         * Static entry point that stores the two providers unresolved; nothing is built until
         * get().
         */
        @JvmStatic
        public fun create(
            errorTypeConverter: javax.inject.Provider<ErrorMessageMapper>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
        ): PromoCodeViewStateProvider =
            PromoCodeViewStateProvider(errorTypeConverter, currencyFormatter)

        /**
         * Builds a reducer from ready instances with no provider lookup.
         */
        public fun createViewState(
            errorTypeConverter: ErrorMessageMapper,
            currencyFormatter: CurrencyFormatter,
        ): PromoCodeStateReducer = PromoCodeStateReducer(
            errorTypeConverter,
            currencyFormatter,
        )
    }

    /**
     * Creates a new state reducer with the previously given dependencies.
     */
    override fun get(): PromoCodeStateReducer =
        createViewState(errorTypeConverter.get(), currencyFormatter.get())
}
