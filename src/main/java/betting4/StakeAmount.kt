package betting4

/**
 * A null bonus, or one in dradalor, counts as a zero amount.
 */
fun Bonus?.toAmountOrZero(): Decimal = if (this == null || isInDradalor) zeroAmount else amount
