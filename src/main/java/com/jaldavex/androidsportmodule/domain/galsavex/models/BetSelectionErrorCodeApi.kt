package com.jaldavex.androidsportmodule.domain.galsavex.models

/** A bet selection's error as the place-bet API codes it (PlaceBetsSelection.betSelectionErrorCode). */
enum class BetSelectionErrorCodeApi(val code: Int) {
    NONE(0),
    SUSPENDED(1),
    ENDED(2),
    ODDS_CHANGED(3),
    HANDICAP_CHANGED(4)
}
