package referraldomain

import java.util.Date

/**
 * One page of the user's godchildren (the friends who signed up with the user's code), with the
 * period quota: at most maxCount godchildren per period, currentCount of them used.
 */
data class ReferralGodchildren(
    val items: List<ReferralGodchild>,
    val maxCount: Int,
    val currentCount: Int,
    val period: ReferralPeriod,
    val nextPageToken: String?,
)

data class ReferralGodchild(
    val name: String,
    val date: Date,
    val status: ReferralStatus,
)

enum class ReferralStatus {
    AWAITING_BET_SETTLED,
    AWAITING_DEPOSIT,
    AWAITING_DOCUMENTS,
    LIMIT_REACHED,
    NOT_ELIGIBLE_TO_REWARD,
    VALIDATED,
    PAID,
}

enum class ReferralPeriod {
    MONTH,
    YEAR,
}
