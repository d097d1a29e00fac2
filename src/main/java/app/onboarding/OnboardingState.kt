/*
 * Fifteen singleton onboarding states, each passed to EventRecorder.addEvent while the onboarding
 * graph is configured.
 */
package app.onboarding

sealed class OnboardingState {
    object IdleState : OnboardingState()
    object ForegroundState : OnboardingState()
    /**
     * Recorded in seven registrations, and always paired with AppBackgrounded.
     */
    object SetupState : OnboardingState()
    object CheckingWinningsState : OnboardingState()
    object ShowingWinningsState : OnboardingState()
    object CheckingWithdrawalState : OnboardingState()
    object ShowingWithdrawalState : OnboardingState()
    object OnboardingStartedState : OnboardingState()
    object CheckingEvreTixState : OnboardingState()
    object ShowingEvreTixState : OnboardingState()
    object OnboardingEndedState : OnboardingState()
    /**
     * Recorded in every registration except the background and foreground ones, and always paired
     * with WithdrawalChecked.
     */
    object MissionState : OnboardingState()
    object MissionRunningState : OnboardingState()
    object ReadyState : OnboardingState()
    object FinishedState : OnboardingState()
}
