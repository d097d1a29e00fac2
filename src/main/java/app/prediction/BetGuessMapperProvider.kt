package app.prediction

import app.format.CurrencyFormatter
import app.zenvaza.styling.SelectionLabelMapper
import mo0.c_2
import vq0.a_2

class BetGuessMapperProvider(
    private val currencyFormatter: a_2<CurrencyFormatter>,
    private val timeRangeConverter: a_2<SelectionLabelMapper>
) : c_2<BetGuessMapper> {

    /**
     * Both dependencies are fetched on each get(), so every call builds a separate BetGuessMapper.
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
            currencyFormatter: a_2<CurrencyFormatter>,
            timeRangeConverter: a_2<SelectionLabelMapper>
        ): BetGuessMapperProvider {
            return BetGuessMapperProvider(currencyFormatter, timeRangeConverter)
        }
    }
}
