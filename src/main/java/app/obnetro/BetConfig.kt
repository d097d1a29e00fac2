/*
 * Holds three Double values per bet type, built through a Builder that refuses to build until all
 * three fixed types are set, then looked up by type key.
 */
package app.obnetro

class BetConfig private constructor(private val betValues: Map<String, Array<Double>>) {

    /**
     * Throws NullPointerException for any key other than the three the builder requires.
     */
    fun getValuesFor(betType: String): Array<Double> {
        return betValues[betType]!!
    }

    data class Builder(private val singleValues: MutableMap<String, Array<Double>> = HashMap()) {

        fun build(): BetConfig {
            if (singleValues.containsKey("single_bet").not() || singleValues.containsKey("multiple_live_bet").not() || singleValues.containsKey("system_bet").not()) {
                throw IllegalArgumentException("Incomplete builder.")
            }

            return BetConfig(singleValues)
        }

        /**
         * Setting the same type again replaces its array; apply returns the builder so calls can
         * be chained.
         */
        fun multipleLiveBet(value0: Double, value1: Double, value2: Double) = apply {
            singleValues["multiple_live_bet"] = arrayOf(value0, value1, value2)
        }

        fun singleBet(value0: Double, value1: Double, value2: Double) = apply {
            singleValues["single_bet"] = arrayOf(value0, value1, value2)
        }

        fun systemBet(value0: Double, value1: Double, value2: Double) = apply {
            singleValues["system_bet"] = arrayOf(value0, value1, value2)
        }
    }
}
