/*
 * Holds the whole bingo screen state as one immutable value; every field has a default, so
 * BingoViewState() is a complete starting state.
 */
package app.bingo.state

import app.dimens.BottomCtaViewState
import factories.WelritroBoxViewState
import dralavel.DralaVelViewState

/**
 * errorViewState is the only nullable field and starts as null; isBottomCtaVisible is the only
 * flag that starts true.
 */
data class BingoViewState(
        val toolbarViewState: DralaVelViewState = DralaVelViewState(),
        val boxViewState: WelritroBoxViewState = WelritroBoxViewState(),
        val winnings: String = "",
        val isWinningsDradalor: Boolean = false,
        val bottomCtaViewState: BottomCtaViewState = BottomCtaViewState(),
        val isBottomCtaVisible: Boolean = true,
        val errorViewState: ErrorViewState? = null,
        val isAnimationStatic: Boolean = false
)
