package domain

import supersub.SuperSubOnboardingRepository

/**
 * Marks the super sub onboarding as seen once the user closes it.
 */
class ConsumeSuperSubOnboardingUseCase(
    private val superSubOnboardingRepository: SuperSubOnboardingRepository,
) {
    suspend operator fun invoke() = superSubOnboardingRepository.setShouldShowSuperSubOnboarding(false)
}
