package app.bet.mapping3

import dagger.internal.Factory

/**
 * Every get() call builds a new [BetResultConverter]; it needs nothing.
 */
class BetResultConverterProvider : Factory<BetResultConverter> {

    override fun get(): BetResultConverter = newInstance()

    companion object {
        private val INSTANCE = BetResultConverterProvider()

        @JvmStatic
        fun create(): BetResultConverterProvider = INSTANCE

        fun newInstance(): BetResultConverter = BetResultConverter()
    }
}
