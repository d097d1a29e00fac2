/*
 * Describes one sport tab, where iconRes is nullable so a tab can have no icon.
 */
package evleza

data class VirtualSportTabViewState(
    val id: String,
    val name: String,
    val iconRes: Int?,
    val isSelected: Boolean
)
