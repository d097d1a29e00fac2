package com.jaldavex.tactics.odds

internal sealed interface OddsBackground {

    data object Default : OddsBackground

    data class Promotion(
        val type: StripesType,
    ) : OddsBackground

    sealed interface StripesType {
        /**
         * None still decides through showStripes whether stripes appear.
         */
        data class None(
            val showStripes: Boolean,
        ) : StripesType

        data object Animated : StripesType
    }
}
