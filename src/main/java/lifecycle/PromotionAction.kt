package lifecycle

/** What the promotion screen sends to its view model. */
sealed interface PromotionAction {
    /** The toolbar's close button. */
    data object CloseClicked : PromotionAction

    /** The toolbar's info button: opens the rules. */
    data object InfoClicked : PromotionAction

    /** The CTA: opts in to the promotion of [identifier]. */
    data class Acknowledge(val identifier: String) : PromotionAction

    /** The system back button. */
    data object BackPressed : PromotionAction
}
