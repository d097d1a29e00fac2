/*
 * Holds the regular and super reward cards of the opt-in screen, each defaulting to an empty card
 * state.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import app.rewardcard.ui.RewardCardViewState

data class OptInAmountsViewState(
    val regularRewardCardViewState: RewardCardViewState = RewardCardViewState(),
    val superRewardCardViewState: RewardCardViewState = RewardCardViewState(),
)
