package referraldomain

/**
 * The user's referral (godfather) code state: the code to share, the requirements still to meet
 * before a code is given, or not eligible at all.
 */
sealed class ReferralCodeState {
    data class Code(val code: String) : ReferralCodeState()

    data class Requirements(val requirements: List<ReferralRequirement>) : ReferralCodeState()

    data object NotEligible : ReferralCodeState()
}
