package referraldomain

/**
 * One step the user must complete before getting a referral code.
 */
data class ReferralRequirement(
    val type: RequirementType,
    val status: RequirementStatus,
    val condition: RequirementCondition?,
)

enum class RequirementType {
    IDENTITY,
    ADDRESS,
    BANK,
    DEPOSIT,
    BET_SETTLED,
}

sealed class RequirementStatus {
    data object Todo : RequirementStatus()

    /**
     * isActivationCodePending: the document is accepted and the activation code is awaited.
     */
    data class Pending(val isActivationCodePending: Boolean = false) : RequirementStatus()

    data object Validated : RequirementStatus()
}

sealed class RequirementCondition {
    data class BetCondition(
        val count: Int?,
        val amount: Int,
        val odds: Double,
        val live: Boolean?,
        val sports: List<String>,
    ) : RequirementCondition()

    data class DepositCondition(val amount: Double) : RequirementCondition()
}
