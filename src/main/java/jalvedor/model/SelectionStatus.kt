package jalvedor.model

/** How a market's selections can be picked: the default way, or several at once (a scorer market). */
sealed interface SelectionStatus {
    data object Default : SelectionStatus

    /** Up to [count] selections can be opened together. */
    data class OpenStatus(val count: Int) : SelectionStatus
}
