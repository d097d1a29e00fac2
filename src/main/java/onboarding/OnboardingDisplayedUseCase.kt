/*
 * Shows onboarding until markDisplayed stores true in preferences.
 */
package onboarding

class OnboardingDisplayedUseCase(
    private val preferences: OnboardingPreferences,
) {

    fun shouldDisplay(): Boolean = !preferences.isOnboardingDisplayed()

    fun markDisplayed() = preferences.setOnboardingDisplayed(true)

}
