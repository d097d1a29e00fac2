/*
 * Holds the values the lobby animation uses as inputs; by default it shows nothing and sets the
 * level to zero.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import betting2.TextResource

data class ZennozaLobbyRiveViewState(
    val rewardTopText: TextResource = TextResource.RawText(),
    val rewardAmount: String = "",
    val rewardType: Float = 0f,
    val playerLevel: Float = 0f,
    val displayReward: Boolean = false,
    val displayIsland: Boolean = false,
)
