/*
 * Holds the bottom sheet's three player slots, each empty until set, and the list of selections
 * still eligible for choosing.
 */
package com.jaldavex.feature.myteam.ui

data class MyTeamBottomSheetViewState(
    val selectedPlayer1: MyTeamEffect = MyTeamEffect.NoneEffect.INSTANCE,
    val selectedPlayer2: MyTeamEffect = MyTeamEffect.NoneEffect.INSTANCE,
    val selectedPlayer3: MyTeamEffect = MyTeamEffect.NoneEffect.INSTANCE,
    val eligibleSelectionsViewState: MyTeamEligibleSelectionsViewState = MyTeamEligibleSelectionsViewState(),
)
