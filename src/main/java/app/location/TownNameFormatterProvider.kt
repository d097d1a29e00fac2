package app.location

import app.regulation6.RegulationRules
import mo0.c_2
import vq0.a_2

class TownNameFormatterProvider(
    private val addressRegulationBehavior: a_2<RegulationRules>
) : c_2<TownNameFormatter> {

    /**
     * Each call builds a new formatter from the current result of addressRegulationBehavior.get().
     */
    override fun get(): TownNameFormatter {
        return createFormatter(addressRegulationBehavior.get())
    }

    companion object {

        /**
         * JvmStatic lets Java callers call create on the class itself.
         */
        @JvmStatic
        fun create(addressRegulationBehavior: a_2<RegulationRules>): TownNameFormatterProvider {
            return TownNameFormatterProvider(addressRegulationBehavior)
        }

        fun createFormatter(addressRegulationBehavior: RegulationRules): TownNameFormatter {
            return TownNameFormatter(addressRegulationBehavior)
        }
    }
}
