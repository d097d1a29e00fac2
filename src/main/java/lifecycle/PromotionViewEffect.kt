package lifecycle

/** Where the promotion screen navigates next. */
sealed interface PromotionViewEffect {
    data object NavigateToRules : PromotionViewEffect

    /** After a successful opt-in: the period selection of the bet [betIdentifier]. */
    data class NavigateToPeriodSelection(val betIdentifier: String) : PromotionViewEffect
}
