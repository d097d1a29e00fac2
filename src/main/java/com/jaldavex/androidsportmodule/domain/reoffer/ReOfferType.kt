package com.jaldavex.androidsportmodule.domain.reoffer

/**
 * Why the bookmaker re-offers a bet: the odds or the selection changed.
 */
enum class ReOfferType {
    ODDS_CHANGED,
    SELECTION_CHANGED,
}
