package onboarding

/**
 * The onboarding part of the app's Dagger graph; the app component implements it.
 */
interface OnboardingComponent
