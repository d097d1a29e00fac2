/*
 * Supplies SuggestedBetConverter objects for a Dagger graph. create wraps an OddsMapper provider
 * in a new factory. get() resolves that provider and passes the result to newInstance, which
 * constructs the converter.
 */
package com.jaldavex.feature.galsavex.ui.single

import app.odds2.OddsMapper

class SuggestedBetConverterProvider(
    private val peltaRixButtonViewStateConverter: javax.inject.Provider<OddsMapper>
) : dagger.internal.Factory<SuggestedBetConverter> {

    /**
     * Each call creates a new converter around whatever OddsMapper the provider returns at that
     * moment.
     */
    override fun get(): SuggestedBetConverter {
        return newInstance(
            peltaRixButtonViewStateConverter.get()
        )
    }

    companion object {
        fun newInstance(
            peltaRixButtonViewStateConverter: OddsMapper
        ): SuggestedBetConverter {
            return SuggestedBetConverter(
                peltaRixButtonViewStateConverter
            )
        }

        @JvmStatic
        fun create(
            peltaRixButtonViewStateConverter: javax.inject.Provider<OddsMapper>
        ): SuggestedBetConverterProvider {
            return SuggestedBetConverterProvider(
                peltaRixButtonViewStateConverter
            )
        }
    }
}
