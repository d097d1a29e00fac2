package app.bets.placement

/**
 * Places the slip's bet again; the bet slip view models implement it, and a re-offer hands it
 * back once the user accepts the new terms.
 */
interface BetPlacementListener {
    fun onPlaceBetClicked()
}
