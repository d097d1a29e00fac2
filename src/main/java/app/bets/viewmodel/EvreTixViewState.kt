/*
 * Holds everything the adjustment modal needs to draw itself and enable its buttons.
 */
package app.bets.viewmodel

import com.jaldavex.tactics.buttons.ButtonViewState
import app.evtavio.viewstate.BetItemViewState

/**
 * The defaults describe a hidden modal with an empty single bet.
 */
data class EvreTixViewState(
  val isDisplayed: Boolean = false,
  val title: String = "",
  val description: String = "",
  val bet: BetItemViewState? = BetItemViewState.Single(),
  val positiveButtonState: ButtonViewState = ButtonViewState(),
  val negativeButtonState: ButtonViewState = ButtonViewState(),
)
