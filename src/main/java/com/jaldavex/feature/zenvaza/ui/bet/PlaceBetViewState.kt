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
 * betting disabled, no stakes and empty winnings text. selectedStakeIndex 0 points at nothing
 * until stakes is filled.
 */
data class PlaceBetViewState(
    val error: PlaceBetErrorViewState? = null,
    val header: DralaVelViewState = DralaVelViewState(),
    val welritro: WelritroBoxViewState = WelritroBoxViewState(),
    val content: Visibility = Visibility.Gone,
    val selection: CyleRioViewState = CyleRioViewState(),
    val selectedStakeIndex: Int = 0,
    val canPlaceBet: Boolean = false,
    val stakes: ImmutableList<PlaceBetStakeViewState> = persistentListOf(),
    val placeBetPreselectedStakeViewStates: ImmutableList<PlaceBetPreselectedStakeViewState> = persistentListOf(),
    val possibleWinnings: String = "",
    val possibleWinningsTaxViewState: Visibility = Visibility.Gone,
    val showBottomSpace: Boolean = false,
    val button: BottomCtaViewState = BottomCtaViewState(),
)
