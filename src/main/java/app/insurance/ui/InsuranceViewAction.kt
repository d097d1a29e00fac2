package app.insurance.ui

/**
 * What the multiple slip's insurance banner reports: the info icon, the tooltip's dismissal and
 * the switch.
 */
sealed interface InsuranceViewAction {
    /** The info icon beside the title (opens the insurance explanation). */
    data object SecureClick : InsuranceViewAction

    /** The onboarding tooltip was dismissed. */
    data object InfoClick : InsuranceViewAction

    /** The switch was toggled; the caller updates the view state. */
    data class ToggleChecked(val checked: Boolean) : InsuranceViewAction
}
