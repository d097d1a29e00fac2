package betting.settings

/**
 * One step of the multiple-bet boost: from numberOfSelections selections (at least minLiveChoicesNumber
 * of them live), the winnings get bonusPercentage more.
 */
data class BonusStep(
    val numberOfSelections: Int,
    val bonusPercentage: Double,
    val minLiveChoicesNumber: Int,
    /** Freebets the step needs (read by BoostSummaryViewModel); the settings API sends none, so it stays null. */
    val freebetsCount: Int? = null,
)
