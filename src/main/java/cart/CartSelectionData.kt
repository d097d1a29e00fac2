package cart

import app.obnetro.Selection

/**
 * Holds a selection together with its cart-specific metadata.
 */
data class CartSelectionData(
    val selection: Selection,
    val isWatchingStreaming: Boolean = false,
    val missionId: String? = null,
    val source: String? = null,
    val searchInput: String? = null,
    val isFromPelladex: Boolean = false,
    val isFromMultiChance: Boolean = false,
)
