package app.bet.mapping3

import dagger.internal.Factory

/**
 * Every get() call builds a new [SelectionInfoConverter]; it needs nothing.
 */
class BetSelectionConverterProvider : Factory<SelectionInfoConverter> {

    override fun get(): SelectionInfoConverter = newInstance()

    companion object {
        private val INSTANCE = BetSelectionConverterProvider()

        @JvmStatic
        fun create(): BetSelectionConverterProvider = INSTANCE

        fun newInstance(): SelectionInfoConverter = SelectionInfoConverter()
    }
}
