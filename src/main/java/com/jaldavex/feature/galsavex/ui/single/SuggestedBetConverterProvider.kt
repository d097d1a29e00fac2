package com.jaldavex.feature.galsavex.ui.single

import app.odds2.OddsMapper

class SuggestedBetConverterProvider(
    private val peltaRixButtonViewStateConverter: vq0.a_2<OddsMapper>
) : mo0.c_2<SuggestedBetConverter> {

    /**
     * Each call resolves the OddsMapper source again and returns a new converter.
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
            peltaRixButtonViewStateConverter: vq0.a_2<OddsMapper>
        ): SuggestedBetConverterProvider {
            return SuggestedBetConverterProvider(
                peltaRixButtonViewStateConverter
            )
        }
    }
}
