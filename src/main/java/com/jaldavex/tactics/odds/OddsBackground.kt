/*
 * Describes a cell background as either the default or a promotion, and the promotion carries a
 * stripe style.
 */
package com.jaldavex.tactics.odds

sealed interface OddsBackground {

    data object DefaultBackground : OddsBackground

    data class Promotion(
        val type: StripesType,
    ) : OddsBackground

    sealed interface StripesType {
        /**
         * Unlike Animated, None still carries a showStripes flag.
         */
        data class None(
            val showStripes: Boolean,
        ) : StripesType

        data object Animated : StripesType
    }
}
