package app.documents2

/**
 * The proofs the account still needs: those the regulator requires, all of them, and the days
 * left to send them (null when the server gives none).
 */
data class AccountValidations(
    val mandatoryRemaining: List<AccountRequirement>,
    val allRemaining: List<AccountRequirement>,
    val daysUntilComplete: Int?,
) {
    companion object {
        /** Nothing known yet (before the first fetch). */
        val empty = AccountValidations(emptyList(), emptyList(), null)
    }
}
