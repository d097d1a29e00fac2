package card.state

/**
 * Both arrows default to hidden and are set independently of each other.
 */
data class MissionListPositionViewState(
    val isUpArrowVisible: Boolean = false,
    val rank: CapturablePage = CapturablePage.Default(),
    val isDownArrowVisible: Boolean = false
)
