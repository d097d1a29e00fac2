package onboarding

/**
 * Implemented by the Application, which hands out its app component as the onboarding component.
 */
interface OnboardingComponentProvider {
    fun onboardingComponent(): OnboardingComponent
}
