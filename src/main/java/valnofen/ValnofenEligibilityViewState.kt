package valnofen

import betting2.ImageSource

/**
 * The banner telling the user that a bet qualifies for a mission's reward: its icon, text, and
 * whether an arrow leads to the mission. Hidden by default.
 */
data class ValnofenEligibilityViewState(
    val isVisible: Boolean = false,
    val iconSource: ImageSource? = null,
    val showArrow: Boolean = false,
    val text: String = "",
)
