/*
 * Models how a rank position is shown: either as a cup image or as a text label. Both forms expose
 * up and down arrow flags.
 */
package leaderboard2

sealed interface PositionViewState {

    val isUpArrowVisible: Boolean
    val isDownArrowVisible: Boolean

    /**
     * Unlike Label, Cup has no defaults, so callers must give both arrow flags and the drawable
     * resource id.
     */
    data class Cup(
        override val isUpArrowVisible: Boolean,
        override val isDownArrowVisible: Boolean,
        val cupResId: Int,
    ) : PositionViewState

    data class Label(
        override val isUpArrowVisible: Boolean = false,
        override val isDownArrowVisible: Boolean = false,
        val text: String = "",
    ) : PositionViewState
}
