/*
 * A factory in the Dagger style that builds MatchEndedStateConverter either from a provider of its
 * mapper or straight from a mapper.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import app.prediction.BetGuessMapper

class MatchEndedStateConverterFactory(private val selectionCardConverter: javax.inject.Provider<BetGuessMapper>) : dagger.internal.Factory<MatchEndedStateConverter> {
    /**
     * The provider is asked again on every call, so each get() returns a new converter.
     */
    override fun get(): MatchEndedStateConverter = newInstance(
        selectionCardConverter.get()
    )

    companion object {
        @JvmStatic
        fun create(selectionCardConverter: javax.inject.Provider<BetGuessMapper>): MatchEndedStateConverterFactory =
            MatchEndedStateConverterFactory(selectionCardConverter)

        // Builds a converter from a ready mapper with no provider involved. Both get() and direct
        // callers use this path.
        fun newInstance(selectionCardConverter: BetGuessMapper): MatchEndedStateConverter =
            MatchEndedStateConverter(selectionCardConverter)
    }
}
