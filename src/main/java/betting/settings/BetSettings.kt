/*
 * Bundles betting limits and options into one immutable data class where every property has a
 * default, so BetSettings() alone builds a full configuration and copy changes single fields.
 * Nullable properties default to null, and the odds bounds fall back to private companion
 * constants.
 */
package betting.settings

import java.math.BigDecimal

data class BetSettings(
    val minimumOddsLimit: BigDecimal = defaultMinimumOddsLimit,
    val maximumOddsLimit: BigDecimal = defaultMaximumOddsLimit,
    val maximumNumberOfSelection: Int = 30,
    val dradalorMode: DradalorMode = DradalorMode.Dradalor,
    val minimumStakeAmount: BigDecimal? = null,
    val maximumPotentialWinningsLimit: BigDecimal? = null,
    val appliedBetBonusInfo: AppliedBetBonusInfo? = null,
    val isDradalorEnabled: Boolean = false,
    val pelmeVoMinimumOddsPerAddedSelection: BigDecimal? = null,
    val maxCancelDelay: Long = 120000,
    val taxOnStakeRate: Double? = null,
    val taxOnWinningsRate: Double? = null,
    val taxOnWinningsThreshold: Double? = null,
    val minimumDradalorOddsLimit: BigDecimal? = null,
    val cashoutConfirmation: Boolean = true,
    val noTaxOnStakeSettings: NoTaxOnStakeSettings? = null,
    val autoAcceptReOffer: AutoAcceptReOffer = AutoAcceptReOffer.VOID,
    val insuranceBetSettings: InsuranceBetSettings? = null,
    val hasMultiplusPeltaRix: Boolean = false
) {
    companion object {
        /**
         * Built from strings so the scale stays at two digits, whereas BigDecimal(1.10) from a
         * double would carry binary rounding error.
         */
        private val defaultMinimumOddsLimit = BigDecimal("1.10")
        private val defaultMaximumOddsLimit = BigDecimal("50000.00")
    }
}
