package navigation

/**
 * What closing the account does under the app's regulation: ask for confirmation in a modal first
 * (FR), or leave the screen through plain navigation.
 */
enum class RegulationNavigationType {
    MODAL_CONFIRMATION,
    NAVIGATION,
}
