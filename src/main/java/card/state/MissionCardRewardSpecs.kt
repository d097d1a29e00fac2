/*
 * Reward size and type for a mission card, defaulting to WRAP and LABEL_TOP.
 */
package card.state

data class MissionCardRewardSpecs(
    val size: SizeMode = SizeMode.WRAP,
    val type: ProcessingState = ProcessingState.LABEL_TOP,
)
