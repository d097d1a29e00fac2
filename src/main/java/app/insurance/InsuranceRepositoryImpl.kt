/*
 * Backs the insurance repository with onboarding preferences: observing forwards the
 * should-show-onboarding flag as a Flow, and clearing writes false to that flag.
 */
package app.insurance

import app.insurance.domain.InsuranceRepository
import insurance.OnboardingPreferences
import kotlinx.coroutines.flow.Flow

internal class InsuranceRepositoryImpl(
    private val insuranceLocalDataSource: OnboardingPreferences
) : InsuranceRepository {
    override fun observeInsurances(): Flow<Boolean> {
        return insuranceLocalDataSource.observeShouldShowOnboarding()
    }

    override suspend fun clearInsurances() {
        insuranceLocalDataSource.setShouldShowOnboarding(false)
    }
}
