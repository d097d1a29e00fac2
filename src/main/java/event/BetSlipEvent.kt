package event

/**
 * What the slip tells its observers when a selection is about to be added.
 */
sealed interface BetSlipEvent {
    data object SelectionCheckAllowed : BetSlipEvent

    /** The user may not bet. */
    data object SelectionCheckBlocked : BetSlipEvent

    /** The slip would go past its maximum number of selections. */
    data class SelectionCheckFailure(val maximumNumberOfSelection: Int) : BetSlipEvent
}
