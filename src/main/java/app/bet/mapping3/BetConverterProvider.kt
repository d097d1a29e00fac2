package app.bet.mapping3

import mo0.c_2
import vq0.a_2

/**
 * Every get() call builds a new BetConverter from the current betResultConverter.get().
 */
class BetConverterProvider(private val betResultConverter: a_2<BetResultConverter>): c_2<BetConverter> {

    override fun get(): BetConverter =
        newInstance(betResultConverter.get())

    companion object {
        @JvmStatic
        fun create(betResultConverter: a_2<BetResultConverter>): BetConverterProvider =
            BetConverterProvider(betResultConverter)

        fun newInstance(betResultConverter: BetResultConverter): BetConverter =
            BetConverter(betResultConverter)
    }
}
