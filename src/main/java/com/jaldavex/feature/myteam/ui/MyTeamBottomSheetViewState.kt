package com.jaldavex.feature.myteam.ui

/**
 * Each player slot stays NoneEffect until filled; slots render in order one to three.
 */
internal data class MyTeamBottomSheetViewState(
    val selectedPlayer1: MyTeamEffect = MyTeamEffect.NoneEffect,
    val selectedPlayer2: MyTeamEffect = MyTeamEffect.NoneEffect,
    val selectedPlayer3: MyTeamEffect = MyTeamEffect.NoneEffect,
    val eligibleSelectionsViewState: MyTeamEligibleSelectionsViewState = MyTeamEligibleSelectionsViewState(),
)
