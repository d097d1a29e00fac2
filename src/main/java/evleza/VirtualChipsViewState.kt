package evleza

/**
 * Value holder whose equality compares the chip list and selectedIndex.
 */
data class VirtualChipsViewState(
    val chipViewStates: List<VirtualSportTabViewState>,
    val selectedIndex: Int
)
