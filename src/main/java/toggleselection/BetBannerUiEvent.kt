package toggleselection

/**
 * What the bet banner shows the user after a selection toggle or a tap on the banner: the no-tax
 * information, the super-sub failure (with the selection count it allows), or a blocked toggle.
 */
sealed interface BetBannerUiEvent {
    data object NoTaxInfo : BetBannerUiEvent

    data class SuperSubFailure(val count: Int) : BetBannerUiEvent

    data object Blocked : BetBannerUiEvent
}
