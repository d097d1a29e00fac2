package welnodex

/** A tap on a market header's hint or tooltip icons (WelnoDexComponent). */
sealed interface BetAction {
    /** The hint of the market [marketId]: its description tooltip. */
    data class BetSelectedAction(val marketId: Long) : BetAction

    data object CashoutAction : BetAction

    data object MultiplusAction : BetAction

    /** The MyCombi icon: the MyCombi tooltip. */
    data object NoOpAction : BetAction
}
