/*
 * Immutable state for the insurance banner, with every flag off by default.
 */
package app.insurance.ui

data class InsuranceViewState(
    val visible: Boolean = false,
    val checked: Boolean = false,
    val onboardingVisible: Boolean = false,
)
