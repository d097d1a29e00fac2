package app.bet.mapping3

import dagger.internal.Factory

/**
 * Every get() call builds a new [MarketSelectionConverter]; it needs nothing.
 */
class BetInfoProvider : Factory<MarketSelectionConverter> {

    override fun get(): MarketSelectionConverter = newInstance()

    companion object {
        private val INSTANCE = BetInfoProvider()

        @JvmStatic
        fun create(): BetInfoProvider = INSTANCE

        fun newInstance(): MarketSelectionConverter = MarketSelectionConverter()
    }
}
