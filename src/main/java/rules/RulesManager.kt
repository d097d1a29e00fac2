package rules

/** Whether the bet builder's rules were shown, under its view model creator's name; the same class. */
typealias RulesManager = onboarding.OnboardingDisplayedUseCase
