package betting.settings

/**
 * Which multiple bets may be insured.
 */
data class InsuranceEligibility(
    val minimumSelectionCount: Int,
    val maximumAmountWithoutInsurance: Double?,
    val isOptional: Boolean,
    val isLiveEventEligible: Boolean,
)
