/*
 * Supplies BetGuessMapper instances to dependency injection: create stores the two providers, and
 * each get() resolves them and passes the results to createMapper, which only calls the
 * constructor.
 */
package app.prediction

import app.format.CurrencyFormatter
import app.zenvaza.styling.SelectionLabelMapper
import javax.inject.Provider

class BetGuessMapperProvider(
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val timeRangeConverter: Provider<SelectionLabelMapper>
) : dagger.internal.Factory<BetGuessMapper> {

    /**
     * Nothing is cached; each call builds a new mapper from whatever the providers return at that
     * moment.
     */
    override fun get(): BetGuessMapper {
        return Factory.createMapper(currencyFormatter.get(), timeRangeConverter.get())
    }

    companion object Factory {
        fun createMapper(
            currencyFormatter: CurrencyFormatter,
            timeRangeConverter: SelectionLabelMapper
        ): BetGuessMapper {
            return BetGuessMapper(currencyFormatter, timeRangeConverter)
        }

        @JvmStatic
        fun create(
            currencyFormatter: Provider<CurrencyFormatter>,
            timeRangeConverter: Provider<SelectionLabelMapper>
        ): BetGuessMapperProvider {
            return BetGuessMapperProvider(currencyFormatter, timeRangeConverter)
        }
    }
}
