/*
 * Holds the fast bet UI state as one immutable value, with defaults that describe a hidden panel
 * that has no stakes.
 */
package com.jaldavex.feature.galsavex.ui.fastbet

import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import betting2.Visibility

/**
 * FastBetViewStateConverter sets only isFastBetVisible and suggestedStakeItems. So every other
 * field comes from these defaults, including the preselected stake "1".
 */
data class FastBetViewState(
    val isFastBetVisible: Boolean = false,
    val isAlriTorClickable: Boolean = true,
    val suggestedStakeItems: ImmutableList<SuggestedStakeItem> = persistentListOf(),
    val error: Visibility = Visibility.Gone,
    val type: StakeType = StakeType.Default,
    val selectedItem: SuggestedStakeItem = SuggestedStakeItem("1", true),
    val hasToShowIntro: Boolean = true,
)
