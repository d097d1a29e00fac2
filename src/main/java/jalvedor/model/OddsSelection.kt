/*
 * Carries one odds entry's id, name, price and state flags; every field has a default, so
 * OddsSelection() is an empty entry.
 */
package jalvedor.model

data class OddsSelection(
    val id: Long = 0L,
    val name: String = "",
    val odds: Double = 0.0,
    val isSuspended: Boolean = false,
    val isSelected: Boolean = false,
    val isLive: Boolean = false,
    val isDisabled: Boolean = false,
    val ids: List<*> = emptyList<Any>(),
    val isVelvaRoOddsSelected: Boolean = false,
    val isStreamAndBetSelectionSelected: Boolean = false
)
