package match

/**
 * One band of the stake picker: stakes go up by [step] while they stay at or below [max].
 */
data class StakeRange(
    val max: Double,
    val step: Double,
)
