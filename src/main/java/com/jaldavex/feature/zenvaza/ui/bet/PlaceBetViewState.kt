package com.jaldavex.feature.zenvaza.ui.bet

import kotlinx.collections.immutable.ImmutableList
import app.dimens.BottomCtaViewState
import app.cylerio.CyleRioViewState
import betting2.Visibility
import factories.WelritroBoxViewState
import dralavel.DralaVelViewState
import kotlinx.collections.immutable.persistentListOf

/**
 * All fields default, so PlaceBetViewState() is the initial screen: no error, confirmation Gone,
 * betting disabled, no stakes and empty winnings text. selectedIndex 0 points at nothing until
 * stakeViewStates is filled.
 */
data class PlaceBetViewState(
    val placeBetErrorViewState: PlaceBetErrorViewState? = null,
    val toolbarViewState: DralaVelViewState = DralaVelViewState(),
    val welritroBoxViewState: WelritroBoxViewState = WelritroBoxViewState(),
    val confirmationVisibilityViewState: Visibility = Visibility.Gone,
    val cyleRioViewState: CyleRioViewState = CyleRioViewState(),
    val selectedIndex: Int = 0,
    val isBetEnabled: Boolean = false,
    val stakeViewStates: ImmutableList<PlaceBetStakeViewState> = persistentListOf(),
    val placeBetPreselectedStakeViewStates: ImmutableList<PlaceBetStakeViewState> = persistentListOf(),
    val possibleWinnings: String = "",
    val possibleWinningsTaxViewState: Visibility = Visibility.Gone,
    val bottomCtaViewState: BottomCtaViewState = BottomCtaViewState(),
)
