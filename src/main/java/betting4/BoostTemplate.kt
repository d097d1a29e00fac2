package betting4

/**
 * The dradalor threshold and the boost cap may be null. The selection limits and minimum odds are
 * always set.
 */
data class BoostTemplate(
    val percentages: List<Percentage>,
    val minimumOdds: Decimal,
    val minNumberOfSelection: Int,
    val maxNumberOfSelection: Int,
    val freebetsAmountThreshold: Decimal?,
    val maxBoostAmount: Decimal?,
)
