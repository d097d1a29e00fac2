package app.obnetro

/**
 * The predefined stakes offered for a bet type ("single_bet", "multiple_live_bet", "system_bet").
 */
interface StakesProvider {
    fun getValuesFor(betType: String): Array<Double>
}
