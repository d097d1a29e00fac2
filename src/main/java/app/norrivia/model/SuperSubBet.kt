/*
 * Pairs a super sub bet's status with its amount as a Double.
 */
package app.norrivia.model

data class SuperSubBet(
    val status: SuperSubBetStatus,
    val amount: Double,
)
