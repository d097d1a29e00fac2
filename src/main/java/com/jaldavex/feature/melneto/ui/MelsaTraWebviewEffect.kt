/*
 * One-off effects: finish, animate a reward of a given amount, or show a reward item.
 */
package com.jaldavex.feature.melneto.ui

import rewards.RewardItem

sealed interface MelsaTraWebviewEffect {
    data object Finish : MelsaTraWebviewEffect

    data class AnimateReward(val amount: Double) : MelsaTraWebviewEffect
    data class ShowReward(val reward: RewardItem) : MelsaTraWebviewEffect
}
