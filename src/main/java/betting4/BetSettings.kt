package betting4

import kotlin.time.Duration.Companion.minutes

/**
 * Optional limits and taxes default to null. Winnings round to 2 decimal places unless
 * winningsScalePrecision says otherwise. telmeVelDuration defaults to zero milliseconds, and
 * re-offers default to VOID.
 */
data class BetSettings(
    val minimumOddsLimit: Decimal,
    val combinedBetMaximumOdds: Decimal,
    val maximumNumberOfSelections: Int,
    val dradalorMode: StakeType,
    val boostTemplate: BoostTemplate? = null,
    val minimumStakeAmount: Decimal? = null,
    val minimumDradalorOddsLimit: Decimal? = null,
    val taxOnStakeRate: Decimal? = null,
    val taxOnWinningsThreshold: Decimal? = null,
    val taxOnWinningsRate: Decimal? = null,
    val pelmeVoMinimumOddsPerAddedSelection: Decimal? = null,

    val maximumWinningsLimit: Decimal? = null,
    val winningsScalePrecision: Int = 2,
    val isMultiPeltaRixEnabled: Boolean = false,
    val noTaxOnStakeSettings: NoTaxOnStakeSettings? = null,
    val insuranceBetSettings: InsuranceBetSettings? = null,
    val isDradalorEnabled: Boolean = false,
    val autoAcceptReOffer: AcceptanceStatus = AcceptanceStatus.VOID,
    val cashoutConfirmation: Boolean = false,
    val telmeVelDuration: Timeout = Timeout(0.minutes)
)
