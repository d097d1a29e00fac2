/*
 * Immutable onboarding UI state; defaults mean a hidden bottom sheet and empty explanation.
 */
package app.fingerprint.onboarding

data class FingerprintOnboardingViewState(
    val showBottomSheet: Boolean = false,
    val explanationText: String = ""
)
