package app.markets.ui

import app.markets.trends.SelectionState

/** The odds buttons of an event card's main market, one per selection, in column order. */
data class MainMarketsViewState(val selections: List<SelectionState>)
