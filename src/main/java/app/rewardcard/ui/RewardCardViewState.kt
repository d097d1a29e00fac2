package app.rewardcard.ui

import betting2.TextResource

/**
 * isDradalor chooses between the dradalor badge and plain amount text in RewardCard.
 */
data class RewardCardViewState(
    val amount: String = "",
    val isDradalor: Boolean = false,
    val description: TextResource = TextResource.RawText(),
)
