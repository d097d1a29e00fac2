package onboarding

import supersub.SuperSubOnboardingRepository

/**
 * Tells the match page whether the super sub onboarding sheet is still to be shown (it is until
 * the user closes it, see ConsumeSuperSubOnboardingUseCase).
 */
class ShouldDisplaySuperSubOnboardingUseCase(
    private val superSubOnboardingRepository: SuperSubOnboardingRepository,
) {
    suspend fun execute(): Boolean = superSubOnboardingRepository.dismissSuperSubOnboarding()
}
