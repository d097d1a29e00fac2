package evleza

/**
 * One-off effects of the virtual sports screen, each handed to one of its destination's navigation
 * callbacks.
 */
sealed interface EvleZaEffect {
    /** An event card was tapped: open that virtual event. */
    data class SubmitBirthdate(val eventId: Long) : EvleZaEffect

    /** A suspended odd was tapped: explain why it cannot be bet on. */
    data object BirthdateChanged : EvleZaEffect

    /** The empty view's button was tapped: open all bets. */
    data object LoadBirthdate : EvleZaEffect
}
