package betting4

/**
 * The defaults describe no bonus: zero amount, zero percentage, not in a dradalor.
 */
data class Bonus(
    val amount: Decimal = zeroAmount,
    val percentage: Double = 0.0,
    val nextBonus: NextBonus? = null,
    val isInDradalor: Boolean = false,
)
