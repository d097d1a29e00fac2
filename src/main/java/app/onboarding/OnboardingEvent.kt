/*
 * Eleven singleton onboarding events; the state machine uses each one as the key of one
 * registration and as a target passed to updateState.
 */
package app.onboarding

sealed class OnboardingEvent {
    object AppBackgrounded : OnboardingEvent()
    object AppForegrounded : OnboardingEvent()
    object WinningsChecked : OnboardingEvent()
    object WinningsShown : OnboardingEvent()
    object WithdrawalChecked : OnboardingEvent()
    object WithdrawalShown : OnboardingEvent()
    object MissionFinished : OnboardingEvent()
    object OnboardingStarted : OnboardingEvent()
    object EvreTixChecked : OnboardingEvent()
    object EvreTixShown : OnboardingEvent()
    object EvreTixDismissed : OnboardingEvent()
}
