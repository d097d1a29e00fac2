package com.jaldavex.feature.melneto.ui

import rewards.RewardItem

/**
 * Effects the destination handles: close, use a reward amount, or show a reward.
 */
sealed interface MelsaTraWebviewAction2 {
    data object Finish : MelsaTraWebviewAction2

    data class AnimateReward(val amount: Double) : MelsaTraWebviewAction2
    data class ShowReward(val reward: RewardItem) : MelsaTraWebviewAction2
}
