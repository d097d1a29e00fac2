/*
 * Sealed base for ranking rows; each subclass supplies a position plus name and points as text.
 */
package card.state

sealed class MissionListRankingViewState {
    abstract val position: MissionListPositionViewState
    abstract val name: String
    abstract val points: String
}
