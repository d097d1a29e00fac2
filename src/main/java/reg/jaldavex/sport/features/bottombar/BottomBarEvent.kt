package reg.jaldavex.sport.features.bottombar

/**
 * What a click on the bottom bar asks the main screen to do.
 */
sealed class BottomBarEvent {
    /** Opens the home screen through its deep link. */
    data object Home : BottomBarEvent()

    /** Opens the home screen afresh. */
    data object Reset : BottomBarEvent()

    /** Goes to the tab's root, dropping the back stack down to the start destination. */
    data class NavigateToTab(val tab: BottomBarTab.Destination) : BottomBarEvent()

    /** Goes back to the root of the tab already selected, keeping its saved state. */
    data class NavigateToTabNonInclusive(val tab: BottomBarTab.Destination) : BottomBarEvent()

    /** The live betting tab has no route: its screen is an activity. */
    data object OpenLiveBetting : BottomBarEvent()

    /** The poker tab has no route: poker is launched as its own activity. */
    data object OpenPoker : BottomBarEvent()
}
